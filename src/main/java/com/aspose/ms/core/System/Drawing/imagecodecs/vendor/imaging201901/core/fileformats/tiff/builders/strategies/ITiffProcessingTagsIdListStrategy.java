/*
 * Contract for supplying the list of TIFF tag ids that a builder should process.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies;

import com.aspose.ms.System.Collections.Generic.IGenericList;

public interface ITiffProcessingTagsIdListStrategy {

    IGenericList<Integer> getProcessingTagsIdList();
}
