/*
 * Reuses the baseline tag id list unchanged, with no overrides.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies;

public class TiffExtended6ProcessingTagsIdListStrategy extends TiffBaseline6ProcessingTagsIdListStrategy {
}
