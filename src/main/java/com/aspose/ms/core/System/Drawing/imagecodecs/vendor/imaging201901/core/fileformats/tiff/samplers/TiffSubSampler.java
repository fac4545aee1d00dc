package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.lang.Operators;

/**
 * Base class holding the subsampling parameters; also creates the matching samplers.
 */
public class TiffSubSampler {
    protected final int HorizontalSubsampleFactor;
    protected final int VerticalSubsampleFactor;
    protected final int Width;
    protected final int Height;
    protected final int UnitsPerColumns;
    protected final int UnitsPerRows;
    protected final int ExtraSamplesCount;
    protected static final int ChromaSamplesCount = 2;

    /**
     * Initializes a new instance of the {@link TiffSubSampler} class.
     *
     * @param options The options.
     */
    public TiffSubSampler(TiffOptions options) {
        this(options, (int) options.getImageWidth(), (int) options.getImageLength());
    }

    /**
     * Initializes a new instance of the {@link TiffSubSampler} class.
     *
     * @param options The options.
     * @param width   The width.
     * @param height  The height.
     */
    public TiffSubSampler(TiffOptions options, int width, int height) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // photometric 6 = YCbCr, 8 = CIE L*a*b*
        if (options.getPhotometric() != 6
                && options.getPhotometric() != 8) {
            throw new TiffImageException(
                    "Invalid photometric. The subsampling are supported only for YCbCr and CEI L*a*b color spaces.");
        }

        Width = width;
        Height = height;
        HorizontalSubsampleFactor = options.getYCbCrSubsampling()[0] & 0xffff;
        VerticalSubsampleFactor = options.getYCbCrSubsampling()[1] & 0xffff;

        if (HorizontalSubsampleFactor == 0 || VerticalSubsampleFactor == 0) {
            throw new TiffImageException(StringExtensions.format(
                    "Invalid YCbCrSubsampling factors {0}x{1}. The factors must be positive.",
                    HorizontalSubsampleFactor, VerticalSubsampleFactor));
        }

        if (Width % HorizontalSubsampleFactor != 0) {
            throw new TiffImageException(StringExtensions.format(
                    "Invalid image width={0}. The image width must be integer multiples of YCbCrSubsampleHoriz={1} factor.",
                    Width, HorizontalSubsampleFactor));
        }

        if (Height % VerticalSubsampleFactor != 0) {
            throw new TiffImageException(StringExtensions.format(
                    "Invalid image height={0}. The image height must be integer multiples of YCbCrSubsampleVert={1} factor.",
                    Height, VerticalSubsampleFactor));
        }

        ExtraSamplesCount = getExtraSamplesCount(options);

