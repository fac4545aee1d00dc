/*
 * Builds the same baseline tags as the bilevel builder and changes only the bits-per-sample step.
 * The default there becomes one 8-bit sample, and only tag 258 is appended.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.FindFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LinqWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

public class TiffBaseline6GrayscaleImageTagsBuilder extends TiffBaseline6BilevelImageTagsBuilder {
    public TiffBaseline6GrayscaleImageTagsBuilder(RasterImage imageToLoadPixelsFrom, TiffOptions options,
                                                  Rectangle destImageBounds) {
        super(imageToLoadPixelsFrom, options, destImageBounds.Clone());
    }

    /**
     * Build the bits per sample tag. For the grayscale image, bits per sample defaults to 8
     *
     */
    @Override
    public void buildBitsPerSampleTag() {
        TiffOptions imageOptions = getOptions();
        // Uses one 8-bit sample unless the caller's options hold BitsPerSample (258). A caller
        // value such as {4} is then used as it is.
        int[] bitsPerSample = new int[]{8};
        if (imageOptions.isTagPresent(258)) {
            bitsPerSample = imageOptions.getBitsPerSample();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setBitsPerSample(bitsPerSample);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                // Unlike the bilevel version, SamplesPerPixel (277) is not matched, so exactly one
                // tag is appended.
                return t.getTagId() == 258;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }
}
