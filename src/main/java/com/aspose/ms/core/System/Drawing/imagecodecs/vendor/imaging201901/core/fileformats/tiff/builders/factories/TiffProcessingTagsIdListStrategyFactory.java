/*
 * Maps the file standard in the TIFF options to the strategy that lists which tag identifiers are
 * processed. Value 0 gives the Baseline 6 strategy and 1 the Extended 6 strategy. Any other value
 * gives the basic strategy.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.factories;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.ITiffProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.TiffBaseline6ProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.TiffBasicProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.TiffExtended6ProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 The Tiff processing tags identifier list strategy factory.
*/
public class TiffProcessingTagsIdListStrategyFactory {
    /**
     Gets the strategy for the specified options.
     
     @param options The options.
     @return The Tiff processing tags identifier list strategy.
    */
    public static ITiffProcessingTagsIdListStrategy getStrategy(TiffOptions options)
    {
        // Null options are rejected before the file standard is read.
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        ITiffProcessingTagsIdListStrategy strategy;

        // A new strategy instance is created on every call, so callers never share one.
        switch (options.getFileStandard())
        {
            // Baseline 6
            case 0:
                strategy = new TiffBaseline6ProcessingTagsIdListStrategy();
                break;
            // Extended 6
            case 1:
                strategy = new TiffExtended6ProcessingTagsIdListStrategy();
                break;
            // Any standard other than 0 or 1, including values not defined elsewhere, falls back
            // to the basic strategy rather than throwing.
            default:
                strategy = new TiffBasicProcessingTagsIdListStrategy();
                break;
        }

        // Every branch assigns the strategy, so the returned value is never null.
        return strategy;
    }
}