        UnitsPerColumns = (Width + HorizontalSubsampleFactor - 1) / HorizontalSubsampleFactor;
        UnitsPerRows = (Height + VerticalSubsampleFactor - 1) / VerticalSubsampleFactor;
    }

    /**
     * Initializes a pass-through instance: the data is not subsampled, so each unit is one pixel.
     *
     * @param width             The width.
     * @param height            The height.
     * @param extraSamplesCount The extra samples count.
     */
    protected TiffSubSampler(int width, int height, int extraSamplesCount) {
        Width = width;
        Height = height;
        HorizontalSubsampleFactor = 1;
        VerticalSubsampleFactor = 1;
        ExtraSamplesCount = extraSamplesCount;
        UnitsPerColumns = width;
        UnitsPerRows = height;
    }

    /**
     * Upsamples the specified subsampled chroma component.
     *
     * @param data Subsampled chroma component data, one byte per subsample unit.
     * @return Returns upsampled chroma component data of {@code Width * Height} size.
     */
    public final byte[] upSampleChroma(byte[] data) {
        final int minBufferLength = getSubsampledChromaSize();

        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (data.length < minBufferLength) {
            throw new TiffImageException(StringExtensions.format(
                    "Invalid data buffer lenght {0}. Must be at least {1}", data.length, minBufferLength));
        }

        int pos = 0;

        int bufferLenght = this.Width * this.Height;
        byte[] result = new byte[bufferLenght];
        for (int upr = 0; upr < UnitsPerRows; upr++) {
            for (int upc = 0; upc < UnitsPerColumns; upc++) {
                byte chroma = data[pos];

                for (int y = 0; y < VerticalSubsampleFactor; y++) {
                    for (int x = 0; x < HorizontalSubsampleFactor; x++) {
                        int column = HorizontalSubsampleFactor * upc + x;
                        int row = VerticalSubsampleFactor * upr + y;
                        int offset = column + Width * row;
                        result[offset] = chroma;
                    }
                }

                pos++;
            }
        }

        return result;
    }

    /**
     * The method downsamples single chroma component specified by {@code data} argument.
     *
     * @param data YCbCr raw chroma component data. Must be at least {@code Width * Height} size.
     * @return Returns raw downsampled chroma component data.
     */
    public final byte[] downSampleChroma(byte[] data) {
        final int minBufferLength = Width * Height;

        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (data.length < minBufferLength) {
            throw new TiffImageException(StringExtensions.format(
                    "Invalid data buffer lenght {0}. Must be at least {1}", data.length, minBufferLength));
        }

        int pos = 0;

        int bufferLenght = UnitsPerColumns * UnitsPerRows;
        byte[] result = new byte[bufferLenght];
        for (int upr = 0; upr < UnitsPerRows; upr++) {
            for (int upc = 0; upc < UnitsPerColumns; upc++) {
                short chromaSum = 0;
                short effectivePixelsCount = 0;

                for (int y = 0; y < VerticalSubsampleFactor; y++) {
                    for (int x = 0; x < HorizontalSubsampleFactor; x++) {
                        int column = HorizontalSubsampleFactor * upc + x;
                        int row = VerticalSubsampleFactor * upr + y;
                        int offset = column + Width * row;

                        chromaSum += data[offset] & 0xff;
                        effectivePixelsCount++;
                    }
                }

                result[pos++] = (byte) (chromaSum / effectivePixelsCount);
            }
        }

        return result;
    }

    /**
     * Gets the size of single downsampled chroma component.
     *
     * @return Returns the size of single downsampled chroma component.
     */
    public final int getSubsampledChromaSize() {
        return UnitsPerColumns * UnitsPerRows;
    }

    /**
     * Creates instance of the {@link IDownSampler}.
     *
     * @param options The options.
     * @return Returns instance of the {@link IDownSampler}.
     */
    public static IDownSampler createDownSampler(TiffOptions options) {
        return createDownSampler(options, (int) options.getImageWidth(), (int) options.getImageLength());
    }

    /**
     * Creates instance of the {@link IDownSampler}.
     *
     * @param options The options.
     * @param width   The width.
     * @param height  The height.
     * @return Returns instance of the {@link IDownSampler}.
     */
    public static IDownSampler createDownSampler(TiffOptions options, int width, int height) {
        // photometric 6 = YCbCr; compression 7 = JPEG, 6 = old-style JPEG
        if (options.getPhotometric() != 6
                || options.getCompression() == 7
                || options.getCompression() == 6) {
            return new TiffFullSizeDownSampler(options);
        }

        if (getExtraSamplesCount(options) > 0) {
            return new TiffExtraSamplesDownSampler(options, width, height);
        }

        return new TiffDownSampler(options, width, height);
    }

    /**
     * Creates instance of the {@link IUpSampler}.
     *
     * @param options The options.
     * @return Returns instance of the {@link IUpSampler}.
     */
    public static IUpSampler createUpSampler(TiffOptions options) {
        return createUpSampler(options, (int) options.getImageWidth(), (int) options.getImageLength());
    }

    /**
     * Creates instance of the {@link IUpSampler}.
     *
     * @param options The options.
     * @param width   The width.
     * @param height  The height.
     * @return Returns instance of the {@link IUpSampler}.
     */
    public static IUpSampler createUpSampler(TiffOptions options, int width, int height) {
        // photometric 6 = YCbCr; compression 7 = JPEG, 6 = old-style JPEG
        if (options.getPhotometric() != 6
                || options.getCompression() == 7
                || options.getCompression() == 6) {
            return new TiffFullSizeUpSampler(options);
        }

        return getExtraSamplesCount(options) > 0
                ? new TiffExtraSamplesUpSampler(options, width, height)
                : new TiffUpSampler(options, width, height);
    }

    /**
     * Gets the extra samples count.
     *
     * @param options The options.
     * @return Returns the extra samples count.
     */
    public static int getExtraSamplesCount(TiffOptions options) {
        // 338 = ExtraSamples tag
        TiffShortType type = Operators.as(options.getTagByType(338), TiffShortType.class);

        int extraSamplesCount = type == null || type.getValues() == null || type.getValues().length <= 0
                ? 0
                : type.getValues().length;

        return extraSamplesCount;
    }
}
