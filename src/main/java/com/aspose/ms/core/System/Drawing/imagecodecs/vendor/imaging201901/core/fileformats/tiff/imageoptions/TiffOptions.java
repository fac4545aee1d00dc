package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ResolutionSetting;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffExifIfd;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff.Baseline6PhotometricValidator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff.IPhotometricValidator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff.JpegMinIsBlackPhotometricValidator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff.JpegRgbPhotometricValidator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff.JpegYCbCrPhotometricValidator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff.PhotometricValidator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.ITiffTagCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffAsciiCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffByteCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffIfdCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffLongCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffRationalCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffShortCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffASCIIType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffByteType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffIfdType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;

/**
 * Describes TIFF image options.
 */
public class TiffOptions extends ImageOptionsBase {
    private final com.aspose.ms.System.Collections.Generic.Dictionary<Integer, TiffDataType> propertiesToTagsHash = new com.aspose.ms.System.Collections.Generic.Dictionary<Integer, TiffDataType>();

    // save tags to list to preserve order for some writers
    private final com.aspose.ms.System.Collections.Generic.List<TiffDataType> tags = new com.aspose.ms.System.Collections.Generic.List<TiffDataType>();

    //cache queried values
    private final com.aspose.ms.System.Collections.Generic.Dictionary<Integer, long[]> cache =
            new com.aspose.ms.System.Collections.Generic.Dictionary<Integer, long[]>();

    private int tiffByteOrder = 0x4949;// little-endian;
    private boolean useCompactPalette;
    private boolean premultiplyColors = false;
    private Color backgroundColor = Color.getWhite().Clone();
    private int defaultMemoryAllocationLimit = 104857600;
    private int tiffFileStandard = 1;
    private boolean cacheEnabled = false;

    /**
     * Initializes a new instance of the {@link TiffOptions} class.
     *
     * @param expectedFormat The expected format of TIFF file.
     * @param byteOrder The byte order in a TIFF file.
     */
    public TiffOptions(int expectedFormat, int byteOrder) {
        // Photometric 0 is the default; cases without their own photometric keep it, and unknown
        // format values leave only this setting.
        setPhotometric(0);
        switch (expectedFormat) {
            case 1:
                setCompression(5);
                break;
            case 2:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[] {8, 8, 8});
                break;
            case 3:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[] {8, 8, 8, 8});
                setAlphaStorage(2);
                break;
            case 4:
                setCompression(5);
                setPhotometric(5);
                setBitsPerSample(new int[] {8, 8, 8, 8});
                break;

            case 5:
                setCompression(3);
                break;
            case 6:
                setCompression(4);
                break;

            case 7:
                setCompression(8);
                break;
            case 8:
                setCompression(8);
                setPhotometric(2);
                setBitsPerSample(new int[] {8, 8, 8});
                break;
            case 9:
                setPhotometric(2);
                setBitsPerSample(new int[] {8, 8, 8, 8});
                setAlphaStorage(2);
                break;

            case 10:
                setCompression(2);
                break;
            case 11:
                setCompression(7);
                setPhotometric(2);
                setBitsPerSample(new int[] {8, 8, 8});
                break;
            case 12:
                setCompression(7);
                setPhotometric(6);
                setBitsPerSample(new int[] {8, 8, 8});
                break;

