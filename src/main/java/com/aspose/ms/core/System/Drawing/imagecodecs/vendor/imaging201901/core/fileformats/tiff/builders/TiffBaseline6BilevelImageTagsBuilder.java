/*
 * Builds the baseline TIFF tags for a bilevel image, one tag per build method. Each method takes
 * the value from the caller's options when that tag is present there, and otherwise uses a fixed
 * default. It stores the value in a separate internal TiffOptions, finds the tag with the matching
 * TIFF id in that object's tag array, and appends it to the prepared-tags list. The internal
 * options are shared scratch state for every build method, so each setter must run before the
 * lookup that follows it. The grayscale and palette builders extend this class and override only
 * the methods whose defaults differ.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.FindFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LinqWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

public class TiffBaseline6BilevelImageTagsBuilder extends TiffImageTagsBuilder {
    /**
     * TIFF Options describing base image tags. Internal.
     */
    private TiffOptions internalOptions = new TiffOptions(13);

    /**
     * Returns the scratch options that every build method writes into. Subclasses reach them only
     * through this getter.
     */
    public final TiffOptions getInternalOptions() {
        return internalOptions;
    }

    public final void setInternalOptions(TiffOptions value) {
        // Rejects null, because every build method dereferences the internal options straight
        // away.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        internalOptions = value;
    }

    public TiffBaseline6BilevelImageTagsBuilder(RasterImage imageToLoadPixelsFrom, TiffOptions options,
                                                Rectangle destImageBounds) {
        super(imageToLoadPixelsFrom, options, destImageBounds.Clone());
    }

    /**
     * Build the image width tag.
     *
     */
    @Override
    public void buildImageWidthTag() {
        // The getter is called afresh in each method, so options swapped in through
        // setInternalOptions apply to every later build call.
        TiffOptions tiffOptions = getInternalOptions();
        // Width comes only from the destination bounds, never from the caller's options. The mask
        // reads the int width as an unsigned 32-bit value.
        tiffOptions.setImageWidth(getDestinationImageBounds().getWidth() & 0xffffffffL);
        TiffDataType[] tags = tiffOptions.getTags();
        // Selects the tag with id 256 (ImageWidth in TIFF). The setter above has to have produced
        // it, because indexing [0] throws when nothing matched.
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 256;
            }
        });
        // Only the first match is appended. Each call adds a new entry, so calling a build method
        // twice adds the tag twice.
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * Build the image length tag.
     *
     */
    @Override
    public void buildImageLengthTag() {
        TiffOptions tiffOptions = getInternalOptions();
        // Height likewise comes from the bounds as an unsigned 32-bit value, and the tag looked up
        // is 257 (ImageLength).
        tiffOptions.setImageLength(getDestinationImageBounds().getHeight() & 0xffffffffL);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 257;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * Build the bits per sample tag. For the bilevl image, sample per pixel = 1 Bits per sample = 1
     *
     */
    @Override
    public void buildBitsPerSampleTag() {
        TiffOptions imageOptions = getOptions();
        // The default is a single 1-bit sample. A BitsPerSample (258) tag in the caller's options
        // replaces the whole array, so a caller value of {8} yields one 8-bit sample.
        int[] bitsPerSample = new int[]{1};
        if (imageOptions.isTagPresent(258)) {
            bitsPerSample = imageOptions.getBitsPerSample();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setBitsPerSample(bitsPerSample);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                // Also matches tag 277 (SamplesPerPixel) if the internal options hold it, so this
                // method can append two tags.
                return (t.getTagId() == 258) || (t.getTagId() == 277);
            }
        });
        // Every match is appended, not only the first as in the other build methods.
        for (TiffDataType tag : matchedTags) {
            getPreparedTags().addItem(tag);
        }
    }

    /**
     * ********************************************* ****************** BUILD COMPRESSION TAG ****************** *********************************************
     */
    @Override
    public void buildCompressionTag() {
        // set compression to None
        TiffOptions imageOptions = getOptions();

        // 1 is the TIFF code for no compression. It is used unless the caller's options carry a
        // Compression (259) tag.
        int compression = 1;
        if (imageOptions.isTagPresent(259)) {
            compression = imageOptions.getCompression();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setCompression(compression);

        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 259;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * ********************************************* *************** BUILD PHOTOMETRIC TAG *************** *********************************************
     */
    @Override
    public void buildPhotometricTag() {
        TiffOptions imageOptions = getOptions();
        // set photometric to WhiteIsZero

        int photometric = 0;
        // A Photometric (262) tag in the caller's options overrides the WhiteIsZero default of 0.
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
     * ********************************************* ***************** BUILD STRIP OFFSETS TAG ***************** *********************************************
     */
    @Override
    public void buildStripOffsetsTag() {
        TiffOptions imageOptions = getOptions();
        // Defaults to a single strip at offset 0. The caller's StripOffsets (273) tag replaces the
        // whole array.
        long[] stripOffsets = new long[]{0};
        if (imageOptions.isTagPresent(273)) {
            stripOffsets = imageOptions.getStripOffsets();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setStripOffsets(stripOffsets);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 273;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * ********************************************* *****************BUILD ROWS PER STRIP TAG***************** *********************************************
     */
    @Override
    public void buildRowsPerStripTag() {
        // Set according option to max possible value of UInt32 to add all encoded data as single strip
        TiffOptions imageOptions = getOptions();
        // 4294967295 is 2^32 - 1, so an image of any height fits in one strip unless the caller
        // sets RowsPerStrip (278).
        long rowsPerStrip = 4294967295L;

        if (imageOptions.isTagPresent(278)) {
            rowsPerStrip = imageOptions.getRowsPerStrip();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setRowsPerStrip(rowsPerStrip);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 278;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * ********************************************* *************BUILD STRIP BYTE COUNTS TAG*************** *********************************************
     */
    @Override
    public void buildStripByteCountsTag() {
        TiffOptions imageOptions = getOptions();
        // Defaults to one strip of 0 bytes, matching the single-strip defaults for offsets and
        // rows per strip. The caller's StripByteCounts (279) tag replaces it.
        long[] stripByteCounts = new long[]{0};

        if (imageOptions.isTagPresent(279)) {
            stripByteCounts = imageOptions.getStripByteCounts();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setStripByteCounts(stripByteCounts);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 279;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * ********************************************* *******************BUILD X RESOLUTION TAG****************** *********************************************
     */
    @Override
    public void buildXResolutionTag() {
        TiffOptions imageOptions = getOptions();
        // Defaults to a rational of 96. Together with resolution unit 2 (inch in TIFF) this gives
        // 96 dpi. The caller's XResolution (282) tag overrides it.
        TiffRational xResolution = new TiffRational(96L);
        if (imageOptions.isTagPresent(282)) {
            xResolution = imageOptions.getXresolution();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setXresolution(xResolution);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 282;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * ********************************************* ******************BUILD Y RESOLUTION TAG****************** *********************************************
     */
    @Override
    public void buildYResolutionTag() {
        TiffOptions imageOptions = getOptions();
        // Uses the same default of 96 as the X resolution, overridden by a YResolution (283) tag
        // in the caller's options.
        TiffRational yResolution = new TiffRational(96L);

        if (imageOptions.isTagPresent(283)) {
            yResolution = imageOptions.getYresolution();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setYresolution(yResolution);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 283;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }

    /**
     * ********************************************* ******************BUILD RESOLUTION UNIT TAG**************** *********************************************
     */
    @Override
    public void buildResolutionUnitTag() {
        TiffOptions imageOptions = getOptions();
        // 2 is the TIFF code for inches. The caller's ResolutionUnit (296) tag replaces it.
        int resolutionUnit = 2;
        if (imageOptions.isTagPresent(296)) {
            resolutionUnit = imageOptions.getResolutionUnit();
        }

        TiffOptions tiffOptions = getInternalOptions();
        tiffOptions.setResolutionUnit(resolutionUnit);
        TiffDataType[] tags = tiffOptions.getTags();
        TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
            @Override
            public boolean invoke(TiffDataType t) {
                return t.getTagId() == 296;
            }
        });
        getPreparedTags().addItem(matchedTags[0]);
    }
}
