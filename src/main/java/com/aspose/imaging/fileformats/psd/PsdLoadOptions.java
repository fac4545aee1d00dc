package com.aspose.imaging.fileformats.psd;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;

/**
 * The options for loading a PSD image.
 */
public class PsdLoadOptions extends LoadOptions {
}