            case 14:
                setPhotometric(2);
                setBitsPerSample(new int[] {8, 8, 8});
                break;
            case 15:
                setPhotometric(2);
                setBitsPerSample(new int[] {8, 8, 8, 8});
                setAlphaStorage(2);
                break;
        }
        // The byte order is applied after the format setup, so the switch cannot override it.
        tiffByteOrder = byteOrder;
    }

    /**
     * Initializes a new instance of the {@link TiffOptions} class.
     *
     * @param expectedFormat The expected format of TIFF file.
     */
    public TiffOptions(int expectedFormat) {
        this(expectedFormat, 0x4949);
    }

    /**
     * Initializes a new instance of the {@link TiffOptions} class.
     *
     * @param options The options to clone.
     */
    public TiffOptions(TiffOptions options) {
        // The base copy runs before the null check, so a null argument fails in the base
        // constructor first.
        super(options);

        if (options == null) {
            throw new com.aspose.ms.System.ArgumentNullException("options");
        }

        if (options.tags != null) {
            // Tags are deep-cloned so the copy and the source never share tag objects.
            addClonedTags(options.tags.toArray(new TiffDataType[0]));
        }

        this.tiffByteOrder = options.tiffByteOrder;
        this.useCompactPalette = options.useCompactPalette;
        this.premultiplyColors = options.getPremultiplyComponents();
        // The color is copied into this instance's own object rather than sharing the source's.
        options.backgroundColor.CloneTo(this.backgroundColor);
        this.defaultMemoryAllocationLimit = options.defaultMemoryAllocationLimit;
        this.tiffFileStandard = options.tiffFileStandard;

        if (options.getSource() != null) {
            setSource(options.getSource());
        }

        if (options.getResolutionSettings() != null) {
            setResolutionSettings(options.getResolutionSettings());
        }

        if (options.getVectorRasterizationOptions() != null) {
            setVectorRasterizationOptions(options.getVectorRasterizationOptions());
        }

        if (options.getMultiPageOptions() != null) {
            setMultiPageOptions(options.getMultiPageOptions());
        }

        // XMP data is shared by reference, not cloned.
        this.xmpData = options.xmpData;
    }

    /**
     * Initializes a new instance of the {@link TiffOptions} class.
     *
     * @param tags The tags to initialize options with.
     */
    public TiffOptions(TiffDataType[] tags) {
        if (tags == null) {
            throw new com.aspose.ms.System.ArgumentNullException("tags");
        }

        addClonedTags(tags);
    }

    /**
     * Gets or sets TIFF file standard.
     */
    public final int getFileStandard() {
        return tiffFileStandard;
    }

    public final void setFileStandard(int value) {
        tiffFileStandard = value;
    }

    /**
     * Gets or sets the default memory allocation limit for image with single layer.
     *
     */
    public final int getDefaultMemoryAllocationLimit() {
        return defaultMemoryAllocationLimit;
    }

    public final void setDefaultMemoryAllocationLimit(int value) {
        //disable possibility to set negative or zero memory value (do not throw exceptions)
        defaultMemoryAllocationLimit = value > 0 ? value : defaultMemoryAllocationLimit;
    }

    /**
     * Gets or sets a value indicating whether components must be pre-multiplied during loading an image from a file.
     * Also can be used to indicate whether components were pre-multiplied during saving an image to a file.
     *
     */
    public final boolean getPremultiplyComponents() {
        return this.premultiplyColors;
    }

    public final void setPremultiplyComponents(boolean value) {
        this.premultiplyColors = value;
    }

    /**
     * Gets or sets the background color. Will be used if there are alpha component (transparent colors) in the original
     * image.
     *
     */
    public final Color getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(Color value) {
        // Copies into the existing color object, so a later change to the argument does not affect
        // these options.
        value.CloneTo(this.backgroundColor);
    }

    /**
     * Gets the Xmp data.
     *
     */
    @Override
    public XmpPacketWrapper getXmpData() {
        return xmpData;
    }

    @Override
    public void setXmpData(XmpPacketWrapper value) {
        this.xmpData = value;
    }

    /**
     * Checks if current options structure is valid according to TIFF specification.
     *
     */
    public final boolean isValid() {
        return validate(true);
    }

    // 530  	YCbCrSubsampling      	Horizontal and vertical subsampling=> default = [2,2]

    /**
     * Gets or sets the YCbCr subsampling.
     *
     */
    public final int[] getYCbCrSubsampling() {
        int[] values = getShortValues(0x212);
        if (values == null) {
            values = new int[] {0x2, 0x2};
        }

        int[] subsampling = values;

        // value is always the array of two values
        if (subsampling.length != 2) {
            throw new TiffImageException("Invalid field length. YCbCrSubsampling field must consist of two values.");
        }

        // Each subsampling factor must be 1, 2 or 4, and the vertical one may not exceed the
        // horizontal, so [2,1] passes and [1,2] throws.
        if (((subsampling[0] & 0xffff) != 1 && (subsampling[0] & 0xffff) != 2 && (subsampling[0] & 0xffff) != 4) || ((subsampling[
                1] & 0xffff) != 1 && (subsampling[1] & 0xffff) != 2 && (subsampling[1] & 0xffff) != 4)) {
            throw new TiffImageException(StringExtensions.format("Invalid YCbCrSubsampling value [{0},{1}]",
                    subsampling[0], subsampling[1]));
        }

        if ((subsampling[1] & 0xffff) > (subsampling[0] & 0xffff)) {
            throw new TiffImageException(StringExtensions.format(
                    "YCbCrSubsampleVert={0} shall always be less than or equal to YCbCrSubsampleHoriz={1}", subsampling[
                    1], subsampling[0]));
        }

        return subsampling;
    }

    public final void setYCbCrSubsampling(int[] value) {
        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        setShortValues(0x212, value);
    }

    // 529  YCbCrCoefficients  Coefficients for transformation from RGB to YCbCr image data

    /**
     * Gets the rational coefficients for transformation from RGB to YCbCr image data.
     *
     */
    public final TiffRational[] getYCbCrCoefficients() {
        int requiredCoefficientsCount = 3;

        // Coefficients are reported only for YCbCr photometric; any other photometric returns null
        // even when the tag is stored.
        if (getPhotometric() == 6) {
            TiffRational[] values = getSingleRationalValues(0x211);

            if (values != null) {
                int count = values.length;
                if (count != requiredCoefficientsCount) {
                    throw new TiffImageException("Invalid count of rational coefficient values. Must be equal to 3.");
                }

                return values;
            }
            //default values for RGB
            return new TiffRational[] {new TiffRational(299L, 1000L), new TiffRational(587L, 1000L),
                    new TiffRational(114L, 1000L)};
        }

        return null;
    }

    /**
     * Sets the rational coefficients for transformation from RGB to YCbCr image data.
     *
     */
    public final void setYCbCrCoefficients(TiffRational[] value) {
        int requiredCoefficientsCount = 3;

        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        if (value.length != requiredCoefficientsCount) {
            throw new TiffImageException("Invalid count of rational coefficient values. Must be equal to 3.");
        }

        setRationalValues(0x211, value);
    }

    /**
     * Validates if the image should be saved as tiled or striped.
     *
     */
    public final boolean isTiled() {
        // Tiled only when tile offsets, byte counts, width and length tags all exist and width and
        // length hold a non-empty int array.
        if (!(isTagPresent(0x144) && isTagPresent(0x145) && isTagPresent(0x142) && isTagPresent(0x143))) {
            return false;
        }

        TiffDataType tag = getTagByType(0x142);
        int[] value = com.aspose.ms.lang.Operators.as(tag.getValue(), int[].class);
        if (value == null || value.length == 0) {
            return false;
        }
        tag = getTagByType(0x143);
        value = com.aspose.ms.lang.Operators.as(tag.getValue(), int[].class);
        if (value == null || value.length == 0) {
            return false;
        }
        return true;
    }

    // 8.1 Artist              TIFF      ASCII              Person who created the image

    /**
     * Gets or sets an string which indicates the name of the Person who created the image.
     *
     */
    public final String getArtist() {
        return getAsciiValue(0x13b);
    }

    public final void setArtist(String value) {
        setAsciiValue(0x13b, value);
    }

    /**
     * Checks if specified tag is present.
     *
     */
    public final boolean isTagPresent(int tag) {
        synchronized (propertiesToTagsHash) {
            return propertiesToTagsHash.containsKey(tag);
        }
    }

    /**
     * Gets or sets the byte order used in TIFF file.
     *
     */
    public final int getByteOrder() {
        return tiffByteOrder;
    }

    /**
     * Sets the byte order used in TIFF file.
     *
     */
    public final void setByteOrder(int value) {
        tiffByteOrder = value;
    }

    /**
     * Gets the ICC profile data.
     *
     */
    public final byte[] getIccProfile() {
        MemoryStream iccProfileStream = getIccProfileInternal();
        return iccProfileStream != null ? iccProfileStream.toArray() : null;
    }

    public MemoryStream getIccProfileInternal() {
        MemoryStream iccProfileStream = null;
        byte[] iccProfileBuffer = getByteArray(0x8773);
        if (iccProfileBuffer != null) {
            iccProfileStream = new MemoryStream(iccProfileBuffer);
        }

        return iccProfileStream;
    }

    /**
     * Sets the ICC profile data.
     *
     */
    public final void setIccProfile(byte[] value) {
        // The array is wrapped and copied back out; a null array is handled by MemoryStream, not
        // here.
        setIccProfileInternal(new MemoryStream(value));
    }

    void setIccProfileInternal(MemoryStream value) {
        // A null stream leaves any existing ICC profile tag unchanged.
        if (value != null) {
            setByteValues(0x8773, value.toArray());
        }
    }

    // 30 BitsPerSampleTIFF SHORT  SamplesPerPixel Number of bits per component

    /**
     * Gets or sets number of bits per component.
     *
     */
    public final int[] getBitsPerSample() {
        int[] bitsPerSample = getShortValues(0x102);
        if (bitsPerSample == null) {
            bitsPerSample = new int[] {1};
        } else if (bitsPerSample.length < (getSamplesPerPixel() & 0xffff) && (getPhotometric() == 2 || getPhotometric() == 6)) {
            //fill the missing samples for RGB and YCbCr photometrics
            int channelsCount = (getSamplesPerPixel() & 0xffff);
            int[] newBitsPerSample = new int[channelsCount];
            com.aspose.ms.System.Array.copy(bitsPerSample, newBitsPerSample, bitsPerSample.length);
            // Every channel beyond the stored entries gets 8 bits; with SamplesPerPixel 4 and
            // stored bits {8,8,8}, this gives {8,8,8,8}.
            for (int i = bitsPerSample.length; i < channelsCount; i++) {
                newBitsPerSample[i] = 8;
            }

            bitsPerSample = newBitsPerSample;
        }

        return bitsPerSample;
    }

    public final void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        if (value.length == 0) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    "At least single array value must be specified.");
        }

        setShortValues(0x102, value);

        // Set tag SamplePerPixel to ensure that it is saved properly
        setSingleShortValue(0x115, null, value.length & 0xffff);
    }

    // 7 ExtraSamples ShorttSto describe the several extra samples. Its number is in the SamplesPerPixel.

    final int[] getExtraSamples() {
        int[] extraSamples = getShortValues(0x152);

        // check valid extra samples
        if (extraSamples != null) {
            // When BitsPerSample is absent, the default of a single 1-bit sample is used.
            int[] bitsPerSample = getShortValues(0x102);
            if (bitsPerSample == null) {
                bitsPerSample = new int[] {1};
            }
            int extraSamplesLength = extraSamples.length;
            // ExtraSamples may not be longer than BitsPerSample or SamplesPerPixel.
            if (bitsPerSample.length < extraSamplesLength || extraSamplesLength > (getSamplesPerPixel() & 0xffff)) {
                throw new TiffImageException(StringExtensions.format(
                        "Invalid length of extra components. ExtraSamples.Length = {0}", extraSamplesLength));
            }
        }

        return extraSamples;
    }

    final void setExtraSamples(int[] value) {
        if (value == null) {
            removeTag(0x152);
        } else {
            if (value.length == 0) {
                throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                        "At least single array value must be specified.");
            }
            setShortValues(0x152, value);
        }
    }

    // 8 Compression SHORT1 or 6  Data compression technique

    /**
     * Gets or sets compression algorithm identifier.
     *
     */
    public final int getCompression() {
        return (getSingleShortValue(0x103, 1) & 0xffff);
    }

    public final void setCompression(int value) {
        setSingleShortValue(0x103, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions.class), value & 0xffff);
    }

    // 9 Copyright           TIFF   ASCII            Copyright notice

    /**
     * Gets copyright notice string.
     *
     */
    public final String getCopyright() {
        return getAsciiValue(0x8298);
    }

    /**
     * Sets copyright notice string.
     *
     */
    public final void setCopyright(String value) {
        setAsciiValue(0x8298, value);
    }

    // 10 ColorMap            TIFF3 SHORT3*(2**BitsPerSample)

    /**
     * Gets the color map. Defines the optional colormap for palette color images.
     *
     */
    public final int[] getColorMap() {
        return getShortValues(0x140);
    }

    public final void setColorMap(int[] value) {
        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        if ((getSamplesPerPixel() & 0xffff) != 1) {
            throw new TiffImageException("The color map may be defined for samples per pixel equal to 1 only.");
        }

        int bits = getBitsPerPixel();
        if (bits == 0) {
            throw new TiffImageException("The bits per sample are not defined.");
        }

        // For 4 bits per pixel the required length is 3 * 16 = 48.
        int count = com.aspose.ms.lang.Operators
                .castToInt32(3.0 * com.aspose.ms.System.msMath.pow(2.0, bits), 14);
        if (value.length != count) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }

        setShortValues(0x140, value);
    }

    /**
     * Gets or sets the palette.
     *
     */
    @Override
    public IColorPalette getPalette() {
        return getCorrectedColorPalette();
    }

    @Override
    public void setPalette(IColorPalette value) {
        int[] rawColors;

        if (value != null && value.getEntriesCount() != 0) {
            // generate corresponding colormap tag
            int[] colors = value.getArgb32Entries();
            int count = value.getEntriesCount();
            //set color map
            int bits = this.getBitsPerPixel();
            if (bits == 0) {
                throw new TiffImageException(
                        "The bits per sample are not defined. Please specify the BitsPerSample first.");
            }

            int totalChannelCount = com.aspose.ms.lang.Operators
                    .castToInt32(com.aspose.ms.System.msMath.pow(2.0, bits), 14);
            // The color map needs 3 * 2^bits entries; with 8 bits per pixel that is 768, with 256
            // entries per channel plane.
            rawColors = new int[3 * totalChannelCount];

            // Palette entries beyond 2^bits are dropped; missing entries stay zero, which reads
            // back as black.
            count = com.aspose.ms.System.msMath.min(count, totalChannelCount);

            for (int i = 0; i < count; i++) {
                int color = colors[i];
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = (color) & 0xFF;
                rawColors[i] = ((byte) (r) & 0xFF);
                rawColors[i + totalChannelCount] = ((byte) (g) & 0xFF);
                rawColors[i + totalChannelCount * 2] = ((byte) (b) & 0xFF);
            }

            setColorMap(rawColors);
            // The compact flag is set only after setColorMap succeeds, so a rejected map leaves
            // the previous flag.
            useCompactPalette = value.isCompactPalette();
        } else {
            removeTag(0x140);
        }
    }

    /**
     * Gets or sets date and time that the document was created.
     *
     */
    public final String getDateTime() {
        return getAsciiValue(0x132);
    }

    public final void setDateTime(String value) {
        setAsciiValue(0x132, value);
    }

    /**
     * Gets or sets name of the document from which the image was created.
     *
     */
    public final String getDocumentName() {
        return getAsciiValue(0x10d);
    }

    public final void setDocumentName(String value) {
        setAsciiValue(0x10d, value);
    }

    // 48  ExtraSamples SHORTt  Alpha channel storage modeUnassoc. alpha is default; 0-unspecified data

    /**
     * Gets or sets alpha channel storage mode used in image.
     *
     */
    public final int getAlphaStorage() {
        return (getSingleShortValue(0x152, 0) & 0xffff);
    }

    public final void setAlphaStorage(int value) {
        setSingleShortValue(0x152, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffAlphaStorage.class), value & 0xffff);
    }

    /**
     * Indicates whether the field is present or absent.
     *
     */
    public final boolean isExtraSamplesPresent() {
        // 0xffff is used as a marker default, so a stored first value of 0xffff also reads as
        // absent.
        int invalidExtraSamplesValue = 0xffff;
        return (invalidExtraSamplesValue != (getSingleShortValue(0x152, 0xffff) & 0xffff));
    }

    // 5  FillOrder   SHORT   Logical order of bits in a byte

    /**
     * Gets or sets the logical order of bits in a byte. 1 (default) = the most significant bit of the byte (first) 2 =
     * the least significant bit of the byte (first)
     *
     */
    public final int getFillOrder() {
        return (getSingleShortValue(0x10a, 1) & 0xffff);
    }

    public final void setFillOrder(int value) {
        setSingleShortValue(0x10a, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffFillOrders.class), value & 0xffff);
    }

    // 110 Halftone Hints  SHORT2 hr light halftone highlight, vr light halftone shadow

    /**
     * Gets the halftone hints. Defines the light and shadow areas of the image to which the spot function suggested by
     * the "halftone" TIFF field.
     *
     */
    public final int[] getHalfToneHints() {
        return getShortValues(0x141);
    }

    public final void setHalfToneHints(int[] value) {
        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        if (value.length != 2) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    "Halftone hints array length must be equal to 2.");
        }

        setShortValues(0x141, value);
    }

    /**
     * Gets or sets description string of the image.
     *
     */
    public final String getImageDescription() {
        return getAsciiValue(0x10e);
    }

    public final void setImageDescription(String value) {
        setAsciiValue(0x10e, value);
    }

    /**
     * Gets or sets description string of the ink names of the inks used in a separated (PhotometricInterpretation
     * separated =5) image.
     *
     */
    public final String getInkNames() {
        return getAsciiValue(0x14d);
    }

    public final void setInkNames(String value) {
        setAsciiValue(0x14d, value);
    }

    /**
     * Gets or sets the scanner manufacturer name.
     *
     */
    public final String getScannerManufacturer() {
        return getAsciiValue(0x10f);
    }

    public final void setScannerManufacturer(String value) {
        setAsciiValue(0x10f, value);
    }

    /**
     * Gets or sets the maximum component value used by SMaxSampleValue and MaxSampleValue.
     *
     */
    public final int[] getMaxSampleValue() {
        int[] values = getShortValues(0x119);
        if (values == null) {
            int[] samples = getBitsPerSample();
            values = new int[samples.length];
            for (int i = 0; i < samples.length; i++) {
                // Default maximum is 2^bits - 1 per sample, e.g. 8 bits gives 255 and 16 bits
                // gives 65535.
                int maxValue = com.aspose.ms.lang.Operators.castToInt32(com.aspose.ms.System.msMath.pow(2.0, samples[i] & 0xffff), 14) - 1 & 0xffff;
                values[i] = maxValue;
            }
        }
        return values;
    }

    public final void setMaxSampleValue(int[] value) {
        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        if (value.length != (getSamplesPerPixel() & 0xffff)) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    "The array length must correspond to the samples per pixel count.");
        }

        setShortValues(0x119, value);
    }

    /**
     * Gets or sets the minimum component value used.
     *
     */
    public final int[] getMinSampleValue() {
        int[] values = getShortValues(0x118);
        if (values == null) {
            // Default minimums are all zero, one per sample.
            values = new int[getSamplesPerPixel()];
        }

        return values;
    }

    public final void setMinSampleValue(int[] value) {
        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        if (value.length != (getSamplesPerPixel() & 0xffff)) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    "The array length must correspond to the samples per pixel count.");
        }

        setShortValues(0x118, value);
    }

    /**
     * Gets or sets the scanner model name.
     *
     */
    public final String getScannerModel() {
        return getAsciiValue(0x110);
    }

    public final void setScannerModel(String value) {
        setAsciiValue(0x110, value);
    }

    /**
     * Gets or sets the orientation of the image with respect to the rows and columns.
     *
     */
    public final int getOrientation() {
        return (getSingleShortValue(0x112, 1) & 0xffff);
    }

    public final void setOrientation(int value) {
        setSingleShortValue(0x112, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffOrientations.class), value & 0xffff);
    }

    /**
     * Gets or sets the name of the page.
     *
     */
    public final String getPageName() {
        return getAsciiValue(0x11d);
    }

    public final void setPageName(String value) {
        setAsciiValue(0x11d, value);
    }

    /**
     * Gets or sets 2 values. First is the page number. Second is the total number of pages of the document.
     *
     */
    public final int[] getPageNumber() {
        return getShortValues(0x129);
    }

    public final void setPageNumber(int[] value) {
        if (value == null) {
            throw new com.aspose.ms.System.ArgumentNullException("value");
        }

        if (value.length != 2) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    "Expected 2 values in the array: PageNumber[0] is the page number and PageNumber[1] is the total number of pages in the document.");
        }

        setShortValues(0x129, value);
    }

    /**
     * Gets or sets the color space of the image data.
     *
     */
    public final int getPhotometric() {
        return getSingleShortValue(0x106, 0);
    }

    public final void setPhotometric(int value) {
        setSingleShortValue(0x106, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPhotometrics.class), value);
    }

    /**
     * Gets or sets how the components of each pixel are stored.
     *
     */
    public final int getPlanarConfiguration() {
        return (getSingleShortValue(0x11c, 1) & 0xffff);
    }

    public final void setPlanarConfiguration(int value) {
        setSingleShortValue(0x11c, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPlanarConfigs.class), value & 0xffff);
    }

    /**
     * Gets or sets the unit of measurement for XResolution and YResolution.
     *
     */
    public final int getResolutionUnit() {
        return (getSingleShortValue(0x128, 2) & 0xffff);
    }

    public final void setResolutionUnit(int value) {
        setSingleShortValue(0x128, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffResolutionUnits.class), value & 0xffff);
    }

    /**
     * Gets or sets the number of rows per strip.
     *
     */
    public final long getRowsPerStrip() {
        return convertSingleIntegerValue(0x116, 0xffffffffL);
    }

    public final void setRowsPerStrip(long value) {
        setShortIntegerOrByteArray(0x116, new long[] {value}, false);
    }

    /**
     * Gets or sets the width of the tile in pixels.
     *
     */
    public final long getTileWidth() {
        return convertSingleIntegerValue(0x142, 0xffffffffL);
    }

    public final void setTileWidth(long value) {
        setShortIntegerOrByteArray(0x142, new long[] {value}, false);
    }

    /**
     * Gets or sets the height of the tile in pixels.
     *
     */
    public final long getTileLength() {
        return convertSingleIntegerValue(0x143, 0xffffffffL);
    }

    public final void setTileLength(long value) {
        setShortIntegerOrByteArray(0x143, new long[] {value}, false);
    }

    /**
     * Gets or sets the way the component values for each pixel are stored.
     *
     */
    public final int[] getSampleFormat() {
        int[] values = this.getShortValues(0x153);
        int[] returnValues;

        if (values == null) {
            // get default values
            returnValues = new int[getSamplesPerPixel()];
            for (int i = 0; i < returnValues.length; i++) {
                returnValues[i] = 1;
            }
        } else {
            returnValues = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                returnValues[i] = (values[i] & 0xffff);
            }
        }

        return returnValues;
    }

    public final void setSampleFormat(int[] value) {
        validateArrayLength(Array.boxing(value), (getSamplesPerPixel() & 0xffff), "samples per pixel.");

        int[] values = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            values[i] = (value[i] & 0xffff);
        }

        setShortValues(0x153, values);
    }

    /**
     * Gets or sets the number of components per pixel.
     *
     */
    public final int getSamplesPerPixel() {
        return getSingleShortValue(0x115, 1);
    }

    /**
     * Gets the maximum component value present in the data.
     *
     */
    public final long[] getSmaxSampleValue() {
        return getIntegerArrayOrDefault(0x155, 0xffffffffL, (getSamplesPerPixel() & 0xffff));
    }

    public final void setSmaxSampleValue(long[] value) {
        validateArrayLength(Array.boxing(value), (getSamplesPerPixel() & 0xffff), "samples per pixel.");

        setShortIntegerOrByteArray(0x155, value, true);
    }

    /**
     * Gets the minimum component value present in the data.
     *
     */
    public final long[] getSminSampleValue() {
        return getIntegerArrayOrDefault(0x154, 0, (getSamplesPerPixel() & 0xffff));
    }

    public final void setSminSampleValue(long[] value) {
        validateArrayLength(Array.boxing(value), (getSamplesPerPixel() & 0xffff), "samples per pixel.");

        setShortIntegerOrByteArray(0x154, value, true);
    }

    /**
     * Gets the name and version number of the software used to create the image.
     *
     */
    public final String getSoftwareType() {
        return getAsciiValue(0x131);
    }

    public final void setSoftwareType(String value) {
        setAsciiValue(0x131, value);
    }

    /**
     * Gets the number of bytes in each strip of the image.
     *
     */
    public final long[] getStripByteCounts() {
        return getIntegerArray(0x117);
    }

    /**
     * Sets the number of bytes in each strip of the image.
     *
     */
    public final void setStripByteCounts(long[] value) {
        setShortIntegerOrByteArray(0x117, value, false);
    }

    /**
     * Gets the offsets for each strip of the image.
     *
     */
    public final long[] getStripOffsets() {
        return getIntegerArray(0x111);
    }

    /**
     * Sets the offsets for each strip of the image.
     *
     */
    public final void setStripOffsets(long[] value) {
        setShortIntegerOrByteArray(0x111, value, false);
    }

    /**
     * Gets the byte counts of the tiles of the image.
     *
     */
    public final long[] getTileByteCounts() {
        return getIntegerArray(0x145);
    }

    /**
     * Sets the byte counts of the tiles of the image.
     *
     */
    public final void setTileByteCounts(long[] value) {
        setShortIntegerOrByteArray(0x145, value, false);
    }

    /**
     * Gets the offsets for each tile of the image.
     *
     */
    public final long[] getTileOffsets() {
        return getIntegerArray(0x144);
    }

    /**
     * Sets the offsets for each tile of the image.
     *
     */
    public final void setTileOffsets(long[] value) {
        setShortIntegerOrByteArray(0x144, value, false);
    }

    /**
     * Gets or sets the general type of the image.
     *
     */
    public final long getSubFileType() {
        return (getSingleIntegerValue(0xfe, 0) & 0xffffffffL);
    }

    public final void setSubFileType(long value) {
        setSingleIntegerValue(0xfe, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffNewSubFileTypes.class),
                value & 0xffffffffL);
    }

    /**
     * Gets or sets description of the document from the document that was used in the creation of the printing plates.
     *
     */
    public final String getTargetPrinter() {
        return getAsciiValue(0x151);
    }

    public final void setTargetPrinter(String value) {
        setAsciiValue(0x151, value);
    }

    /**
     * Gets or sets the way the image data are thresholded.
     *
     */
    public final int getThreshholding() {
        return (getSingleShortValue(0x107, 1) & 0xffff);
    }

    public final void setThreshholding(int value) {
        setSingleShortValue(0x107, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffThresholds.class), value & 0xffff);
    }

    /**
     * Gets the total number of pages in the document.
     *
     */
    public final int getTotalPages() {
        int totalPages = 0;

        TiffShortType shortType = com.aspose.ms.lang.Operators.as(getTagByType(0x129), TiffShortType.class);
        if (shortType != null && shortType.getValues() != null && shortType.getValues().length > 1) {
            // The second PageNumber value is the total; a missing or single-value tag gives 0.
            totalPages = shortType.getValues()[1];
        }

        return totalPages;
    }

    /**
     * Gets or sets the x-Coordinate in pixels of the left edge of the image.
     *
     */
    public final TiffRational getXposition() {
        return getSingleRationalValue(0x11e);
    }

    public final void setXposition(TiffRational value) {
        setSingleRationalValue(0x11e, null, value);
    }

    /**
     * Gets or sets the resolution settings. The horizontal and vertical resolutions are also stored as rational
     * XResolution and YResolution values.
     *
     */
    @Override
    public ResolutionSetting getResolutionSettings() {
        return super.getResolutionSettings();
    }

    @Override
    public void setResolutionSettings(ResolutionSetting value) {
        super.setResolutionSettings(value);

        if (value != null) {
            // Resolutions are converted to unsigned integers over a denominator of 1, so
            // fractional DPI is lost, e.g. 96.7 is stored as a whole-number ratio.
            this.setXresolution(new TiffRational(com.aspose.ms.lang.Operators.castToUInt32(Double.valueOf(value.getHorizontalResolution()), 14), 1L));
            this.setYresolution(new TiffRational(com.aspose.ms.lang.Operators.castToUInt32(Double.valueOf(value.getVerticalResolution()), 14), 1L));
        } else {
            // A null resolution setting writes a rational tag holding a null value rather than
            // removing the tag.
            this.setXresolution(null);
            this.setYresolution(null);
        }
    }

    /**
     * Gets or sets the number of pixels per ResolutionUnit in the x Direction.
     *
     */
    public final TiffRational getXresolution() {
        return getSingleRationalValue(0x11a);
    }

    public final void setXresolution(TiffRational value) {
        setSingleRationalValue(0x11a, null, value);
    }

    /**
     * Gets or sets the y-Coordinate in pixels of the top edge of the image.
     *
     */
    public final TiffRational getYposition() {
        return getSingleRationalValue(0x11f);
    }

    public final void setYposition(TiffRational value) {
        setSingleRationalValue(0x11f, null, value);
    }

    /**
     * Gets or sets the number of pixels per ResolutionUnit in the y Direction.
     *
     */
    public final TiffRational getYresolution() {
        return getSingleRationalValue(0x11b);
    }

    public final void setYresolution(TiffRational value) {
        setSingleRationalValue(0x11b, null, value);
    }

    /**
     * Gets the options for CCITT Group 3 facsimile compression.
     *
     */
    public final long getFaxT4Options() {
        return getSingleIntegerValue(0x124, 0) & 0xffffffffL;
    }

    public final void setFaxT4Options(long value) {
        setIntegerValues(0x124, new long[] {value & 0xffffffffL});
    }

    /**
     * Gets or sets a prediction scheme used before coding.
     *
     */
    public final int getPredictor() {
        return (getSingleShortValue(0x13d, 1) & 0xffff);
    }

    public final void setPredictor(int value) {
        setSingleShortValue(0x13d, com.aspose.ms.lang.Operators.typeOf(
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPredictor.class), value & 0xffff);
    }

    /**
     * Gets the length of the image.
     *
     */
    public final long getImageLength() {
        return convertSingleIntegerValue(0x101, 0);
    }

    public final void setImageLength(long value) {
        setShortIntegerOrByteArray(0x101, new long[] {value}, false);
    }

    /**
     * Gets or sets the width of the image.
     *
     */
    public final long getImageWidth() {
        return convertSingleIntegerValue(0x100, 0);
    }

    public final void setImageWidth(long value) {
        setShortIntegerOrByteArray(0x100, new long[] {value}, false);
    }

    /**
     * Gets or sets the list of supplemental Exif TIFF tags.
     *
     */
    public final TiffExifIfd getExifIfd() {
        // 0xffffffff marks a missing offset; in that case an empty Exif IFD object is returned
        // instead of null.
        long invalidIfdValue = 0xffffffffL;
        long exifIfdOffset = convertSingleIntegerValue(0x8769, 0xffffffffL);
        TiffExifIfd exifIfd;
        if (invalidIfdValue != (exifIfdOffset & 0xffffffffL)) {
            exifIfd = new TiffExifIfd(exifIfdOffset);
        } else {
            exifIfd = new TiffExifIfd();
        }

        return exifIfd;
    }

    final void setExifIfd(TiffExifIfd value) {
        TiffExifIfd exifIfd = value;
        // A null or empty Exif IFD is ignored rather than clearing the existing tag.
        if (exifIfd == null || !exifIfd.hasValue()) {
            return;
        }

        setSingleIfdValue(0x8769, exifIfd);
    }

    /**
     * Gets the tiff tags.
     *
     */
    public final TiffDataType[] getTags() {
        TiffDataType[] tagsArray = null;
        synchronized (tags) {
            tagsArray = tags.toArray(new TiffDataType[0]);
        }
        return tagsArray;
    }

    /**
     * Sets the tiff tags.
     *
     */
    public final void setTags(TiffDataType[] value) {
        // Both locks are taken so the ordered list and the id map are replaced together;
        // duplicates in the input follow the addTag rule.
        synchronized (tags) {
            synchronized (propertiesToTagsHash) {
                tags.clear();
                propertiesToTagsHash.clear();

                if (value != null) {
                    for (int i = 0; i < value.length; i++) {
                        addTag(value[i]);
                    }
                }
            }
        }
    }

    /**
     * Gets valid tag count.
     *
     */
    public final int getValidTagCount() {
        TiffDataType[] tagsArray = null;
        synchronized (tags) {
            tagsArray = tags.toArray(new TiffDataType[0]);
        }
        return getValidTagsCount(tagsArray);
    }

    /**
     * Gets total bits per pixel. For packed formats means sum of all bits per sample (not per byte!).
     *
     */
    public final int getBitsPerPixel() {
        int[] bits = getBitsPerSample();
        int count = 0;

        if (bits != null) {
            for (int i = 0; i < bits.length; i++) {
                // Samples are masked to 16 bits before summing, so RGB 8,8,8 gives 24.
                count += (bits[i] & 0xffff);
            }
        }

        return count;
    }

    /**
     * Gets number of valid tags in specified set of tags.
     *
     */
    public static int getValidTagsCount(TiffDataType[] tags) {
        int count = 0;
        if (tags != null) {
            for (TiffDataType dataType : tags) {
                // Unknown tag types never count even if they report themselves valid.
                if (dataType != null && !(com.aspose.ms.lang.Operators.is(dataType, TiffUnknownType.class))) {
                    if (dataType.isValid()) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Removes the tag.
     *
     */
    public final boolean removeTag(int tag) {
        boolean isRemoved = false;
        synchronized (tags) {
            synchronized (propertiesToTagsHash) {
                // The tag is removed from both the map and the ordered list so the two stay in
                // step.
                if (propertiesToTagsHash.containsKey(tag)) {
                    TiffDataType dataType = propertiesToTagsHash.get_Item(tag);
                    propertiesToTagsHash.removeItemByKey(tag);
                    tags.removeItem(dataType);
                    isRemoved = true;
                }
            }
        }

        return isRemoved;
    }

    /**
     * Validates the properties of the current instance.
     *
     */
    public final void validate() {
        validate(false);
    }

    /**
     * Adds the tags.
     *
     */
    public final void addTags(TiffDataType[] tagsToAdd) {
        if (tagsToAdd == null) {
            throw new com.aspose.ms.System.ArgumentNullException("tagsToAdd");
        }

        for (int i = 0; i < tagsToAdd.length; i++) {
            addTag(tagsToAdd[i]);
        }
    }

    /**
     * Adds the tag.
     *
     */
    public final void addTag(TiffDataType tagToAdd) {
        // The cache is dropped on every add, before the null check, so even a rejected null tag
        // invalidates cached arrays; any setter that goes through addTag therefore clears it.
        resetCache();

        if (tagToAdd == null) {
            throw new com.aspose.ms.System.ArgumentNullException("tagToAdd");
        }
        synchronized (tags) {
            synchronized (propertiesToTagsHash) {
                // A new tag id is appended to the ordered list; for an existing id holding a
                // different object the earlier object is removed from the list and the new one
                // appended, so getTags and lookups by id return the same object.
                if (!propertiesToTagsHash.containsKey(tagToAdd.getTagId())) {
                    tags.addItem(tagToAdd);
                } else if (propertiesToTagsHash.get_Item(tagToAdd.getTagId()) != tagToAdd) {
                    tags.removeItem(propertiesToTagsHash.get_Item(tagToAdd.getTagId()));
                    tags.addItem(tagToAdd);
                }

                // always set last tag of same type to dictionary
                propertiesToTagsHash.set_Item(tagToAdd.getTagId(), tagToAdd);
            }
        }
    }

    /**
     * Gets the tiff tag with the specified id, or null if it is absent.
     *
     */
    public final TiffDataType getTagByType(int tagKey) {
        TiffDataType resVal = null;
        synchronized (propertiesToTagsHash) {
            if (propertiesToTagsHash.containsKey(tagKey)) {
                resVal = propertiesToTagsHash.get_Item(tagKey);
            }
        }
        return resVal;
    }

    /**
     * Returns the integer array for a tag, reusing a stored copy once caching is enabled; callers
     * receive the same array instance on repeated hits, so they must not modify it.
     */
    public final long[] getCache(int tag) {
        synchronized (propertiesToTagsHash) {
        synchronized (this.cache) {
            long[] data = null;
            // The first miss turns caching on and stores the result, even a null one, so an absent
            // tag is remembered as null until the next addTag.
            if (this.cacheEnabled && this.cache.containsKey(tag)) {
                data = this.cache.get_Item(tag);
            } else {
                data = getIntegerArray(tag);
                this.cacheEnabled = true;
                this.cache.set_Item(tag, data);
            }

            return data;
        }
        }
    }

    private void resetCache() {
        synchronized (this.cache) {
            this.cacheEnabled = false;
            this.cache.clear();
        }
    }

    private IColorPalette getCorrectedColorPalette() {
        IColorPalette palette = null;

        int[] values = getColorMap();
        if (values != null) {
            // create color map array
            int[] correctedValues;
            boolean requiresShift = false;

            for (int i = 0; i < values.length; i++) {
                // If any component exceeds 255 the map is treated as 16-bit and every entry is
                // shifted right by 8, e.g. 0xFF00 becomes 0xFF; otherwise values are used as
                // stored.
                if ((values[i] & 0xffff) > 0xff) {
                    requiresShift = true;
                    break;
                }
            }

            if (requiresShift) {
                // right shift value to return full 8bit palette component value instead of 16bit
                int[] newColorMapData = new int[values.length];
                for (int i = 0; i < newColorMapData.length; i++) {
                    newColorMapData[i] = (((((values[i] & 0xffff) >> 8) & 0xFF) & 0xffff));
                }

                correctedValues = newColorMapData;
            } else {
                correctedValues = values;
            }

            // A color map shorter than 3 entries gives a palette count of zero and the method
            // returns null.
            int paletteCount = correctedValues.length / 3;
            if (paletteCount > 0) {
                int[] colorMapColors = new int[paletteCount];

                for (int i = 0; i < colorMapColors.length; i++) {
                    // Entries are laid out as all reds, then all greens, then all blues; each
                    // component is cut to its low 8 bits and combined into an opaque ARGB value.
                    colorMapColors[i] = 0xff000000 | (((byte) correctedValues[i] & 0xff) << 16) | (((byte) correctedValues[i
                            + paletteCount] & 0xff) << 8) | ((byte) correctedValues[i + (paletteCount << 1)] & 0xff);
                }

                palette = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPalette(colorMapColors, useCompactPalette);
            }

            return palette;
        }
        return palette;
    }

    /**
     * Validates array length for specified size. If differs, throws an exception.
     *
     */
    private void validateArrayLength(com.aspose.ms.System.Array array, int desiredLength,
                                     String desiredLengthParam) {
        if (array == null) {
            throw new com.aspose.ms.System.ArgumentNullException("array");
        }

        if (array.getLength() != desiredLength) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("array",
                    com.aspose.ms.System.StringExtensions.concat("The array length is not valid. Expected length equal to ", desiredLengthParam));
        }
    }

    private long[] getIntegerArray(int tiffTag) {
        long[] result = null;

        TiffDataType dataType = getTagByType(tiffTag);
        if (dataType != null && com.aspose.ms.lang.Operators.is(
                dataType
                        .getValue()
                , com.aspose.ms.System.Array.class)) {
            Array arr = com.aspose.ms.lang.Operators.as(dataType.getValue(), Array.class);
            result = new long[arr.getLength()];
            for (int i = 0; i < arr.getLength(); i++) {
                // Every element is converted to an unsigned 32-bit value, whatever the stored
                // element type.
                result[i] = com.aspose.ms.System.Convert.toUInt32((Object) arr.getValue(i));
            }
        }
        return result;
    }

    private byte[] getByteArray(int tiffTag) {
        byte[] result = null;

        TiffDataType dataType = getTagByType(tiffTag);
        if (dataType != null && com.aspose.ms.lang.Operators.is(
                dataType
                        .getValue()
                , com.aspose.ms.System.Array.class)) {
            Array arr = com.aspose.ms.lang.Operators.as(dataType.getValue(), Array.class);
            result = new byte[arr.getLength()];
            for (int i = 0; i < arr.getLength(); i++) {
                result[i] = com.aspose.ms.System.Convert.toByte(arr.getValue(i));
            }
        }
        return result;
    }

    private long[] getIntegerArrayOrDefault(int tiffTag, long defaultValue, int defaultArrayLength) {
        long[] result = getIntegerArray(tiffTag);
        if (result == null) {
            result = new long[defaultArrayLength];
            for (int i = 0; i < result.length; i++) {
                result[i] = defaultValue;
            }
        }
        return result;
    }

    /**
     * Stores unsigned 32-bit values in the narrowest tag type that fits: BYTE when allowed and
     * every value is at most 255, SHORT when at most 65535, otherwise LONG; for example {10, 300}
     * becomes SHORT and {70000} becomes LONG.
     */
    private void setShortIntegerOrByteArray(int tiffTag, long[] values, boolean isByteArrayAllowed) {
        long maxValue = 0;
        // Comparisons mask to 32 bits so values are treated as unsigned; bits above 32 in the
        // inputs are ignored when choosing the type.
        for (int i = 0; i < values.length; i++) {
            if ((values[i] & 0xffffffffL) > (maxValue & 0xffffffffL)) {
                maxValue = values[i];
            }
        }

        if (isByteArrayAllowed && (maxValue & 0xffffffffL) <= 0xffL) {
            // use 'bytes' format
            byte[] result = new byte[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = ((byte) values[i]);
            }

            TiffDataType tag = getTagByType(tiffTag);
            // A stored tag of another type is removed first so the new byte values do not end up
            // in the old typed object.
            if (tag != null && tag.getTagType() != 1) {
                removeTag(tiffTag);
            }

            setByteValues(tiffTag, result);
        } else if ((maxValue & 0xffffffffL) <= 0xffffL) {
            // use 'shorts' format
            int[] result = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = (int) (values[i] & 0xffffL);
            }

            TiffDataType tag = getTagByType(tiffTag);
            if (tag != null && tag.getTagType() != 3) {
                removeTag(tiffTag);
            }

            setShortValues(tiffTag, result);
        } else {
            // use 'longs' format
            TiffDataType tag = getTagByType(tiffTag);
            if (tag != null && tag.getTagType() != 4) {
                removeTag(tiffTag);
            }
            // The LONG branch keeps the caller's array values without masking, unlike the SHORT
            // branch which masks each value to 16 bits.
            setIntegerValues(tiffTag, values);
        }
    }

    private void addClonedTags(TiffDataType[] tagsToAdd) {
        // clone to make sure we have no link between tags list of original and cloned items
        for (TiffDataType tag : tagsToAdd) {
            // Null entries in the array throw when cloned.
            addTag(tag.deepClone());
        }
    }

    private void setByteValues(int tag, byte[] value) {
        TiffByteType tiffByteType = (TiffByteType) createNewOrGetExisting(tag, new TiffByteCreator());
        tiffByteType.setValues(value);

        addTag(tiffByteType);
    }

    private void setShortValues(int tag, int[] value) {
        TiffShortType tiffShortType = (TiffShortType) createNewOrGetExisting(tag, new TiffShortCreator());
        tiffShortType.setValues(value);

        addTag(tiffShortType);
    }

    private void setIntegerValues(int tag, long[] value) {
        TiffLongType tiffLongType = (TiffLongType) createNewOrGetExisting(tag, new TiffLongCreator());
        tiffLongType.setValues(value);

        addTag(tiffLongType);
    }

    private void setExifIfdValues(int tag, TiffExifIfd[] value) {
        com.aspose.ms.System.Collections.Generic.List<Long> validExifIfdValues =
                new com.aspose.ms.System.Collections.Generic.List<Long>();

        if (value == null) {
            return;
        }

        // Entries without a value are skipped; if none remain, no tag is written and any stored
        // tag is left as it is.
        for (TiffExifIfd tiffExifIfd : value) {
            if (tiffExifIfd.hasValue()) {
                validExifIfdValues.addItem(tiffExifIfd.getOffset());
            }
        }

        if (validExifIfdValues.size() > 0) {
            TiffIfdType tiffIfdType = (TiffIfdType) createNewOrGetExisting(tag, new TiffIfdCreator());

            long[] validExifIfdValuesArray = new long[validExifIfdValues.size()];
            for (int i = 0; i < validExifIfdValuesArray.length; i++) {
                validExifIfdValuesArray[i] = validExifIfdValues.get(i);
            }

            tiffIfdType.setValues(validExifIfdValuesArray);

            addTag(tiffIfdType);
        }
    }

    private void setRationalValues(int tag, TiffRational[] value) {
        TiffRationalType type = (TiffRationalType) createNewOrGetExisting(tag, new TiffRationalCreator());
        type.setValues(value);

        addTag(type);
    }

    private void setSingleShortValue(int tag, Type enumType, int value) {
        // When an enum type is given, only defined enum values are accepted; a null type skips the
        // check.
        if (enumType != null && !com.aspose.ms.System.Enum.isDefined(enumType, value)) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        setShortValues(tag, new int[] {value});
    }

    private void setSingleIntegerValue(int tag, Type enumType, long value) {
        if (enumType != null && !com.aspose.ms.System.Enum.isDefined(enumType, value)) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        setIntegerValues(tag, new long[] {value});
    }

    private void setSingleIfdValue(int tag, TiffExifIfd value) {
        setExifIfdValues(tag, new TiffExifIfd[] {value});
    }

    private void setSingleRationalValue(int tag, Type enumType, TiffRational value) {
        if (enumType != null && !com.aspose.ms.System.Enum.isDefined(enumType, value)) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        setRationalValues(tag, new TiffRational[] {value});
    }

    private int[] getShortValues(int tag) {
        int[] result = null;
        TiffShortType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffShortType.class);
        if (type != null) {
            result = type.getValues();
        }

        return result;
    }

    private int getSingleShortValue(int tag, int defaultValue) {
        int result = defaultValue;
        TiffShortType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffShortType.class);
        if (type != null && type.getValues() != null && type.getValues().length > 0) {
            result = type.getValues()[0];
        }

        return result;
    }

    private long getSingleIntegerValue(int tag, long defaultValue) {
        long result = defaultValue;
        TiffLongType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffLongType.class);
        if (type != null && type.getValues() != null && type.getValues().length > 0) {
            result = type.getValues()[0];
        }

        return result;
    }

    private long convertSingleIntegerValue(int tag, long defaultValue) {
        long result = defaultValue;
        TiffDataType type = getTagByType(tag);
        if (type != null && type.getValue() != null
                && com.aspose.ms.lang.Operators.is(type.getValue(), Array.class)
                && com.aspose.ms.lang.Operators.as(type.getValue(), Array.class).getLength() > 0) {
            result = com.aspose.ms.System.Convert
                    .toUInt32((Object) (com.aspose.ms.lang.Operators.as(type.getValue(), Array.class)).getValue(0));
        }

        return result;
    }

    private void setAsciiValue(int tag, String value) {
        TiffASCIIType asciiType = (TiffASCIIType) createNewOrGetExisting(tag, new TiffAsciiCreator());
        asciiType.setText(value);

        addTag(asciiType);
    }

    private TiffRational getSingleRationalValue(int tag) {
        TiffRational value = null;
        TiffRationalType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffRationalType.class);
        if (type != null && type.getValues() != null && type.getValues().length > 0) {
            value = type.getValues()[0];
        }

        return value;
    }

    private TiffRational[] getSingleRationalValues(int tag) {
        TiffRational[] values = null;
        TiffRationalType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffRationalType.class);
        if (type != null && type.getValues() != null && type.getValues().length > 0) {
            values = new TiffRational[type.getValues().length];
            com.aspose.ms.System.Array.copy(type.getValues(), values, type.getValues().length);
        }

        return values;
    }

    private String getAsciiValue(int tag) {
        String text = null;
        TiffASCIIType asciiType = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffASCIIType.class);
        if (asciiType != null) {
            text = asciiType.getText();
        }

        return text;
    }

    /**
     * Returns the existing tag object when its type matches, so setters mutate that instance in
     * place; when the stored tag has a different type it is removed and a fresh instance is
     * returned, which the caller must then add.
     */
    private TiffDataType createNewOrGetExisting(int tagKey, ITiffTagCreator tagCreator) {
        // The tag id is masked to 16 bits for creation, while the dictionary lookup below uses the
        // unmasked key, so ids above 0xffff would not match their created tag.
        TiffDataType newInstance = tagCreator.createInstance(tagKey & 0xffff);
        TiffDataType resVal = null;

        synchronized (tags) {
        synchronized (propertiesToTagsHash) {
            // Check whether specified tag exists in TIFF options and if so and if tag types differ
            // then remove existing tag (with different type)
            if (propertiesToTagsHash.containsKey(tagKey)) {
                resVal = propertiesToTagsHash.get_Item(tagKey);
                if (resVal.getTagType() != newInstance.getTagType()) {
                    // The tags lock is already held here, so removeTag takes the locks in the
                    // same order as addTag and removeTag.
                    removeTag(tagKey);
                    resVal = null;
                }
            }
        }
        }

        if (resVal == null) {
            resVal = newInstance;
        }

        return resVal;
    }

    static IPhotometricValidator createOptionsValidator(TiffOptions options) {
        // File standard 0 always gets the baseline validator; the JPEG validators apply only to
        // compression 7 with photometric 1, 2 or 6, and every other case uses the general
        // validator.
        if (options.getFileStandard() == 0) {
            // resolve validation type for Baseline TIFF standard
            return new Baseline6PhotometricValidator(options);
        } else if (options.getCompression() == 7) {
            switch (options.getPhotometric()) {
                case 0x1:
                    return new JpegMinIsBlackPhotometricValidator(options);
                case 0x2:
                    return new JpegRgbPhotometricValidator(options);
                case 0x6:
                    return new JpegYCbCrPhotometricValidator(options);
                default:
                    break;
            }
        }

        return new PhotometricValidator(options);
    }

    /**
     * With suppressExceptions true the result reports validity; with false validation failures are
     * meant to be thrown.
     */
    private boolean validate(boolean suppressExceptions) {
        IPhotometricValidator optionsValidator = createOptionsValidator(this);

        return optionsValidator.validate(suppressExceptions);
    }
}
