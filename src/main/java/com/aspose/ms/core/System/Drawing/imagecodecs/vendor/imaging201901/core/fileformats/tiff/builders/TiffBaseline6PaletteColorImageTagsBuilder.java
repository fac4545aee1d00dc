/*
 * Builds palette-colour baseline tags on top of the grayscale builder and keeps its 8-bit
 * bits-per-sample default. The photometric default becomes 3 (palette colour in TIFF), and a
 * colour-map step is added. That step picks the palette size from the caller's bits per sample,
 * then lets a caller colour map take precedence over the map derived from that palette.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPaletteHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.FindFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LinqWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

public class TiffBaseline6PaletteColorImageTagsBuilder extends TiffBaseline6GrayscaleImageTagsBuilder {
    public TiffBaseline6PaletteColorImageTagsBuilder(RasterImage imageToLoadPixelsFrom, TiffOptions options,
                                                     Rectangle destImageBounds) {
        super(imageToLoadPixelsFrom, options, destImageBounds.Clone());
    }

    /**
     * ********************************************* *************** BUILD PHOTOMETRIC TAG *************** *********************************************
     */
    @Override
    public void buildPhotometricTag() {
        TiffOptions imageOptions = getOptions();
        // set photometric to PaletteColor

        int photometric = 3;
        // A Photometric (262) tag in the caller's options overrides the palette default.
        if (imageOptions.isTagPresent(262)) {
            photometric = imageOptions.getPhotometric();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setPhotometric(photometric);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 262;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * ********************************************* ****************** BUILD COLOR MAP TAG ******************* *********************************************
     */
    @Override
    public void buildColorMapTag() {
        TiffOptions imageOptions = getOptions();

        TiffOptions tiffOptions = getInternalOptions();
        // Read without an isTagPresent check, so the result can be null, which the next line
        // handles. Only the first sample counts in the choice.
        int[] bitsPerSample = imageOptions.getBitsPerSample();
        // A first sample equal to 8 in its low 16 bits selects an 8-bit palette. Null, {4} or any
        // other value selects a 4-bit palette.
        tiffOptions.setPalette((bitsPerSample != null) && ((bitsPerSample[0] & 0xffff) == 8) ? ColorPaletteHelper.create8Bit()
            : ColorPaletteHelper.create4Bit());

        // The default is the map the internal options report after setPalette. A ColorMap (320)
        // tag in the caller's options replaces it, and either way the result is set back
        // explicitly.
        int[] colorMap = tiffOptions.getColorMap();
        if (imageOptions.isTagPresent(320)) {
            colorMap = imageOptions.getColorMap();
        }
        tiffOptions.setColorMap(colorMap);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 320;
            }
        });
        // As in the other build methods, indexing [0] throws if tag 320 was not produced.
        getPreparedTags().addItem(matchedTags[0]);
    }
}
