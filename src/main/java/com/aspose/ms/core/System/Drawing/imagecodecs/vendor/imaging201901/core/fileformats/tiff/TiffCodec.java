/*
 * Turns decoded TIFF strip or tile bytes into packed pixel colors: ARGB ints, or longs with 16
 * bits per channel when the 64-bit loader is asked for. The abstract codec reads the strip or tile
 * layout from its options when it is built, builds gray or palette lookup tables, and
 * createConverter picks a converter class from the photometric value, the predictor, the alpha
 * storage, the channel depths and the byte order. Every converter extends Converter, which tracks
 * a bit position across successive convert calls, skips data outside the desired rectangle,
 * carries a split pixel over to the next chunk and passes runs of whole pixels in one row to the
 * subclass's fillPixels. Predictor converters reset their running sums in onLineStarted and replay
 * skipped pixels in skipPixels. When a convert call leaves whole pixels pending because the output
 * array is full, fillLeftValues must run before the next convert.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters.YCbCrToRgbBaseConverter;

/**
 * Holds the per-image state behind every converter it creates: the options, the compression, the
 * image and tile sizes, the strip or tile offsets and byte counts, and the background color used
 * by the alpha blending passes. It also holds the frame and color profile properties exposed
 * through the container interface. The converter factories read the tile fields, so the
 * constructor must finish before any of them is called.
 */
public abstract class TiffCodec implements IJpegImageContainer {
    /**
     * Used for photometric value -1. It copies the whole bytes of each pixel into one int, first
     * byte in the top 8 bits, so with 24 bits per pixel the bytes 11 22 33 become 0x11223300. The
     * bytes are OR-ed into the target, so the target entries must start at zero for the result to
     * equal the raw bytes.
     */
    private static class RawConverter extends Converter {
        protected final int fixedBytesShift;

        protected RawConverter(int bitsCount, int width, int height, Rectangle fullDesiredArea) {
            super(bitsCount, width, height, fullDesiredArea);
            // Whole bytes per pixel. This is both the number of bytes OR-ed into each color and
            // the step to the next pixel, e.g. 4 for 32 bits per pixel.
            fixedBytesShift = bitsCount / 8;
        }

        @Override
        protected void fillPixels(Object colorsObject, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors = (int[]) colorsObject;
            for (int i = 0; i < fullPixelsCount; i++) {
                for (int j = 0; j < fixedBytesShift; j++) {
                    // Byte j of the pixel lands at bit 24 - 8j: byte 0 fills bits 24..31, byte 1
                    // bits 16..23 and byte 3 bits 0..7.
                    int shift = 24 - 8 * j;
                    colors[colorsOffset[0]] |= (data[offset++] & 0xff) << shift;
                }

                // Only the output index moves here; offset already advanced inside the byte loop.
                colorsOffset[0]++;
            }
        }
    }

    /**
     * Source of every tag value this class reads. setOptions swaps it, but compression, tile size,
     * offsets and byte counts keep the values read from the constructor's options, while
     * getRowsPerStrip and getUseAlphaBlending read the current options.
     */
    private TiffOptions options;
    private final int compression;
    private int width;
    private int height;

    /**
     * True only when a tile length tag with at least one value was seen. The converter factories
     * then size each converter to TileWidth by TileHeight instead of the full image.
     */
    protected boolean IsTiled;

    protected int TileWidth;

    protected int TileHeight;

    /**
     * Data locations and lengths for each strip or tile, taken from the options cache. The strip
     * arrays are read first and the tile tags replace them when present, so a tiled image ends up
     * with tile arrays.
     */
    protected long[] Offsets;

    protected long[] ByteCounts;

    /**
     * Background as ARGB and as separate red, green and blue bytes. The blending passes use the
     * whole value for fully transparent pixels and the bytes for partly transparent ones.
     */
    private int backgroundRed;
    private int backgroundGreen;
    private int backgroundBlue;
    private int backgroundColor;

    /**
     * Stored only for callers through the container interface; the CMYK converters here take ICC
     * data from the options instead.
     */
    private StreamSource auto_RgbColorProfile;

    private StreamSource auto_CmykColorProfile;

    private boolean auto_IgnoreEmbeddedColorProfile;

    /**
     * Rejects missing options and a zero bit depth before any state is set, since every lookup
     * table and converter is sized from the bits per pixel. It then splits the background color
     * and reads the strip or tile layout from the options.
     */
    protected TiffCodec(TiffOptions options, int width, int height) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        if (options.getBitsPerPixel() == 0) {
            throw new TiffImageException("The bits per sample are not defined.");
        }

        // get background color that can be specified by user
        backgroundColor = options.getBackgroundColor().toArgb();
        // For a background of 0xFF336699 this gives red 0x33, green 0x66 and blue 0x99; the alpha
        // byte is not kept separately.
        backgroundRed = backgroundColor >> 16 & 0xff;
        backgroundGreen = backgroundColor >> 8 & 0xff;
        backgroundBlue = backgroundColor & 0xff;

        // compression method
        compression = options.getCompression();

        // retrieve options
        this.options = options;

        // strip offsets and byte counts by default (tags 273 and 279)
        Offsets = options.getCache(273);
        ByteCounts = options.getCache(279);

        // One pass over all tags: the tile offset and byte count tags replace the strip arrays
        // read above, and the tile width and length come from the first value of their tags. The
        // order of tags does not matter because each tag fills only its own field.
        for (TiffDataType tag : this.getOptions().getTags()) {
            // tile offsets
            if (tag.getTagId() == 324) {
                Offsets = this.getOptions().getCache(324);
            }

            // tile byte counts
            if (tag.getTagId() == 325) {
                ByteCounts = this.getOptions().getCache(325);
            }

            // check tiled image data (tile width and tile length)
            if (tag.getTagId() == 322) {
                // The tile width is taken only when the value reads as a non-empty int[];
                // otherwise TileWidth keeps its default of 0.
                int[] value = Operators.as(tag.getValue(), int[].class);
                if (value != null && value.length > 0) {
                    // Only the low 16 bits of the first value are kept, so the tile width is
                    // always within 0..65535.
                    TileWidth = value[0] & 0xFFFF;
                }
            }

            if (tag.getTagId() == 323) {
                int[] value = Operators.as(tag.getValue(), int[].class);
                if (value != null && value.length > 0) {
                    // A tile length tag with a value is what marks the image as tiled; a tile
                    // width tag alone leaves IsTiled false.
                    TileHeight = value[0] & 0xFFFF;
                    IsTiled = true;
                }
            }

            this.width = width;
            this.height = height;
        }
    }

    public final RasterImage getImage() {
        return getFrame();
    }

    /**
     * Stores the image only in its TiffFrame form; getImage, getFrame and setFrame all work on the
     * same auto_Frame field.
     */
    public final void setImage(RasterImage value) {
        setFrame(Operators.as(value, TiffFrame.class));
    }

    public final StreamSource getRgbColorProfile() {
        return auto_RgbColorProfile;
    }

    public final void setRgbColorProfile(StreamSource value) {
        auto_RgbColorProfile = value;
    }

    public final StreamSource getCmykColorProfile() {
        return auto_CmykColorProfile;
    }

    public final void setCmykColorProfile(StreamSource value) {
        auto_CmykColorProfile = value;
    }

    public final boolean getIgnoreEmbeddedColorProfile() {
        return auto_IgnoreEmbeddedColorProfile;
    }

    public final void setIgnoreEmbeddedColorProfile(boolean value) {
        auto_IgnoreEmbeddedColorProfile = value;
    }

    private TiffFrame auto_Frame;

    public final TiffFrame getFrame() {
        return auto_Frame;
    }

    public final void setFrame(TiffFrame value) {
        auto_Frame = value;
    }

    /**
     * True only when all three options agree: components are premultiplied, extra samples are
     * present and the alpha storage value is 1. Any one of them missing turns blending off.
     */
    public final boolean getUseAlphaBlending() {
        return options.getPremultiplyComponents()
                && options.isExtraSamplesPresent() && options.getAlphaStorage() == 1;
    }

    /**
     * Full image width from the constructor. The converter factories use TileWidth instead when
     * the image is tiled.
     */
    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final TiffOptions getOptions() {
        return options;
    }

    public final void setOptions(TiffOptions value) {
        options = value;
    }

    public final int getCompression() {
        return compression;
    }

    /**
     * Uses the options held now, so a later setOptions changes the result.
     */
    public final int getRowsPerStrip() {
        return getRowsPerStrip(options);
    }

    /**
     * Rows per strip is read as an unsigned 32-bit value. Anything above Integer.MAX_VALUE is
     * first clamped to it, and then 0 or a value larger than the image length means one strip
     * covers the whole image. For a 100-row image, 0xFFFFFFFF becomes Integer.MAX_VALUE and then
     * 100, 0 becomes 100, and 16 stays 16.
     */
    public static int getRowsPerStrip(TiffOptions tiffOptions) {
        int height = (int) tiffOptions.getImageLength();
        long optionsRows = tiffOptions.getRowsPerStrip();
        int rowsPerStrip;
        if ((optionsRows & 0xFFFFFFFFL) > Integer.MAX_VALUE) {
            rowsPerStrip = Integer.MAX_VALUE;
        } else {
            rowsPerStrip = (int) optionsRows;
        }

        if (rowsPerStrip == 0 || rowsPerStrip > height) {
            rowsPerStrip = height;
        }

        return rowsPerStrip;
    }

    /**
     * Only photometric values 0 and 1 (gray maps) and 3 (palette) get a table; all other values
     * return null. That is enough because createConverter hands the table only to the lookup
     * converter, which it builds for those same three values.
     */
    public static int[][] buildLutTable(TiffOptions options) {
        int[][] lut = null;
        switch (options.getPhotometric()) {
            case 0:
            case 1:
                lut = buildBWMap(options);
                break;
            case 3:
                lut = buildPalete(options);
                break;
            default:
                break;
        }

        return lut;
    }

    /**
     * Dispatches on the photometric value: -1 copies raw bytes, 0, 1 and 3 use the lookup table, 2
     * is RGB (the 64-bit factory when use64BitLoader is set), 5 is CMYK only when no ink names are
     * set, 6 is YCbCr and 8 is CIELab. Factories return null for layouts they do not handle, and
     * every null here becomes a TiffImageException, so a caller never gets a null converter back.
     */
    public final IRawDataToColorConverter createConverter(TiffOptions options, int[][] lut, Rectangle fullDesiredArea,
                                                    boolean use64BitLoader) {
        IRawDataToColorConverter converter = null;
        switch (options.getPhotometric()) {
            case -1:
                converter = new RawConverter(options.getBitsPerPixel(), width, height, fullDesiredArea.Clone());
                break;
            case 0:
            case 1:
            case 3:
                converter = createLutConverter(options, lut, fullDesiredArea.Clone(), use64BitLoader);
                break;
            case 2:
                if (use64BitLoader) {
                    converter = createRgbConverter64(options, fullDesiredArea.Clone());
                } else {
                    converter = createRgbConverter(options, fullDesiredArea.Clone());
                }
                break;
            case 5:
                // CMYK data with ink names set gets no converter and ends in the exception below.
                if (options.getInkNames() == null) {
                    converter = createCmykConverter(options, fullDesiredArea.Clone());
                }
                break;
            case 6:
                converter = createYCbCrConverter(options, fullDesiredArea.Clone());
                break;
            case 8:
                converter = createCielabConverter(options, fullDesiredArea.Clone());
                break;
            default:
                break;
        }

        // Reached for an unknown photometric value, CMYK with ink names, or any layout a factory
        // could not match, such as RGB with only two channels.
        if (converter == null) {
            throw new TiffImageException("The specified Tiff file format options are not supported. Cannot create raw data to color data converter.");
        }

        return converter;
    }

    /**
     * Composites the pixels colors[colorsOffset] to colors[colorsOffset + fullPixelsCount - 1]
     * over the background in place, treating color as not premultiplied. Fully transparent pixels
     * become the background color, opaque pixels are left alone, and the rest mix as c * a / 255 +
     * bg * (255 - a) / 255 with opaque alpha. For red 200 at alpha 128 over background red 0 the
     * result is 25600 / 255 = 100.
     */
    protected void applyAlphaBlending(int[] colors, int colorsOffset, int fullPixelsCount) {
        // The end index is exclusive, so a count of 0 leaves the array untouched.
        int lastColorIndex = colorsOffset + fullPixelsCount;
        for (int i = colorsOffset; i < lastColorIndex; i++) {
            // Alpha is the top byte of the ARGB int; the mask removes the sign bits that the
            // arithmetic shift copies in for alpha 128 and above.
            int alpha = (colors[i] >> 24) & 0xff;
            if (alpha == 0) {
                // no need to calculate color for transparent pixels
                colors[i] = backgroundColor;
            } else if (alpha != 255) {
                // note, non premultiplied components
                int red = (colors[i] >> 16) & 0xff;
                int green = (colors[i] >> 8) & 0xff;
                int blue = colors[i] & 0xff;

                red = (byte) (red * alpha / 255 + backgroundRed * (255 - alpha) / 255) & 0xff;
                green = (byte) (green * alpha / 255 + backgroundGreen * (255 - alpha) / 255) & 0xff;
                blue = (byte) (blue * alpha / 255 + backgroundBlue * (255 - alpha) / 255) & 0xff;

                int minColorValue = 0;
                int maxColorValue = 255;
                if (red < minColorValue) {
                    red = minColorValue;
                } else if (red > maxColorValue) {
                    red = maxColorValue;
                }

                if (green < minColorValue) {
                    green = minColorValue;
                } else if (green > maxColorValue) {
                    green = maxColorValue;
                }

                if (blue < minColorValue) {
                    blue = minColorValue;
                } else if (blue > maxColorValue) {
                    blue = maxColorValue;
                }

                // Mixed pixels always come out fully opaque, since the background fills the part
                // the pixel leaves transparent.
                colors[i] = 0xff000000
                        | red << 16
                        | green << 8
                        | blue;
            }
        }
    }

    /**
     * Same compositing for longs with 16 bits per channel in A, R, G, B order from the top. Each
     * background byte is widened by repeating it, so red 0x80 becomes 0x8080, and the mix uses
     * 65535 as full scale: red 0xFFFF at alpha 0x8000 over background 0 gives 65535 * 32768 /
     * 65535 = 32768.
     */
    protected void applyAlphaBlending64(long[] colors, int colorsOffset, int fullPixelsCount) {
        int minColorValue = 0;
        int maxColorValue = 65535;
        int lastColorIndex = colorsOffset + fullPixelsCount;
        long bkR = (backgroundRed << 8) | backgroundRed;
        long bkG = (backgroundGreen << 8) | backgroundGreen;
        long bkB = (backgroundBlue << 8) | backgroundBlue;
        // Built once per call: the opaque background in the 16-bit layout, written for every pixel
        // whose alpha is 0.
        long backgroundColor64 = 0xffff000000000000L | bkR << 32 | bkG << 16 | bkB;
        for (int i = colorsOffset; i < lastColorIndex; i++) {
            // Alpha is the top 16 bits of the long; the mask drops the sign bits of the shift.
            long alpha = (colors[i] >> 48) & 0xffff;
            if (alpha == 0) {
                // no need to calculate color for transparent pixels
                colors[i] = backgroundColor64;
            } else if (alpha != 65535) {
                // note, non premultiplied components
                long r = (colors[i] >> 32) & 0xffff;
                long g = (colors[i] >> 16) & 0xffff;
                long b = colors[i] & 0xffff;

                // Each product is at most 65535 * 65535, well inside long range, so the mix cannot
                // overflow.
                r = (r * alpha / 65535 + bkR * (65535 - alpha) / 65535);
                g = (g * alpha / 65535 + bkG * (65535 - alpha) / 65535);
                b = (b * alpha / 65535 + bkB * (65535 - alpha) / 65535);

                if (r < minColorValue) {
                    r = minColorValue;
                } else if (r > maxColorValue) {
                    r = maxColorValue;
                }

                if (g < minColorValue) {
                    g = minColorValue;
                } else if (g > maxColorValue) {
                    g = maxColorValue;
                }

                if (b < minColorValue) {
                    b = minColorValue;
                } else if (b > maxColorValue) {
                    b = maxColorValue;
                }

                // The result is opaque with all three color fields replaced.
                colors[i] = 0xffff000000000000L | r << 32 | g << 16 | b;
            }
        }
    }

    /**
     * Rewrites count bytes from offset in place, each through TiffUtils.ByteReversalLUT indexed by
     * its unsigned value. A count of 0 or less leaves the buffer unchanged; the caller must make
     * sure offset + count stays inside the buffer.
     */
    public static void reverseBits(byte[] buffer, int offset, int count) {
        while (count-- > 0) {
            buffer[offset] = TiffUtils.ByteReversalLUT[buffer[offset] & 0xff];
            offset++;
        }
    }

    /**
     * Builds the palette lookup for the lookup converters. For the unpacking case, row i lists the
     * colors of every sample packed in a byte (or 16-bit word) with value i, first sample from the
     * highest bits. With predictor 2 or other depths it returns one row that maps a sample value
     * straight to its color, for converters that rebuild the sample first.
     */
    public static int[][] buildPalete(TiffOptions options) {
        int bitsPerSample = options.getBitsPerPixel();
        validateLutBitsPerSample(bitsPerSample);
        // Samples per byte: 8 for 1 bit, 4 for 2 bits, 2 for 4 bits and 1 for 8 bits; deeper
        // samples give 0 here, and 16 bits is overridden just below.
        int valuesPerByte = 8 / bitsPerSample;
        int lutLength = 256;
        int sampleBits = 8;

        // 16-bit samples span two whole bytes, so they index a 65536-row table with one entry per
        // row.
        if (bitsPerSample == 16) {
            valuesPerByte = 1;
            lutLength = 65536;
            sampleBits = 16;
        }
        // the color map must hold 2**(bits per sample) entries
        int lutRange = Operators.castToInt32(msMath.pow(2.0, bitsPerSample), 14);
        IColorPalette palette = options.getPalette();
        if (palette == null) {
            throw new TiffImageException("The color map is not defined in the palettized image.");
        }

        // The palette must match the depth exactly: 4 bits per sample needs 16 entries and 8 bits
        // needs 256.
        if (palette.getEntriesCount() != lutRange) {
            throw new TiffImageException("Color map entries must contain 2**(bits per sample) values.");
        }

        // One ARGB color per palette index, in palette order.
        int[] colorMapData = palette.getArgb32Entries();

        int[][] lut;
        // Only depths that divide a byte evenly, or 16, can be unpacked per byte. Other depths,
        // and predictor 2 images whose stored values are differences that must be summed first,
        // get the flat single-row table.
        boolean validBits = bitsPerSample == 1 || bitsPerSample == 2 || bitsPerSample == 4 || bitsPerSample == 8
                || bitsPerSample == 16;
        if (options.getPredictor() != 2 && validBits) {
            lut = new int[lutLength][];

            // Mask for one sample, e.g. 0x3 for 2 bits and 0xF for 4 bits.
            int mask = (1 << bitsPerSample) - 1;

            for (int i = 0; i < lutLength; i++) {
                lut[i] = new int[valuesPerByte];
                for (int j = 0; j < valuesPerByte; j++) {
                    // Shift binds tighter than the mask, so this is (i >> (sampleBits - (j + 1) *
                    // bitsPerSample)) & mask. With 2 bits per sample and i = 0xD2 (binary 11 01 00
                    // 10) the four entries are palette colors 3, 1, 0 and 2.
                    int index = i >> sampleBits - ((j + 1) * bitsPerSample) & mask;
                    lut[i][j] = colorMapData[index];
                }
            }
        } else {
            // Flat table: lut[0][v] is the color of sample value v, copied entry by entry from the
            // palette.
            lut = new int[1][];
            lut[0] = new int[lutRange];
            for (int i = 0; i < lutRange; i++) {
                lut[0][i] = colorMapData[i];
            }
        }

        return lut;
    }

    /**
     * Both table builders call this before computing 2**bitsPerSample and 8 / bitsPerSample, so a
     * zero depth ends in a TiffImageException instead of a division error.
     */
    private static void validateLutBitsPerSample(int bitsPerSample) {
        // the table holds 2**(bits per sample) entries, which must fit into an array
        if (bitsPerSample <= 0 || bitsPerSample >= Integer.SIZE - 1) {
            throw new TiffImageException("The bits per sample value is out of the supported range.");
        }
    }

    /**
     * Builds the gray lookup: 2**bitsPerSample opaque grays spaced evenly over 0..255, rising from
     * black for photometric 1 and falling from white otherwise, then packs them per byte like
     * buildPalete. With 2 bits and photometric 1 the step is 255 / 3 = 85, giving 0, 85, 170 and
     * 255; photometric 0 gives 255, 170, 85 and 0.
     */
    private static int[][] buildBWMap(TiffOptions options) {
        int bitsPerSample = options.getBitsPerPixel();
        validateLutBitsPerSample(bitsPerSample);
        int tableValues = Operators.castToInt32(msMath.pow(2.0, bitsPerSample), 14); // 2**bitsPerSample values

        int perByteValues = 8 / bitsPerSample; // values packed in one byte
        // 16bit images have values shifted to 16bit; 8 bit images to 8bit
        double valueDithering = 1.0;
        int lutLength = 256;
        int sampleBits = 8;
        int minValue = 255;
        // For 16-bit samples the walk runs on a 0..65535 scale and each value is divided by 257
        // before rounding, so the step is 255 * 257 / 65535 = 1 per sample and 65535 maps to 255.
        if (bitsPerSample == 16) {
            valueDithering = 257.0;
            perByteValues = 1;
            lutLength = 65536;
            sampleBits = 16;
            minValue = 65536;
        }

        int[] colorTable = new int[tableValues];
        // Distance between neighboring gray levels, negative for a falling scale; photometric 1
        // flips the sign and starts the walk at 0.
        double shift = -1.0 * (255.0 * valueDithering) / (tableValues - 1);
        if (options.getPhotometric() == 1) {
            minValue = 0;
            shift *= -1.0;
        }

        double value = (double) minValue;
        for (int i = 0; i < tableValues; i++) {
            // Adding 0.5 before the conversion rounds to the nearest level instead of always
            // rounding down.
            int colorValue = Operators.castToInt32(value / valueDithering + 0.5, 14);

            // The gray goes into red, green and blue with full alpha, so 85 becomes 0xFF555555.
            int argb = colorValue << 8
                    | colorValue << 16
                    | colorValue
                    | 0xff000000;
            colorTable[i] = argb;
            value += shift;
        }

        int[][] lut;
        boolean validBits = bitsPerSample == 1 || bitsPerSample == 2 || bitsPerSample == 4 || bitsPerSample == 8
                || bitsPerSample == 16;
        // Same packing as in buildPalete: predictor images and depths other than 1, 2, 4, 8 and 16
        // get the flat color table as their only row.
        if (options.getPredictor() != 2 && validBits) {
            lut = new int[lutLength][];

            int mask = (1 << bitsPerSample) - 1;

            // For 1, 2, 4 and 8 bits lutLength is 256 so i covers every byte value; for 16 bits it
            // covers every 16-bit value with one sample each.
            for (int i = 0; i < lutLength; i++) {
                lut[i] = new int[perByteValues];
                for (int j = 0; j < perByteValues; j++) {
                    int index = i >> sampleBits - ((j + 1) * bitsPerSample) & mask;
                    lut[i][j] = colorTable[index];
                }
            }
        } else {
            lut = new int[1][];
            lut[0] = colorTable;
        }

        return lut;
    }

    /**
     * Picks the lookup converter by depth: 16 bits reads two-byte indices in the file byte order,
     * 1, 2, 4 and 8 bits index per-byte rows, and any other depth goes through a channel
     * extractor. The predictor variants receive only lut[0], which is the flat table the builders
     * produce for predictor images. A null table fails right away because every branch below
     * indexes it.
     */
    private IRawDataToColorConverter createLutConverter(TiffOptions options, int[][] lut, Rectangle fullDesiredArea,
                                                        boolean use64BitLoader) {
        if (lut == null) {
            throw new ArgumentNullException("lut");
        }

        IRawDataToColorConverter converter = null;

        // override width and height by tile values

        int width = IsTiled ? TileWidth : this.width;
        int height = IsTiled ? TileHeight : getHeight();

        // The 16-bit path indexes a 65536-row table, so buildPalete or buildBWMap must have been
        // called with the same options.
        if (options.getBitsPerPixel() == 16) {
            if (options.getPredictor() == 2) {
                converter = new LutColorConverter16Predictor(options.getBitsPerPixel(), width, height, lut[0],
                        fullDesiredArea.Clone(), options.getByteOrder());
            } else {
                converter = new LutColorConverter16(options.getBitsPerPixel(), width, height, lut,
                        fullDesiredArea.Clone(), options.getByteOrder(), use64BitLoader);
            }
        } else if (options.getBitsPerPixel() == 1 || options.getBitsPerPixel() == 2 || options.getBitsPerPixel() == 4
                || options.getBitsPerPixel() == 8) {
            if (options.getPredictor() == 2) {
                converter = new LutColorConverterPredictor(options.getBitsPerPixel(), width, height, lut[0],
                        fullDesiredArea.Clone());
            } else {
                converter = new LutColorConverter(options.getBitsPerPixel(), width, height, lut, fullDesiredArea.Clone());
            }
        } else {
            // general case for any depth
            int[] bitsPerSample = options.getBitsPerSample();
            // The generic path takes one channel only: 12-bit gray with bits per sample {12} is
            // accepted, while {12, 12} is rejected with the channel count in the message.
            if (bitsPerSample.length != 1) {
                throw new TiffImageException(StringExtensions.concat(new String[]{
                        "The grayscale color converter supports only single channel. Found ",
                        Int32Extensions.toString(bitsPerSample.length), " channels instead."}));
            }
            // A conversion factor of 1 leaves extracted samples unscaled, so each sample is used
            // directly as an index into lut[0].
            converter = new GrayscaleColorConverter(options.getBitsPerPixel(), width, height, lut[0],
                    fullDesiredArea.Clone(),
                    createChannelExtractor(options, bitsPerSample, new double[]{1}));
        }

        return converter;
    }

	/**
	 * Channel extractor for predictor 2 data: each extracted channel is added, modulo 256, to the
	 * same channel of the previous pixel, and the sum is kept for the next pixel. The converters
	 * that use it call clear at each row start, so the sums begin at zero on every row.
	 */
	private static class ChannelExtractorPredictor extends ChannelExtractor {
		private final byte[] predictedValues;

		/**
		 * One running byte per channel, all starting at zero.
		 */
		public ChannelExtractorPredictor(final int[] channelBits, final double[] channelConversionFunction) {
			super(channelBits, channelConversionFunction);
			this.predictedValues = new byte[channelBits.length];
		}

		@Override
		public void clear() {
			// Clears the running sums as well as the partial-bit state of the base class; clearing
			// only one would mix rows.
			for (int i = 0; i < this.predictedValues.length; i++) {
				this.predictedValues[i] = 0;
			}

			super.clear();
		}

		/**
		 * The previous sum as unsigned 0..255, so the addition in extractChannels does not see a
		 * negative byte.
		 */
		@Override
		protected int getPredictorValue(final int channelID) {
			return (int) this.predictedValues[channelID] & 0xFF;
		}

		@Override
		protected void setPredictorValue(final int channelID, final byte value) {
			this.predictedValues[channelID] = value;
		}

		/**
		 * Unlike the base class, which only moves its bit position, skipped pixels are decoded
		 * here so the running sums are right when the first wanted pixel arrives. A null output
		 * array makes extractChannels update the sums without storing channels.
		 */
		@Override
		public void skipBytes(final byte[] data, int offset, final int startingBit, final int fullPixelsCount) {
			final int[] referenceToOffset = new int[]{
				offset
			};
			extractChannels(null, data, referenceToOffset, startingBit, fullPixelsCount);
			offset = referenceToOffset[0];
		}
	}



	
	
	
	
	

	/**
	 * Creates RGB converter or returns null.
	 * 
	 * @param options
	 *            Options.
	 * @param fullDesiredArea
	 *            Full desired area.
	 * @return RGB converter or null if converter could not be created.
	 */
	private IRawDataToColorConverter createRgbConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		IRawDataToColorConverter converter = null;
		final int[] bitsPerSample = options.getBitsPerSample();
		final int bitsPerPixel = options.getBitsPerPixel();
		// Converters work on one strip or tile at a time, so tiled images use the tile size as the
		// converter's width and height.
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();

		// Four or more channels: alpha storage 1 selects converters that divide color by alpha,
		// while 0 and 2 keep the stored color and alpha bytes as they are; any other alpha storage
		// value leaves converter null.
		if (bitsPerSample.length >= 4) {
			if (options.getAlphaStorage() == 1) {
				// The fast path needs 8-bit first four channels and whole-byte pixels. Extra
				// channels are stepped over because the stride is bitsPerPixel / 8: five 8-bit
				// channels give a stride of 5 with the fifth byte ignored.
				if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 && (bitsPerSample[0] & 0xFFFF) == 8
						&& (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8
						&& (bitsPerSample[3] & 0xFFFF) == 8) {
					if (options.getPredictor() == 2) {
						converter = new RgbaAssociatedConverter4FastPredictor(
								bitsPerPixel, width, height, fullDesiredArea.Clone());
					} else {
						converter = new RgbaAssociatedConverter4Fast(bitsPerPixel,
								width, height, fullDesiredArea.Clone());
					}
				} else if (bitsPerPixel == 64 && (bitsPerSample[0] & 0xFFFF) == 16
						&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16
						&& (bitsPerSample[3] & 0xFFFF) == 16) {
					// This branch needs exactly 64 bits of four 16-bit channels and reduces them
					// to 8-bit ARGB ints; 16-bit output for the same data comes from
					// createRgbConverter64.
					if (options.getPredictor() == 2) {
						converter = new RgbaAssociatedConverter4FastPredictor64To32Bpp(
								bitsPerPixel, width, height, fullDesiredArea.Clone(),
								this.options.getByteOrder());
					} else {
						converter = new RgbaAssociatedConverter4Fast64To32Bpp(bitsPerPixel,
								width, height, fullDesiredArea.Clone(),
								this.options.getByteOrder());
					}
				} else {
					// Any other depths, such as 4 bits per channel, use the bit-level channel
					// extractor, which scales each channel to 0..255 before the alpha division.
					converter = new RgbaAssociatedConverter4(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), createChannelExtractor(options,
									bitsPerSample,
									createRgbChannelConversionFunction(bitsPerSample)));
				}
			} else if (options.getAlphaStorage() == 2
					|| options.getAlphaStorage() == 0) {
				// Same layout tests as the alpha storage 1 branch, but these converters copy the
				// fourth channel into alpha without dividing color by it.
				if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 && (bitsPerSample[0] & 0xFFFF) == 8
						&& (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8
						&& (bitsPerSample[3] & 0xFFFF) == 8) {
					if (options.getPredictor() == 2) {
						converter = new RgbConverter4FastPredictor(bitsPerPixel, width, height,
								fullDesiredArea.Clone());
					} else {
						converter = new RgbConverter4Fast(bitsPerPixel, width, height,
								fullDesiredArea.Clone());
					}
				} else if (bitsPerPixel == 64 && (bitsPerSample[0] & 0xFFFF) == 16
						&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16
						&& (bitsPerSample[3] & 0xFFFF) == 16) {
					if (options.getPredictor() == 2) {
						converter = new RgbaConverter4FastPredictor64To32Bpp(bitsPerPixel,
								width, height, fullDesiredArea.Clone(),
								this.options.getByteOrder());
					} else {
						converter = new RgbaConverter4Fast64To32Bpp(bitsPerPixel, width,
								height, fullDesiredArea.Clone(), this.options.getByteOrder());
					}
				} else {
					converter = new RgbConverter4(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), createChannelExtractor(options, bitsPerSample,
									createRgbChannelConversionFunction(bitsPerSample)));
				}
			}
		} else if (bitsPerSample.length >= 3) {
			// Three channels without alpha: the fast byte path, the 48-bit path that reduces
			// 16-bit channels to 8 bits, or generic extraction. Fewer than three channels fall
			// through and return null.
			if (bitsPerPixel >= 24 && bitsPerPixel % 8 == 0 && (bitsPerSample[0] & 0xFFFF) == 8
					&& (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new RgbConverter3FastPredictor(bitsPerPixel, width, height,
							fullDesiredArea.Clone());
				} else {
					converter = new RgbConverter3Fast(bitsPerPixel, width, height,
							fullDesiredArea.Clone());
				}
			} else if (bitsPerPixel == 48 && (bitsPerSample[0] & 0xFFFF) == 16
					&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16) {
				if (options.getPredictor() == 2) {
					converter = new RgbConverter3FastPredictor48To24Bpp(bitsPerPixel, width,
							height, fullDesiredArea.Clone(), this.options.getByteOrder());
				} else {
					converter = new RgbConverter3Fast48To24Bpp(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), this.options.getByteOrder());
				}
			} else {
				converter = new RgbConverter3(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), createChannelExtractor(options,
								bitsPerSample, createRgbChannelConversionFunction(bitsPerSample)));
			}
		}

		return converter;
	}

	/**
	 * Creates 16 bits per sample RGB converter.
	 * 
	 * @param options
	 *            Options.
	 * @param fullDesiredArea
	 *            Full desired area.
	 * @return RGB converter.
	 * @throws TiffImageException
	 *             if the bits per sample are not supported.
	 */
	private IRawDataToColorConverter createRgbConverter64(
			final TiffOptions options, final Rectangle fullDesiredArea) {
		IRawDataToColorConverter converter = null;
		final int[] bitsPerSample = options.getBitsPerSample();
		final int bitsPerPixel = options.getBitsPerPixel();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : this.height;

		// Chosen only for 64-bit output: accepts exactly three or four 16-bit channels, kept at 16
		// bits per channel in longs. Alpha storage 1 selects the converter that divides color by
		// alpha; three-channel pixels get opaque alpha. Unlike createRgbConverter, four channels
		// must be exactly four.
		if (bitsPerSample.length == 4 && (bitsPerSample[0] & 0xFFFF) == 16
				&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16
				&& (bitsPerSample[3] & 0xFFFF) == 16) {
			if (options.getAlphaStorage() == 1) {
				if (options.getPredictor() == 2) {
					converter = new RgbaAssociatedConverter4FastPredictor64(bitsPerPixel,
							width, height, fullDesiredArea.Clone(), this.options.getByteOrder());
				} else {
					converter = new RgbaAssociatedConverter4Fast64(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), this.options.getByteOrder());
				}
			} else if (options.getPredictor() == 2) {
				converter = new RgbConverter4FastPredictor64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			} else {
				converter = new RgbConverter4Fast64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			}
		} else if (bitsPerSample.length == 3 && (bitsPerSample[0] & 0xFFFF) == 16
				&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16) {
			if (options.getPredictor() == 2) {
				converter = new RgbConverter3FastPredictor64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			} else {
				converter = new RgbConverter3Fast64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			}
		}

		if (converter == null) {
			// Lists every channel depth, comma separated, so three 8-bit channels give
			// "Unsupported bits per sample (8, 8, 8)."
			String error = "Unsupported bits per sample (";
			for (int i = 0; i < bitsPerSample.length; i++) {
				error = StringExtensions.plusEqOperator(error, bitsPerSample[i]);
				if (i < bitsPerSample.length - 1) {
					error = StringExtensions.plusEqOperator(error, ", ");
				}
			}

			error = StringExtensions.plusEqOperator(error, ").");
			throw new TiffImageException(error);
		}

		return converter;
	}

	/**
	 * Returns null, which createConverter turns into an exception, for layouts it does not handle:
	 * alpha storage 1 without 8-bit whole-byte channels, fewer than four channels, or alpha
	 * storage 2 without at least five 8-bit channels. Every converter gets the ICC profile from
	 * the options; with a profile the four-channel converters pack raw CMYK instead of RGB, and
	 * the five-channel ones refuse it.
	 */
	private IRawDataToColorConverter createCmykConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		IRawDataToColorConverter converter = null;
		final int[] channelBits = options.getBitsPerSample();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();

		// Alpha storage 1: color divided by alpha, and only the fast 8-bit whole-byte layout is
		// supported.
		if (options.getAlphaStorage() == 1
				&& channelBits.length >= 4) {
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 32 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8
					&& (channelBits[3] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new CmykAssociatedConverter4FastPredictor(
							options.getIccProfileInternal(), options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone());
				} else {
					converter = new CmykAssociatedConverter4Fast(options.getIccProfileInternal(),
							options.getBitsPerPixel(), width, height, fullDesiredArea.Clone());
				}
			}
		} else if (options.getAlphaStorage() == 0
				&& channelBits.length >= 4) {
			// Alpha storage 0: the fast byte path when the first four channels are 8 bits,
			// otherwise generic extraction with each channel scaled to 0..255 before the CMYK
			// formula.
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 32 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8
					&& (channelBits[3] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new CmykConverter4FastPredictor(
							options.getIccProfileInternal(), options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone());
				} else {
					converter = new CmykConverter4Fast(options.getIccProfileInternal(),
							options.getBitsPerPixel(), width, height, fullDesiredArea.Clone());
				}
			} else {
				// The generic path is sized to the tile when the image is tiled, like the fast
				// paths.
				converter = new CmykConverter4(options.getIccProfileInternal(),
						options.getBitsPerPixel(), width, height,
						fullDesiredArea.Clone(), createChannelExtractor(options,
								channelBits, createRgbChannelConversionFunction(channelBits)));
			}
		} else if (options.getAlphaStorage() == 2
				&& channelBits.length > 4 && (channelBits[0] & 0xFFFF) == 8
				&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8
				&& (channelBits[3] & 0xFFFF) == 8 && (channelBits[4] & 0xFFFF) == 8) {
			// Alpha storage 2 with a fifth 8-bit channel: that channel is copied into alpha and
			// color is not divided by it.
			if (options.getPredictor() == 2) {
				converter = new CmykaConverter5FastPredictor(
						options.getIccProfileInternal(), options.getBitsPerPixel(), width,
						height, fullDesiredArea.Clone());
			} else {
				converter = new CmykaConverter5Fast(options.getIccProfileInternal(),
						options.getBitsPerPixel(), width, height, fullDesiredArea.Clone());
			}
		}

		return converter;
	}

	/**
	 * Only alpha storage 0 with at least three channels is handled. Whole-byte 8-bit pixels take
	 * the fast path, other depths go through the extractor with channels scaled to 0..255, and
	 * everything else returns null.
	 */
	private IRawDataToColorConverter createCielabConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		IRawDataToColorConverter converter = null;
		final int[] channelBits = options.getBitsPerSample();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();
		if (channelBits.length >= 3
				&& options.getAlphaStorage() == 0) {
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 24 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new CielabConverter3FastPredictor(options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone());
				} else {
					converter = new CielabConverter3Fast(options.getBitsPerPixel(), width,
							height, fullDesiredArea.Clone());
				}
			} else {
				// Like the CMYK generic path, this uses the tile size when the image is tiled.
				converter = new CielabConverter3(options.getBitsPerPixel(), width,
						height, fullDesiredArea.Clone(),
						createChannelExtractor(options, channelBits,
								createRgbChannelConversionFunction(channelBits)));
			}
		}

		return converter;
	}

	/**
	 * Same selection as for CIELab: only alpha storage 0 with at least three channels, fast 8-bit
	 * path or extractor. The converters also receive the options.
	 */
	private IRawDataToColorConverter createYCbCrConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		IRawDataToColorConverter converter = null;
		final int[] channelBits = options.getBitsPerSample();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();
		if (channelBits.length >= 3
				&& options.getAlphaStorage() == 0) {
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 24 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new YCbCrConverter3FastPredictor(options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone(), options);
				} else {
					converter = new YCbCrConverter3Fast(options.getBitsPerPixel(), width,
							height, fullDesiredArea.Clone(), options);
				}
			} else {
				converter = new YCbCrConverter3(options.getBitsPerPixel(), width,
						height, fullDesiredArea.Clone(), options,
						createChannelExtractor(options, channelBits,
								createRgbChannelConversionFunction(channelBits)));
			}
		}

		return converter;
	}

	/**
	 * Creates RGB channel conversion function.
	 * 
	 * @param channelBits
	 *            Channel bits.
	 * @return RGB channel conversion function.
	 */
	private double[] createRgbChannelConversionFunction(final int[] channelBits) {
		// One factor per channel: 255 / (2**bits - 1), which maps the channel's largest value to
		// 255. That gives 1.0 for 8 bits, 17.0 for 4 bits and 255.0 for 1 bit.
		final double[] channelConversionFunction = new double[channelBits.length];
		final double maxByte = 255.0;
		for (int i = 0; i < channelConversionFunction.length; i++) {
			channelConversionFunction[i] = maxByte
					/ (msMath.pow(2.0, (channelBits[i] & 0xFFFF)) - 1.0);
		}

		return channelConversionFunction;
	}

	/**
	 * Creates channel extractor.
	 * 
	 * @param options
	 *            Options.
	 * @param channelBits
	 *            Channel bits.
	 * @param channelConversionFunction
	 *            Channel conversion function.
	 * @return Channel extractor.
	 */
	private IChannelExtractor createChannelExtractor(final TiffOptions options,
			final int[] channelBits, final double[] channelConversionFunction) {
		IChannelExtractor extractor;
		// Predictor 2 needs per-channel running sums, which only the predictor extractor keeps.
		// Each call builds a new extractor, so each converter has its own sums.
		if (options.getPredictor() == 2) {
			extractor = new ChannelExtractorPredictor(channelBits,
					channelConversionFunction);
		} else {
			extractor = new ChannelExtractor(channelBits, channelConversionFunction);
		}

		return extractor;
	}


    /**
     * Base of all converters: tracks the absolute bit position in the current strip or tile, whose
     * rows are padded to whole bytes, across any number of convert calls that each pass the next
     * chunk. It skips what lies outside the desired rectangle, carries a split pixel over to the
     * next chunk, and passes runs of whole pixels within one row to fillPixels. Converters that
     * keep per-row state override onLineStarted and skipPixels so skipped pixels still update that
     * state.
     */
    public static abstract class Converter implements IRawDataToColorConverter {
        private final int bitsCount;
        private final int width;
        private final int height;
        /**
         * Row length in bits, rounded up to a whole byte: width 3 at 1 bit per pixel gives 8, and
         * width 10 at 24 bits gives 240.
         */
        private final long bitsPerLine;
        /**
         * Padding bits at the end of each row, 0 when rows end on a byte boundary; width 3 at 1
         * bit gives 5.
         */
        private final long overflowBits;
        /**
         * Either a copy of bytes holding a pixel split across chunks, or a reference to the
         * caller's chunk holding whole pixels that did not fit in the output; incompleteOffset,
         * incompleteEndOffset, incompleteBitStart and incompleteBitsLeft locate the bits within
         * it.
         */
        private byte[] incompleteData;
        private int incompleteEndOffset;
        private int incompleteOffset;
        private int incompleteBitStart;
        private long incompleteBitsLeft;
        /**
         * Bytes still to drop before any pixel is decoded, such as the rows above the desired
         * area; convert consumes them before anything else.
         */
        private int skipBytesCount;
        /**
         * Absolute bit where the next wanted pixel starts. skipBytes recomputes it only once
         * currentBit has reached it, so a target set in one chunk carries over to the next.
         */
        private long desiredBit; // used in skipping operations
        private Rectangle fullDesiredArea = new Rectangle();
        /**
         * Sum of endOffset over every convert call.
         */
        private int processedBytes;
        /**
         * Absolute bit of the next pixel to decode, counted from row 0 over padded rows; x and y
         * are always derived from it.
         */
        private long currentBit;

        /**
         * The initial skip is the bytes of every row above the desired area: top 2 with 240-bit
         * rows gives 60 bytes.
         */
        protected Converter(int bitsCount, int width, int height, Rectangle fullDesiredArea) {
            this.width = width;
            this.height = height;
            final long fullBitsPerRow = (long) this.width * bitsCount;
            this.overflowBits = (8L - fullBitsPerRow % 8L) % 8L;
            this.bitsPerLine = ((fullBitsPerRow + 7L) / 8L) * 8L;
            this.bitsCount = bitsCount;
            fullDesiredArea.CloneTo(this.fullDesiredArea);
            this.skipBytesCount = (int) (this.fullDesiredArea.getTop() * this.bitsPerLine / 8L);
        }

        /**
         * Splits currentBit into row and pixel column: with 240-bit rows and 24 bits per pixel,
         * bit 528 is row 2, column 2.
         */
        public final Point getCurrentLocation() {
            int y = (int) (this.currentBit / this.bitsPerLine);
            int x = (int) (this.currentBit % this.bitsPerLine / this.bitsCount);
            return new Point(x, y);
        }

        public final int getProcessedBytes() {
            return this.processedBytes;
        }

        protected final int getBitsCount() {
            return this.bitsCount;
        }

        public final boolean hasIncompleteData() {
            return this.incompleteData != null;
        }

        /**
         * Converts pixels left pending by a convert call that stopped because colors was full,
         * then storeBytes records what is still left. It does nothing when less than a whole pixel
         * is pending, and it must run before the next convert, which throws a FrameworkException
         * otherwise.
         */
        public final void fillLeftValues(Object colors, int colorsLength, int[] colorsOffset) {
            if (this.incompleteData == null
                    || this.incompleteBitsLeft < this.bitsCount) {
                return;
            }

            convertColors(colors, colorsLength, colorsOffset,
                    this.incompleteData,
                    this.incompleteOffset, this.incompleteEndOffset);
        }

        /**
         * Places the position at pixel (x, y) and cancels any pending skip, so the next byte
         * passed to convert is read as that pixel's first bit.
         */
        public final void setInitialXYPositionExact(int x, int y) {
            this.currentBit = y * this.bitsPerLine + (long) x * this.bitsCount;
            this.skipBytesCount = 0;
        }

        /**
         * Places the position at the start of row rowIndex and recomputes the skip as the bytes
         * from that row to the top of the desired area: with 240-bit rows, rowIndex 8 and top 10
         * give 60 bytes. A rowIndex below the top gives a negative count, which convert treats as
         * nothing to skip.
         */
        public final void setInitialRowIndex(int rowIndex) {
            this.currentBit = rowIndex * this.bitsPerLine;
            this.skipBytesCount = (int) (((long) this.fullDesiredArea.getTop() - rowIndex) * this.bitsPerLine / 8L);
        }

        /**
         * Consumes data[0..endOffset) as the next chunk: first the pending skip, or else
         * completion of a pixel split across chunks, then bulk conversion of whatever remains.
         * Only one of the first two steps runs per call. colorsOffset is a one-element holder
         * advanced past every pixel written.
         */
        public final void convert(byte[] data, int endOffset, Object colors, int colorsLength, int[] colorsOffset) {
            if (colors == null) {
                throw new ArgumentNullException("colors");
            }

            // At least one free output slot is required; a full array here is a caller error, not
            // a reason to buffer.
            if (colorsLength - colorsOffset[0] <= 0) {
                throw new ArgumentOutOfRangeException("colors",
                        "Cannot fill colors. Check the incoming array.");
            }

            if (endOffset < 0) {
                throw new ArgumentOutOfRangeException("endOffset",
                        "Expected positive integer.");
            }

            // Count of bytes in data already consumed before bulk conversion starts.
            int shift = 0;
            // With 60 bytes pending and a 20-byte chunk, all 20 are dropped, 40 remain for later
            // calls, and shift equals endOffset so nothing is converted.
            if (this.skipBytesCount > 0) {
                int count = msMath.min((endOffset), this.skipBytesCount);
                shift += count;
                this.currentBit += (long) (count * 8);
                this.skipBytesCount -= count;
            } else if (this.incompleteData != null) {
                // More than a whole pixel pending means fillLeftValues was skipped; continuing
                // would lose or reorder those pixels.
                if (this.incompleteBitsLeft >= this.bitsCount) {
                    throw new FrameworkException(
                            "The method Convert was called incorrectly. Method FillLeftValues should be called first as there is some data pending to fill.");
                }

                // Bytes still needed to finish the split pixel: 24-bit pixels with 8 bits held
                // need (16 + 7) / 8 = 2.
                long requiredBytes = (this.bitsCount - this.incompleteBitsLeft + 7L) / 8L;
                long count = msMath.min((long) (endOffset) - shift, requiredBytes);
                long fullCount = this.incompleteEndOffset + count;
                // A new array of the held bytes followed by the bytes taken from this chunk, so
                // the pixel's bits are contiguous for fillPixels.
                byte[] completeData = new byte[(int) fullCount];
                int i;
                for (i = 0; i < this.incompleteEndOffset; i++) {
                    completeData[i] = this.incompleteData[i];
                }

                for (; i < fullCount; i++) {
                    completeData[i] = data[shift++];
                    this.incompleteEndOffset++;
                }

                this.incompleteData = completeData;
                this.incompleteBitsLeft += count * 8;
                // Only a completed pixel is decoded. When the chunk was shorter than
                // requiredBytes, the grown buffer stays pending with shift at endOffset, and the
                // next call appends more.
                if (count == requiredBytes) {
                    int y = (int) (this.currentBit / this.bitsPerLine);
                    int x = (int) (this.currentBit % this.bitsPerLine / this.bitsCount);
                    int pixelsCount = (int) (this.incompleteBitsLeft / this.bitsCount);
                    // Capped at the row end, or at the desired area's right edge when an area is
                    // set.
                    if (this.fullDesiredArea.isEmpty()) {
                        pixelsCount = msMath.min((this.width - x), pixelsCount);
                    } else {
                        pixelsCount = msMath.min((this.fullDesiredArea.getRight() - x), pixelsCount);
                    }

                    // A pixel at column 0 starts a row, so per-row predictor state is reset before
                    // it is decoded or replayed.
                    if (x == 0) {
                        onLineStarted();
                    }

                    // Pixels left of the desired area go only to skipPixels, so predictor sums
                    // stay right without writing output.
                    if (x < this.fullDesiredArea.getLeft()) {
                        int skipPixelsCount = msMath.min((this.fullDesiredArea.getLeft() - x), pixelsCount);
                        skipPixels(completeData, this.incompleteOffset, this.incompleteBitStart, skipPixelsCount);
                        this.currentBit += (long) skipPixelsCount * this.bitsCount;
                    } else {
                        pixelsCount = msMath.min(pixelsCount, colorsLength - colorsOffset[0]);
                        fillPixels(colors, colorsOffset, completeData, this.incompleteOffset, this.incompleteBitStart,
                                pixelsCount);
                        x = x + pixelsCount;
                        // A finished row jumps to the next row's first bit, which steps over the
                        // row padding.
                        if (x == this.width) {
                            y++;
                            this.currentBit = y * this.bitsPerLine;
                        } else {
                            this.currentBit += (long) pixelsCount * this.bitsCount;
                        }
                    }

                    // If the finished pixel ended mid-byte, the last borrowed byte also holds the
                    // next pixel's first bits, so shift steps back one byte for bulk conversion to
                    // reread it at bit currentBit % 8. After a row end currentBit is byte aligned
                    // and nothing is reread.
                    if (this.currentBit % 8 > 0) {
                        shift--;
                    }

                    this.incompleteData = null;
                    this.incompleteOffset = 0;
                    this.incompleteEndOffset = 0;
                    this.incompleteBitStart = 0;
                    this.incompleteBitsLeft = 0;
                }
            }

            // Bulk conversion runs only when unconsumed bytes remain in the chunk.
            if (shift < endOffset) {
                convertColors(colors, colorsLength, colorsOffset, data, shift, endOffset);
            }

            // Counts the whole chunk, including skipped and borrowed bytes.
            this.processedBytes += endOffset;
        }

        /**
         * Hook run before the first pixel of each row is decoded or replayed; predictor converters
         * reset their running sums here.
         */
        protected void onLineStarted() {
        }

        /**
         * Hook for pixels passed over in a row that still has wanted pixels after them; stateless
         * converters ignore them, predictor converters must add their deltas.
         */
        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
        }

        /**
         * Writes fullPixelsCount pixels from data at offset and bit bitStart into colors,
         * advancing colorsOffset[0] by that count. The caller guarantees that all of them lie in
         * one row, are fully present in data and fit in colors.
         */
        protected abstract void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                           int fullPixelsCount);

        /**
         * Decodes as many whole pixels as data[offset..endOffset) and the output allow, one row
         * segment per pass, then hands the tail to storeBytes. A position at or past the image
         * bottom or right edge converts nothing and leaves the pending state unchanged.
         */
        private void convertColors(Object colors,
                                   int colorsLength,
                                   int[] colorsOffset,
                                   byte[] data,
                                   int offset, int endOffset) {
            int y = (int) (this.currentBit / this.bitsPerLine);
            int x = (int) ((this.currentBit % this.bitsPerLine) / this.bitsCount);
            if (y < this.height && x < this.width) {
                // bitStart is the bit inside the current byte where the next pixel begins;
                // bitsLeft counts the bits from there to endOffset.
                int bitStart = (int) (this.currentBit % 8);
                long bitsLeft = ((long) endOffset - offset) * 8 - bitStart;
                while ((bitsLeft >= this.bitsCount) && (colorsOffset[0] < colorsLength)) {
                    int fullPixelsCount = 0;
                    // Without a desired area every pixel is wanted, up to the end of the row.
                    if (this.fullDesiredArea.isEmpty()) {
                        fullPixelsCount = msMath.min(this.width - x, (int) (bitsLeft / this.bitsCount));
                    } else {
                        int offset2[] = {offset};
                        int x2[] = {x};
                        int y2[] = {y};
                        // skipBytes moves past unwanted bits and returns the new offset, x and y
                        // through one-element arrays. A run is decoded only when the wanted bit
                        // was reached within this chunk; otherwise the count stays 0 and the loop
                        // re-tests the remaining bits.
                        skipBytes(data, offset2, bitsLeft, x2, y2);
                        offset = offset2[0];
                        x = x2[0];
                        y = y2[0];
                        if (this.currentBit == this.desiredBit) {
                            bitStart = (int) (this.currentBit % 8);
                            fullPixelsCount = getRowPixelsCount(offset, endOffset, bitStart, x);
                        }
                    }

                    // Never writes past colorsLength; pixels that do not fit stay in data and
                    // storeBytes keeps them for fillLeftValues.
                    fullPixelsCount = msMath.min(fullPixelsCount, colorsLength - colorsOffset[0]);
                    if (fullPixelsCount > 0) {
                        if (x == 0) {
                            onLineStarted();
                        }

                        fillPixels(colors, colorsOffset, data, offset, bitStart, fullPixelsCount);
                        // Whole bytes consumed by the run: 10 pixels of 1 bit from bit 3 use (10 +
                        // 3) / 8 = 1 byte and leave the next pixel at bit 5.
                        int count = (int) (((long) fullPixelsCount * this.bitsCount + bitStart) / 8L);
                        offset += count;
                        x += fullPixelsCount;
                        this.currentBit += (long) fullPixelsCount * this.bitsCount;
                        if (x == this.width) {
                            x = 0;
                            y++;
                            // Rows are padded to whole bytes, so the row end skips the partial
                            // byte: width 3 at 1 bit ends at bit 3, the offset moves one byte and
                            // currentBit jumps 5 bits to bit 8.
                            if (this.overflowBits > 0L) {
                                offset++;
                                this.currentBit += this.overflowBits;
                            }
                        }
                    }

                    bitStart = (int) (this.currentBit % 8L);
                    bitsLeft = ((long) endOffset - offset) * 8 - bitStart;
                }

                // Keeps or drops the bits that did not form a whole pixel or did not fit in
                // colors.
                storeBytes(data, offset, endOffset, bitStart, bitsLeft, x, y);
            }
        }

        /**
         * Moves currentBit toward desiredBit as far as this chunk allows, first setting a new
         * target once the old one is reached. Example: 80-bit rows of 8-bit pixels, area left 2,
         * top 1, right 6, bottom 3. From bit 0 the target is 1 * 80 + 2 * 8 = 96; the offset moves
         * 12 bytes, and the two row-1 pixels before column 2 are replayed through skipPixels.
         */
        private void skipBytes(byte[] data, int[] offset, long bitsLeft, int[] x, int[] y) {
            // Inside the area nothing is skipped; the target is the current bit itself.
            if (this.fullDesiredArea.contains(x[0], y[0])) {
                this.desiredBit = this.currentBit;
            } else {
                if (this.currentBit >= this.desiredBit) {
                    // Above the area: target its top row at its left column.
                    if (y[0] < this.fullDesiredArea.getTop()) {
                        this.desiredBit = this.fullDesiredArea.getTop() * this.bitsPerLine
                                + this.fullDesiredArea.getLeft() * this.bitsCount;
                    } else {
                        if (y[0] >= this.fullDesiredArea.getBottom()) {
                            // At or below the bottom of the area: target the end of the image, so
                            // all remaining data is skipped.
                            this.desiredBit = this.height * this.bitsPerLine;
                        } else {
                            // Within the area's rows but left of it: jump to its left column on
                            // this row. Right of it: jump to its left column on the next row, or
                            // to the end of the image after its last row.
                            if (x[0] < this.fullDesiredArea.getLeft()) {
                                this.desiredBit = y[0] * this.bitsPerLine
                                        + this.fullDesiredArea.getLeft() * this.bitsCount;
                            } else if (y[0] + 1 == this.fullDesiredArea.getBottom()) {
                                this.desiredBit = this.height * this.bitsPerLine;
                            } else {
                                this.desiredBit = (y[0] + 1) * this.bitsPerLine
                                        + this.fullDesiredArea.getLeft() * this.bitsCount;
                            }
                        }
                    }
                }

                // Advances by whole rows first, then to the row end, then by whole pixels, each
                // step capped at desiredBit, so the position never lands mid-pixel or beyond the
                // target.
                long newCurrentBit = msMath.min(this.currentBit + bitsLeft / this.bitsPerLine * this.bitsPerLine,
                        this.desiredBit);
                bitsLeft -= (newCurrentBit - this.currentBit);
                if ((newCurrentBit % this.bitsPerLine + bitsLeft) >= this.bitsPerLine) {
                    long lineShift = this.bitsPerLine - (newCurrentBit % this.bitsPerLine);
                    long newCurrentBit2 = msMath.min(newCurrentBit + lineShift, this.desiredBit);
                    bitsLeft -= (newCurrentBit2 - newCurrentBit);
                    newCurrentBit = newCurrentBit2;
                }

                newCurrentBit = msMath.min(newCurrentBit + bitsLeft / this.bitsCount * this.bitsCount, this.desiredBit);
                int newY = (int) (newCurrentBit / this.bitsPerLine);
                int newX = (int) ((newCurrentBit % this.bitsPerLine) / this.bitsCount);
                // Distance counted between byte boundaries, so a start inside a byte still moves
                // offset by whole bytes.
                int fullBytesSkipCount = (int) ((newCurrentBit / 8L) - (this.currentBit / 8L));
                offset[0] += fullBytesSkipCount;
                // Landing part way into a wanted row means pixels between the row start (or the
                // old x) and newX were passed over; they are replayed through skipPixels so
                // predictor state matches newX. A newX of 0 needs no replay.
                if (newY >= this.fullDesiredArea.getTop() && newY < this.fullDesiredArea.getBottom()
                        && newX < this.fullDesiredArea.getRight() && newX > 0) {
                    if (y[0] < newY) {
                        // Bytes from the start of row newY to the new position. Stepping back by
                        // them finds the row's first byte, where replay starts at bit 0 after a
                        // row reset.
                        int count = (int) ((newCurrentBit - newY * this.bitsPerLine) / 8L);
                        onLineStarted();
                        skipPixels(data, offset[0] - count, 0, newX);
                    } else {
                        if (x[0] == 0) {
                            onLineStarted();
                        }

                        // Same row: replay from the old offset and bit over the newX - x pixels
                        // just skipped.
                        skipPixels(data,
                                offset[0] - fullBytesSkipCount,
                                (int) (this.currentBit % 8), newX - x[0]);
                    }
                }

                x[0] = newX;
                y[0] = newY;
                this.currentBit = newCurrentBit;
            }
        }

        /**
         * Pixels decodable now: the whole pixels left in the chunk, capped by the distance to the
         * area's right edge. For 5 bytes of 8-bit pixels from bit 0 with x 2 and right 6 this is
         * min(5, 4) = 4.
         */
        private int getRowPixelsCount(long offset, long endOffset, long bitStart, int x) {
            int leftPixels = (int) (((endOffset - offset) * 8L - bitStart) / this.bitsCount);
            int leftRowCount = this.fullDesiredArea.getRight() - x;
            return msMath.min(leftPixels, leftRowCount);
        }

        /**
         * Decides what happens to the bits after the last decoded pixel. With no bytes left the
         * pending state is cleared. With less than a pixel left the tail is copied so the next
         * convert can finish the pixel, unless the position is outside the wanted region, where
         * the bits are dropped and the rest of the row becomes a pending skip. With at least a
         * pixel left the output was full, and the chunk itself is kept.
         */
        private void storeBytes(byte[] data, int offset, int endOffset, int bitStart, long bitsLeft, int x, int y) {
            if (endOffset == offset) {
                this.incompleteData = null;
                this.incompleteEndOffset = 0;
                this.incompleteOffset = 0;
                this.incompleteBitStart = 0;
                this.incompleteBitsLeft = 0;
            } else if (bitsLeft < this.bitsCount) {
                // The tail matters when no area is set, when the position is inside the area, or
                // when it lies within the area's rows left of its right edge.
                if (this.fullDesiredArea.isEmpty()
                        || this.fullDesiredArea.contains(x, y)
                        || (y >= this.fullDesiredArea.getTop()
                        && y < this.fullDesiredArea.getBottom()
                        && x < this.fullDesiredArea.getRight())) {
                    this.incompleteEndOffset = (int) ((long) endOffset - offset);
                    this.incompleteData = new byte[this.incompleteEndOffset];
                    for (int i = 0; i < this.incompleteEndOffset; i++) {
                        this.incompleteData[i] = data[offset++];
                    }

                    this.incompleteOffset = 0;
                    this.incompleteBitStart = bitStart;
                    this.incompleteBitsLeft = bitsLeft;
                } else {
                    // Drops the partial bits and schedules the rest of the row as a skip: with
                    // 80-bit rows and currentBit 130 after this step, (80 - 50) / 8 = 3 bytes are
                    // skipped by the next convert.
                    this.currentBit += bitsLeft;
                    this.skipBytesCount = (int) ((this.bitsPerLine - (this.currentBit % this.bitsPerLine)) / 8L);
                    this.incompleteData = null;
                    this.incompleteEndOffset = 0;
                    this.incompleteOffset = 0;
                    this.incompleteBitStart = 0;
                    this.incompleteBitsLeft = 0;
                }
            } else if (bitsLeft >= this.bitsCount) {
                // Keeps a reference to data itself, not a copy, so the caller must leave those
                // bytes unchanged until fillLeftValues has converted them.
                this.incompleteEndOffset = endOffset;
                this.incompleteData = data;
                this.incompleteOffset = offset;
                this.incompleteBitStart = bitStart;
                this.incompleteBitsLeft = bitsLeft;
            }
        }
    }

    /**
     * Encapsulates the channels extraction logic
     */
    private static class ChannelExtractor implements IChannelExtractor {

        /**
         * Bit width of each channel in file order, of which only the low 16 bits are used, and the
         * factor that scales each channel to a byte.
         */
        private final int[] channelBits;
        private final double[] convertValues;

        /**
         * Total bits per pixel over all channels, e.g. 15 for three 5-bit channels.
         */
        private int bits;
        /**
         * value holds bits read but not yet handed out as channels, and currentBitsCount says how
         * many of them are live; together they carry bits over when a pixel's channels straddle
         * bytes.
         */
        private int currentBitsCount;
        private int value;
        /**
         * Bit inside the current byte where the next pixel starts, kept between single-pixel
         * extractChannels calls.
         */
        private int bitStart;

        /**
         * The lengths must match because channel i is scaled by factor i.
         */
        public ChannelExtractor(int[] channelBits, double[] channelConversionFunction) {
            if (channelBits.length != channelConversionFunction.length) {
                throw new ArgumentException(
                        "The channelBits and channelConversionFunction lengths are different.");
            }

            this.channelBits = channelBits;
            this.convertValues = channelConversionFunction;
            for (int i = 0; i < channelBits.length; i++) {
                this.bits += channelBits[i] & 0xffff;
            }
        }

        /**
         * Returned as is; RgbaAssociatedConverter4 reads the alpha depth from index 3 of it.
         */
        public final int[] getChannelBits() {
            return this.channelBits;
        }

        public void clear()
        /*
         * override the function in derivative classes, if required
         */
        {
            // Run at each row start: rows begin on a byte boundary, so any partial bits of the
            // previous row are dropped.
            this.currentBitsCount = 0;
            this.value = 0;
            this.bitStart = 0;
        }

        /**
         * Reads exactly one pixel starting at the stored bit, returning a new array of scaled
         * channel bytes and moving offset[0] past every byte fully consumed.
         */
        public final byte[] extractChannels(byte[] data, int[] offset) {
            byte[] channels = new byte[this.channelBits.length];
            extractChannels(channels, data, offset, this.bitStart, 1);
            return channels;
        }

        public void skipBytes(byte[] data, int offset, int startingBit, int fullPixelsCount)
        /*
         * override in derivative classes if the skipping logic can be optimized
         */
        {
            // Only the bit position after fullPixelsCount pixels is recomputed; the caller moves
            // the byte offset. Three 5-bit channels, 3 pixels from bit 2: (45 + 2) % 8 = 7.
            this.bitStart = (int) (((long) fullPixelsCount * bits + startingBit) % 8L);
        }

        protected int getPredictorValue(int channelID)
        /*
         * override me
         */
        {
            // Plain extraction adds nothing; the predictor subclass returns the previous value of
            // the channel.
            return 0;
        }

        protected void setPredictorValue(int channelID, byte value)
        /*
         * override me
         */ {
        }

        /**
         * Reads fullPixelsCount pixels, most significant bit first. For each channel it shifts the
         * unread part of the next bytes into value until enough bits are held, takes the oldest
         * singleChannelBitsCount of them, scales and rounds, adds the predictor value and stores
         * the byte. A null channelsData only updates predictor state. With two 4-bit channels and
         * byte 0xA5, channel 0 is 0xA and channel 1 is 0x5.
         */
        protected final void extractChannels(byte[] channelsData,
                                             byte[] data,
                                             int[] offset,
                                             int startingBit,
                                             int fullPixelsCount) {
            // Keeps the unread low bits of the first byte: starting at bit 3 the mask is 0x1F.
            int mask = (1 << (8 - startingBit)) - 1;
            int bitsLeft = (int) ((long) fullPixelsCount * this.bits);
            while (bitsLeft > 0) {
                // channelId is advanced only by the value extraction loop below
                int channelId = 0;
                while (channelId < this.channelBits.length) {
                    int singleChannelBitsCount = (this.channelBits[channelId] & 0xffff);
                    while (this.currentBitsCount < singleChannelBitsCount) {
                        this.value <<= (8 - startingBit);
                        this.value |= (data[offset[0]] & 0xff) & mask;
                        // Takes the rest of the byte, or fewer bits when the requested pixels end
                        // inside it; the right shift below then drops the bits read beyond that
                        // point.
                        int count = msMath.min(8 - startingBit, bitsLeft);
                        if (startingBit + count < 8) {
                            this.value >>= (8 - startingBit - count);
                        }

                        this.currentBitsCount += count;
                        bitsLeft -= count;
                        startingBit += count;
                        if (startingBit == 8) {
                            startingBit = 0;
                            mask = 0xff;
                            offset[0]++;
                        } else {
                            mask = (1 << (8 - startingBit)) - 1;
                        }
                    }

                    while (this.currentBitsCount >= singleChannelBitsCount) {
                        // The channel is the oldest unconsumed bits, that is, the top
                        // singleChannelBitsCount of the currentBitsCount bits held.
                        int channelValue = (this.value >> (this.currentBitsCount - singleChannelBitsCount))
                                & ((1 << singleChannelBitsCount) - 1);
                        // Scales to the byte range with rounding: a 4-bit value of 10 becomes 10 *
                        // 17 plus 0.5 before the conversion.
                        channelValue = Operators.castToInt32(
                                this.convertValues[channelId] * channelValue + 0.5, 14);
                        // The byte cast wraps the sum: a delta of 10 on a previous 250 gives 4.
                        byte estimatedValue = (byte) (channelValue + getPredictorValue(channelId));
                        setPredictorValue(channelId, estimatedValue);
                        if (channelsData != null) {
                            channelsData[channelId] = estimatedValue;
                        }

                        channelId++;
                        this.currentBitsCount -= singleChannelBitsCount;
                        // Stops when every channel of this pixel is produced; remaining held bits
                        // count toward the next pixel.
                        if (channelId == this.channelBits.length) {
                            break;
                        }

                        singleChannelBitsCount = this.channelBits[channelId] & 0xffff;
                    }
                }
            }

            // Remembers where the next pixel starts for the next single-pixel call.
            this.bitStart = startingBit;
        }
    }

    /**
     * Encapsulates the predictor and channels extraction logic
     */

    private static class RgbaAssociatedConverter4Fast extends Converter {

        /**
         * Pixel stride in bytes. This converter reads 8-bit R, G, B and A with color premultiplied
         * by alpha from the first four bytes of each pixel; any further bytes are stepped over.
         */
        protected final int fixedBytesShift;

        public RgbaAssociatedConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
        }

        /**
         * Undoes the premultiplication by scaling each color by 255 / alpha, rounding and clamping
         * to 255. Red 64 at alpha 128 gives 64 * 1.9921875 = 127.5, rounded to 128. Alpha 0 writes
         * 0, transparent black, without dividing.
         */
        protected void fillPixels(Object colors,
                                  int[] colorsOffset,
                                  byte[] data,
                                  int offset,
                                  int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++) {
                byte alpha = data[offset + 3];
                if ((alpha & 0xff) == 0) {
                    colors32[colorsOffset[0]++] = 0;
                } else {
                    double factor = 255.0 / (alpha & 0xff);
                    int red = Operators.castToInt32(((data[offset] & 0xff) * factor + 0.5), 14);
                    int green = Operators.castToInt32(((data[offset + 1] & 0xff) * factor + 0.5), 14);
                    int blue = Operators.castToInt32(((data[offset + 2] & 0xff) * factor + 0.5), 14);
                    if (red > 255) {
                        red = 255;
                    }

                    if (green > 255) {
                        green = 255;
                    }

                    if (blue > 255) {
                        blue = 255;
                    }

                    int a = (alpha & 0xff) << 24;
                    int r = red << 16;
                    int g = green << 8;
                    int b = blue;

                    int value = a | r | g | b;

                    colors32[colorsOffset[0]++] = value;
                }

                offset += this.fixedBytesShift;
            }
        }
    }

    /**
     * Four 16-bit channels in file byte order with premultiplied color, divided by alpha at 16-bit
     * scale (65535 / alpha), clamped, and written as 16-bit A, R, G, B fields of a long. Alpha 0
     * keeps the stored color instead of dividing.
     */
    private static class RgbaAssociatedConverter4Fast64 extends Converter {

        private final int fixedBytesShift;
        private final boolean useLittleEndian;

        public RgbaAssociatedConverter4Fast64(int bitsPerPixel,
                                              int width,
                                              int height,
                                              Rectangle fullDesiredArea,
                                              int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            // 0x4949 ("II") marks little-endian byte order
            this.useLittleEndian = byteOrder == 0x4949;
        }

        protected void fillPixels(Object colors,
                                  int[] colorsOffset,
                                  byte[] data,
                                  int offset,
                                  int bitStart,
                                  int fullPixelsCount) {
            long[] colors64 = Operators.cast(colors, long[].class);
            boolean useLE = this.useLittleEndian;
            for (int i = 0; i < fullPixelsCount; i++) {
                final int srcR;
                final int srcG;
                final int srcB;
                final int srcA;
                // Little-endian reads the low byte first: bytes 34 12 give 0x1234, while
                // big-endian reads them as 0x3412.
                if (useLE) {
                    srcR = ((data[offset + 1] & 0xff) << 8) | ((data[offset + 0] & 0xff) << 0);
                    srcG = ((data[offset + 3] & 0xff) << 8) | ((data[offset + 2] & 0xff) << 0);
                    srcB = ((data[offset + 5] & 0xff) << 8) | ((data[offset + 4] & 0xff) << 0);
                    srcA = ((data[offset + 7] & 0xff) << 8) | ((data[offset + 6] & 0xff) << 0);
                } else {
                    srcR = ((data[offset + 0] & 0xff) << 8) | ((data[offset + 1] & 0xff) << 0);
                    srcG = ((data[offset + 2] & 0xff) << 8) | ((data[offset + 3] & 0xff) << 0);
                    srcB = ((data[offset + 4] & 0xff) << 8) | ((data[offset + 5] & 0xff) << 0);
                    srcA = ((data[offset + 6] & 0xff) << 8) | ((data[offset + 7] & 0xff) << 0);
                }

                int resR;
                int resG;
                int resB;
                if (srcA != 0) {
                    float factor = 65535F / srcA;
                    resR = Operators.castToInt32((srcR * factor + 0.5), 14);
                    resG = Operators.castToInt32((srcG * factor + 0.5), 14);
                    resB = Operators.castToInt32((srcB * factor + 0.5), 14);
                } else {
                    resR = srcR;
                    resG = srcG;
                    resB = srcB;
                }

                final int resA = srcA;

                if (resR > 65535) {
                    resR = 65535;
                }

                if (resG > 65535) {
                    resG = 65535;
                }

                if (resB > 65535) {
                    resB = 65535;
                }

                // The long casts keep the 48- and 32-bit shifts in long arithmetic; an int shift
                // would wrap.
                long value = ((long) resA << 48)
                        | ((long) resR << 32)
                        | ((long) resG << 16)
                        | ((long) resB << 0);

                colors64[colorsOffset[0]++] = value;
                offset += this.fixedBytesShift;
            }
        }
    }


	/**
	 * Predictor variant: each stored byte is the difference from the same channel of the previous
	 * pixel in the row, so running sums are rebuilt in byte arithmetic, wrapping modulo 256,
	 * before the alpha division. The sums carry over between fillPixels and skipPixels calls and
	 * restart at zero on each row.
	 */
	private static class RgbaAssociatedConverter4FastPredictor extends RgbaAssociatedConverter4Fast
	{
		private byte predictedRed;
		private byte predictedGreen;
		private byte predictedBlue;
		private byte predictedAlpha;

		public RgbaAssociatedConverter4FastPredictor(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = Operators.cast(colors, int[].class);
			byte red;
			byte green;
			byte blue;
			byte alpha;
			int i;
			int a;
			int rgb;
			int clampedBlue;
			double factor;
			int redValue;
			int greenValue;
			int blueValue;
			int clampedRed;
			int clampedGreen;

			red = this.predictedRed;
			green = this.predictedGreen;
			blue = this.predictedBlue;
			alpha = this.predictedAlpha;
			for (i = 0; i < fullPixelsCount; i++)
			{
				// Byte addition wraps: a previous red of 250 plus a delta of 10 gives 4.
				alpha += data[offset + 3];
				red += data[offset];
				green += data[offset + 1];
				blue += data[offset + 2];

				// Alpha 0 leaves factor at 0, so the color comes out 0 with alpha 0.
				factor = 0;
				if ((alpha & 0xff) != 0)
				{
					factor = 255.0 / (alpha & 0xff);
				}


				redValue = Operators.castToInt32((red & 0xff) * factor + 0.5, 14);
				greenValue = Operators.castToInt32((green & 0xff) * factor + 0.5, 14);
				blueValue = Operators.castToInt32((blue & 0xff) * factor + 0.5, 14);

				clampedRed = redValue;
				clampedGreen = greenValue;
				clampedBlue = blueValue;
				if (redValue > 255)
				{
					clampedRed = 255;
				}

				if (greenValue > 255)
				{
					clampedGreen = 255;
				}

				if (blueValue > 255)
				{
					clampedBlue = 255;
				}

				a = (alpha & 0xff) << 24;
				rgb = (clampedRed << 16) | (clampedGreen << 8);
				colors32[colorsOffset[0]++] = a | rgb | (clampedBlue);

				offset += this.fixedBytesShift;
			}

			// save predicted values
			this.predictedRed = red;
			this.predictedGreen = green;
			this.predictedBlue = blue;
			this.predictedAlpha = alpha;
		}

		/**
		 * Adds the skipped deltas without writing output, so the next wanted pixel starts from the
		 * right sums.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			byte red;
			byte green;
			byte blue;
			byte alpha;

			red = this.predictedRed;
			green = this.predictedGreen;
			blue = this.predictedBlue;
			alpha = this.predictedAlpha;

			for (int i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
			{
				alpha += data[offset + 3];
				red += data[offset];
				green += data[offset + 1];
				blue += data[offset + 2];
			}

			// save predicted values
			this.predictedRed = red;
			this.predictedGreen = green;
			this.predictedBlue = blue;
			this.predictedAlpha = alpha;
		}

		/**
		 * The first pixel of a row is stored as is, so all sums restart at zero.
		 */
		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * 16-bit predictor variant: deltas read in file byte order are added to 16-bit running sums
	 * that wrap at 65536, then color is divided by alpha at 16-bit scale as in
	 * RgbaAssociatedConverter4Fast64. In little-endian order a previous 0xFFF0 plus bytes 20 00
	 * gives 0x0010.
	 */
	private static class RgbaAssociatedConverter4FastPredictor64 extends Converter
	{
		private final int fixedBytesShift;
		private final boolean useLittleEndian;
		private int predictedRed;
		private int predictedGreen;
		private int predictedBlue;
		private int predictedAlpha;

		public RgbaAssociatedConverter4FastPredictor64(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea, int byteOrder)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.fixedBytesShift = bitsPerPixel / 8;
			this.useLittleEndian = byteOrder == 0x4949;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			long[] colors64 = Operators.cast(colors, long[].class);
			int i;

			long blueBits;
			long greenBits;
			long redBits;
			long alphaBits;
			long argb;

			int temp;
			int resultBlue;
			int resultGreen;
			int resultRed;
			float factor = 0;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int alpha = predictedAlpha;
			boolean le = this.useLittleEndian;
			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++)
				{
					// Addition binds tighter than the mask, so this is (delta + r) & 0xffff and
					// the sum wraps at 16 bits.
					r = (((data[offset + 1] & 0xff) << 8) | (data[offset] & 0xff)) + r & 0xffff;
					g = (((data[offset + 3] & 0xff) << 8) | (data[offset + 2] & 0xff)) + g & 0xffff;
					b = (((data[offset + 5] & 0xff) << 8) | (data[offset + 4] & 0xff)) + b & 0xffff;
					alpha = (((data[offset + 7] & 0xff) << 8) | (data[offset + 6] & 0xff)) + alpha & 0xffff;


					if (alpha != 0)
					{
						// Color above alpha gives a result over 65535 after scaling, hence the
						// clamps below.
						factor = 65535f / alpha;
						resultBlue = Operators.castToInt32(b * factor + 0.5, 14);
						resultGreen = Operators.castToInt32(g * factor + 0.5, 14);
						resultRed = Operators.castToInt32(r * factor + 0.5, 14);
						if ((resultBlue) > 65535)
						{
							temp = 65535;
							resultBlue = temp;
						}

						if ((resultGreen) > 65535)
						{
							temp = 65535;
							resultGreen = temp;
						}

						if ((resultRed) > 65535)
						{
							temp = 65535;
							resultRed = temp;
						}
					}
					else
					{
						// Alpha 0: the raw sums are written without division.
						resultBlue = b;
						resultGreen = g;
						resultRed = r;
					}

					blueBits = (resultBlue);
					greenBits = (long) (resultGreen) << 16;
					redBits = (long) (resultRed) << 32;
					alphaBits = (long) alpha << 48;
					argb = (alphaBits | redBits | greenBits);
					colors64[colorsOffset[0]++] = argb | blueBits;

					offset += this.fixedBytesShift;
				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++)
				{
					r = ((((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff)) + r & 0xffff);
					g = ((((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff)) + g & 0xffff);
					b = ((((data[offset + 4] & 0xff) << 8) | (data[offset + 5] & 0xff)) + b & 0xffff);
					alpha = ((((data[offset + 6] & 0xff) << 8) | (data[offset + 7] & 0xff)) + alpha & 0xffff);


					if (alpha != 0)
					{
						factor = 65535f / alpha;
						resultBlue = Operators.castToInt32(b * factor + 0.5, 14);
						resultGreen = Operators.castToInt32(g * factor + 0.5, 14);
						resultRed = Operators.castToInt32(r * factor + 0.5, 14);

						if ((resultBlue) > 65535)
						{
							temp = 65535;
							resultBlue = temp;
						}

						if ((resultGreen) > 65535)
						{
							temp = 65535;
							resultGreen = temp;
						}

						if ((resultRed) > 65535)
						{
							temp = 65535;
							resultRed = temp;
						}
					}
					else
					{
						resultBlue = b;
						resultGreen = g;
						resultRed = r;
					}

					blueBits = (resultBlue);
					greenBits = (long) (resultGreen) << 16;
					redBits = (long) (resultRed) << 32;
					alphaBits = (long) alpha << 48;
					argb = (alphaBits | redBits | greenBits);
					colors64[colorsOffset[0]++] = argb | blueBits;

					offset += this.fixedBytesShift;
				}
			}

			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = alpha;
		}

		/**
		 * Replays skipped deltas so the next wanted pixel is rebuilt from the right sums.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			short r16;
			short g16;
			short b16;
			short a16;
			boolean le = this.useLittleEndian;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int a = predictedAlpha;

			int i;

			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{

					// The short cast sign-extends, but masking the sum with 0xffff gives the same
					// value as unsigned addition.
					r16 = (short) (((data[offset + 1] & 0xff) << 8) | (data[offset] & 0xff));
					g16 = (short) (((data[offset + 3] & 0xff) << 8) | (data[offset + 2] & 0xff));
					b16 = (short) (((data[offset + 5] & 0xff) << 8) | (data[offset + 4] & 0xff));
					a16 = (short) (((data[offset + 7] & 0xff) << 8) | (data[offset + 6] & 0xff));

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;

				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{

					r16 = (short) (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
					g16 = (short) (((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff));
					b16 = (short) (((data[offset + 4] & 0xff) << 8) | (data[offset + 5] & 0xff));
					a16 = (short) (((data[offset + 6] & 0xff) << 8) | (data[offset + 7] & 0xff));

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;

				}
			}
			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = a;
		}

		/**
		 * Each row starts its own chain of differences, so the sums restart at zero.
		 */
		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * Like RgbaAssociatedConverter4FastPredictor64, but after the alpha division each 16-bit value
	 * is scaled to 8 bits with rounding and clamped, producing ARGB ints: 65535 becomes 255 and
	 * 0x8080 becomes 128.
	 */
	private static class RgbaAssociatedConverter4FastPredictor64To32Bpp extends Converter
	{
		private final int fixedBytesShift;
		private final boolean useLittleEndian;
		private int predictedRed;
		private int predictedGreen;
		private int predictedBlue;
		private int predictedAlpha;

		public RgbaAssociatedConverter4FastPredictor64To32Bpp(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea, int byteOrder)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.fixedBytesShift = bitsPerPixel / 8;
			this.useLittleEndian = byteOrder == 0x4949;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = Operators.cast(colors, int[].class);
			int resultBlue;
			int resultGreen;
			int resultRed;
			int a;
			int i;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int alpha = predictedAlpha;
			boolean le = this.useLittleEndian;
			float factor = 0;

			// scales a 16-bit channel value down to 8 bits
			float factor16To8Bit = 0.0038910506F;

			for (i = 0; i < fullPixelsCount; i++)
			{
				if (le)
				{
					// Addition binds tighter than the mask, so the three-term sum wraps at 16
					// bits.
					r = ((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff) + r & 0xffff;
					g = ((data[offset + 3] & 0xff) << 8) + (data[offset + 2] & 0xff) + g & 0xffff;
					b = ((data[offset + 5] & 0xff) << 8) + (data[offset + 4] & 0xff) + b & 0xffff;
					alpha = ((data[offset + 7] & 0xff) << 8) + (data[offset + 6] & 0xff) + alpha & 0xffff;
				}
				else
				{
					r = (((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff) + r & 0xffff);
					g = (((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff) + g & 0xffff);
					b = (((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff) + b & 0xffff);
					alpha = (((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff) + alpha & 0xffff);
				}

				// Alpha 0 keeps the raw sums, with no division.
				if (alpha != 0)
				{
					factor = 65535f / alpha;
					resultBlue = Operators.castToInt32(b * factor + 0.5, 14);
					resultGreen = Operators.castToInt32(g * factor + 0.5, 14);
					resultRed = Operators.castToInt32(r * factor + 0.5, 14);
				}
				else
				{
					resultBlue = b;
					resultGreen = g;
					resultRed = r;
				}
				// Reduction to 8 bits comes after the alpha division so the division works at
				// 16-bit precision.
				resultBlue = Operators.castToInt32(resultBlue * factor16To8Bit + 0.5f, 13);
				resultGreen = Operators.castToInt32(resultGreen * factor16To8Bit + 0.5f, 13);
				resultRed = Operators.castToInt32(resultRed * factor16To8Bit + 0.5f, 13);

				a = Operators.castToInt32(alpha * factor16To8Bit + 0.5f, 13);

				if (resultBlue > 255)
				{
					resultBlue = 255;
				}

				if (resultGreen > 255)
				{
					resultGreen = 255;
				}

				if (resultRed > 255)
				{
					resultRed = 255;
				}

				if (a > 255)
				{
					a = 255;
				}

				colors32[colorsOffset[0]++] = a << 24 | resultRed << 16 | resultGreen << 8 | resultBlue;

				offset += this.fixedBytesShift;
			}

			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = alpha;
		}

		/**
		 * Only the sums matter when skipping, so no division or reduction is done.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			int r16;
			int g16;
			int b16;
			int a16;
			boolean le = this.useLittleEndian;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int a = predictedAlpha;

			int i;
			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					r16 = ((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff);
					g16 = ((data[offset + 3] & 0xff) << 8) + (data[offset + 2] & 0xff);
					b16 = ((data[offset + 5] & 0xff) << 8) + (data[offset + 4] & 0xff);
					a16 = ((data[offset + 7] & 0xff) << 8) + (data[offset + 6] & 0xff);

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;
				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					r16 = ((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff);
					g16 = ((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff);
					b16 = ((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff);
					a16 = ((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff);

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;
				}
			}
			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = a;
		}

		/**
		 * The sums restart at zero at each row start.
		 */
		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * The counterpart for color that is not premultiplied: the same 16-bit running sums, but each
	 * channel, alpha included, is only scaled to 8 bits, never divided.
	 */
	private static class RgbaConverter4FastPredictor64To32Bpp extends Converter
	{
		private final int fixedBytesShift;
		private final boolean useLittleEndian;
		private int predictedRed;
		private int predictedGreen;
		private int predictedBlue;
		private int predictedAlpha;

		public RgbaConverter4FastPredictor64To32Bpp(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea, int byteOrder)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.fixedBytesShift = bitsPerPixel / 8;
			this.useLittleEndian = byteOrder == 0x4949;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = Operators.cast(colors, int[].class);
			int i;
			int resultBlue;
			int resultGreen;
			int resultRed;
			int a;
			int predictedBlue = this.predictedBlue;
			int predictedGreen = this.predictedGreen;
			int predictedRed = this.predictedRed;
			int predictedAlpha = this.predictedAlpha;
			boolean le = this.useLittleEndian;

			// scales a 16-bit channel value down to 8 bits
			float factor16To8Bit = 0.0038910506F;

			if (le)
			{

				for (i = 0; i < fullPixelsCount; i++)
				{
					predictedRed =
						((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff) + predictedRed &
							0xffff;
					predictedGreen = ((data[offset + 3] & 0xff) << 8) +
						(data[offset + 2] & 0xff) + predictedGreen & 0xffff;
					predictedBlue = ((data[offset + 5] & 0xff) << 8) +
						(data[offset + 4] & 0xff) + predictedBlue & 0xffff;
					predictedAlpha = ((data[offset + 7] & 0xff) << 8) +
						(data[offset + 6] & 0xff) + predictedAlpha & 0xffff;

					// Only the output is reduced; the sums stay at 16 bits for the next pixel's
					// addition.
					resultBlue = Operators.castToInt32(predictedBlue * factor16To8Bit + 0.5f, 13);
					resultGreen = Operators.castToInt32(predictedGreen * factor16To8Bit + 0.5f, 13);
					resultRed = Operators.castToInt32(predictedRed * factor16To8Bit + 0.5f, 13);
					a = Operators.castToInt32(predictedAlpha * factor16To8Bit + 0.5f, 13);

					if (resultBlue > 255)
						resultBlue = 255;
					if (resultGreen > 255)
						resultGreen = 255;
					if (resultRed > 255)
						resultRed = 255;
					if (a > 255)
						a = 255;

					colors32[colorsOffset[0]++] = a << (24) | resultRed << (16) | resultGreen << 8 |
						resultBlue;

					offset += this.fixedBytesShift;
				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++)
				{
					predictedRed = (((data[offset] & 0xff) << 8) +
						(data[offset + 1] & 0xff) + predictedRed & 0xffff);
					predictedGreen =
						(((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff) +
							predictedGreen &
							0xffff);
					predictedBlue =
						(((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff) + predictedBlue &
							0xffff);
					predictedAlpha =
						(((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff) + predictedAlpha &
							0xffff);

					resultBlue = Operators.castToInt32(predictedBlue * factor16To8Bit + 0.5f, 13);
					resultGreen = Operators.castToInt32(predictedGreen * factor16To8Bit + 0.5f, 13);
					resultRed = Operators.castToInt32(predictedRed * factor16To8Bit + 0.5f, 13);
					a = Operators.castToInt32(predictedAlpha * factor16To8Bit + 0.5f, 13);

					if (resultBlue > 255)
						resultBlue = 255;
					if (resultGreen > 255)
						resultGreen = 255;
					if (resultRed > 255)
						resultRed = 255;
					if (a > 255)
						a = 255;

					colors32[colorsOffset[0]++] = a << (24) | resultRed << (16) | resultGreen << 8 |
						resultBlue;

					offset += this.fixedBytesShift;
				}
			}

			// save predicted values
			this.predictedRed = predictedRed;
			this.predictedGreen = predictedGreen;
			this.predictedBlue = predictedBlue;
			this.predictedAlpha = predictedAlpha;
		}

		/**
		 * Same 16-bit accumulation as fillPixels without output.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			int redShort;
			int greenShort;
			int blueShort;
			int alphaShort;
			boolean le = this.useLittleEndian;
			int predictedBlue = this.predictedBlue;
			int predictedGreen = this.predictedGreen;
			int predictedRed = this.predictedRed;
			int predictedAlpha = this.predictedAlpha;

			int i;

			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					redShort = ((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff);
					greenShort = ((data[offset + 3] & 0xff) << 8) + (data[offset + 2] & 0xff);
					blueShort = ((data[offset + 5] & 0xff) << 8) + (data[offset + 4] & 0xff);
					alphaShort = ((data[offset + 7] & 0xff) << 8) + (data[offset + 6] & 0xff);


					predictedRed = predictedRed + redShort & 0xffff;
					predictedGreen = predictedGreen + greenShort & 0xffff;
					predictedBlue = predictedBlue + blueShort & 0xffff;
					predictedAlpha = predictedAlpha + alphaShort & 0xffff;

				}

			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					redShort = ((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff);
					greenShort = ((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff);
					blueShort = ((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff);
					alphaShort = ((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff);


					predictedRed = predictedRed + redShort & 0xffff;
					predictedGreen = predictedGreen + greenShort & 0xffff;
					predictedBlue = predictedBlue + blueShort & 0xffff;
					predictedAlpha = predictedAlpha + alphaShort & 0xffff;


				}
			}
			// save predicted values
			this.predictedRed = predictedRed;
			this.predictedGreen = predictedGreen;
			this.predictedBlue = predictedBlue;
			this.predictedAlpha = predictedAlpha;
		}

		/**
		 * Sums restart at zero for each row.
		 */
		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * Generic RGBA with premultiplied color for depths other than 8 or 16 bits per channel. The
	 * extractor has already scaled each channel to 0..255 and applied any predictor, so the alpha
	 * division here works on 8-bit values.
	 */
	private static class RgbaAssociatedConverter4 extends Converter
	{
		private final double associatedAlphaRatio;
		private final IChannelExtractor extractor;

		public RgbaAssociatedConverter4(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
			IChannelExtractor extractor)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.extractor = extractor;
			this.associatedAlphaRatio = (1 << (extractor.getChannelBits()[3] & 0xffff)) - 1;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = Operators.cast(colors, int[].class);
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// Each call reads one pixel and moves the offset past the bytes it fully used; the
				// extractor remembers the bit inside the byte.
				int[] referenceToOffset = {offset};
				byte[] bytes = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];
				byte alpha = bytes[3];
				// alpha value is 0 - so we just write a zero pixel
				// without any division
				if ((alpha & 0xff) == 0)
				{
					colors32[colorsOffset[0]++] = 0;
				}
				else
				{
					// convert to 32 bits per pixel, 8 bits per channel
					byte alpha8Bit = alpha;
					// Color above alpha would exceed 255 after scaling, hence the clamps below.
					float y = 255f / (alpha8Bit & 0xff);
					int red = Operators.castToInt32((bytes[0] & 0xff) * y + 0.5f, 13);
					int green = Operators.castToInt32((bytes[1] & 0xff) * y + 0.5f, 13);
					int blue = Operators.castToInt32((bytes[2] & 0xff) * y + 0.5f, 13);

					if (red > 255)
					{
						red = 255;
					}

					if (green > 255)
					{
						green = 255;
					}

					if (blue > 255)
					{
						blue = 255;
					}

					if ((alpha8Bit & 0xff) > 255)
					{
						alpha8Bit = (byte) 255;
					}

					int alpha32 = (alpha8Bit & 0xff) << 24;
					int red32 = (red) << 16;
					int green32 = (green) << 8;
					int blue32 = blue;
					colors32[colorsOffset[0]++] = (alpha32 | red32 | green32 | blue32);
				}
			}
		}

		/**
		 * Clears the extractor's partial bits and any predictor sums at each row start.
		 */
		@Override
		protected void onLineStarted()
		{
			this.extractor.clear();
		}

		/**
		 * Lets the extractor track its bit position, or its predictor sums, over the skipped
		 * pixels.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}
	}

	/**
	 * 8-bit RGB read as R, G, B from each pixel start with stride bitsPerPixel / 8, always opaque:
	 * bytes 10 20 30 give 0xFF102030.
	 */
	private static class RgbConverter3Fast extends Converter
	{
		private final int fixedBytesShift;

		public RgbConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			fixedBytesShift = bitsPerPixel / 8;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = Operators.cast(colors, int[].class);
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int redPart = (data[offset] & 0xff) << 16;
				int greenPart = (data[offset + 1] & 0xff) << 8;
				int bluePart = (0xff & data[offset + 2]);
				int alphaAndRed = ((255 << 24) | redPart);
				int value = alphaAndRed | greenPart | bluePart;
				colors32[colorsOffset[0]++] = value;
				offset += this.fixedBytesShift;
			}
		}
	}



    /**
     * Three 16-bit channels in file byte order kept at full precision in a long, with alpha fixed
     * at 0xFFFF.
     */
    private static class RgbConverter3Fast64 extends Converter {
        private final boolean useLittleEndian;
        private final int fixedBytesShift;

        public RgbConverter3Fast64(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            // 18761 == 0x4949 ("II"), the little-endian TIFF byte order marker
            this.useLittleEndian = byteOrder == 18761;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            long[] colors64 = Operators.cast(colors, long[].class);
            boolean useLE = this.useLittleEndian;
            for (int i = 0; i < fullPixelsCount; i++) {
                int resR;
                int resG;
                int resB;
                if (useLE) {
                    resR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    resG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    resB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                } else {
                    resR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    resG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    resB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                }

                // 0xffffL keeps the 48-bit shift in long arithmetic; an int shift would wrap.
                long value = (0xffffL << 48) | ((long) resR << 32) | ((long) resG << 16) | (long) resB;
                colors64[colorsOffset[0]++] = value;
                offset += this.fixedBytesShift;
            }
        }
    }

    /**
     * 8-bit RGB predictor: per-channel running byte sums, written as opaque ARGB and reset at each
     * row start.
     */
    private static class RgbConverter3FastPredictor extends Converter {
        private final int fixedBytesShift;
        private byte predictedRed;
        private byte predictedGreen;
        private byte predictedBlue;

        public RgbConverter3FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
        }

        @Override
        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            // The sums are unsigned ints inside the loop and go back into the byte fields at the
            // end, so the next call continues the same row.
            int red = this.predictedRed & 0xff;
            int green = this.predictedGreen & 0xff;
            int blue = this.predictedBlue & 0xff;

            int fixedBytesShift = this.fixedBytesShift;
            for (int i = 0; i < fullPixelsCount; i++) {
                // The byte cast wraps the sum modulo 256 before the mask brings it back to 0..255.
                red = ((byte)(((int)data[offset] & 0xff) + red)) & 0xff;
                green = ((byte)(((int)data[offset + 1] & 0xff) + green)) & 0xff;
                blue = ((byte)(((int)data[offset + 2] & 0xff) + blue)) & 0xff;

                int r = red << 16;
                int g = green << 8;
                int b = blue;

                int value = (0xff << 24) | r | g | b;
                colors32[colorsOffset[0]++] = value;
                offset += fixedBytesShift;
            }

            this.predictedRed = (byte) red;
            this.predictedGreen = (byte) green;
            this.predictedBlue = (byte) blue;
        }

        /**
         * Advances the sums over skipped pixels without writing output.
         */
        @Override
        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int red = this.predictedRed & 0xff;
            int green = this.predictedGreen & 0xff;
            int blue = this.predictedBlue & 0xff;

            for (int i = 0; i < fullPixelsCount; i++) {
                red = ((byte)(((int)data[offset] & 0xff) + red)) & 0xff;
                green = ((byte)(((int)data[offset + 1] & 0xff) + green)) & 0xff;
                blue = ((byte)(((int)data[offset + 2] & 0xff) + blue)) & 0xff;
                offset += fixedBytesShift;
            }

            this.predictedRed = (byte) red;
            this.predictedGreen = (byte) green;
            this.predictedBlue = (byte) blue;
        }

        /**
         * Every row's first pixel is stored as is, so the sums restart at zero.
         */
        @Override
        protected void onLineStarted() {
            this.predictedRed = 0;
            this.predictedGreen = 0;
            this.predictedBlue = 0;
        }
    }

    /**
     * 16-bit RGB predictor with 8-bit output: the sums are rebuilt at 16 bits, because the deltas
     * are 16-bit values, and only then reduced to 8 bits per channel.
     */
    private static class RgbConverter3FastPredictor48To24Bpp extends Converter {
        private final int fixedBytesShift;
        private final boolean useLittleEndian;

        private int predictedRed;
        private int predictedGreen;
        private int predictedBlue;

        public RgbConverter3FastPredictor48To24Bpp(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            this.useLittleEndian = byteOrder == 18761;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);

            int predR = this.predictedRed;
            int predG = this.predictedGreen;
            int predB = this.predictedBlue;

            int fixedBytesShift = this.fixedBytesShift;
            boolean useLE = this.useLittleEndian;
            // 1 / 257: scales a 16-bit sample to 8 bits
            final float factor16To8Bit = 0.0038910506F;
            for (int i = 0; i < fullPixelsCount; i++) {
                int srcR;
                int srcG;
                int srcB;
                if (useLE) {
                    srcR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    srcG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    srcB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                } else {
                    srcR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    srcG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    srcB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                }

                predR = (predR + srcR) & 0xffff;
                predG = (predG + srcG) & 0xffff;
                predB = (predB + srcB) & 0xffff;

                // Rounded reduction to 8 bits: 0x8080 gives 128 and 0xFFFF gives 255.
                int resR = Operators.castToInt32(predR * factor16To8Bit + 0.5f, 13);
                int resG = Operators.castToInt32(predG * factor16To8Bit + 0.5f, 13);
                int resB = Operators.castToInt32(predB * factor16To8Bit + 0.5f, 13);

                if (resR > 255)
                {
                    resR = 255;
                }
                if (resG > 255)
                {
                    resG = 255;
                }
                if (resB > 255)
                {
                    resB = 255;
                }

                int value = (0xff << 24) | (resR << 16) | (resG << 8) | resB;
                colors32[colorsOffset[0]++] = value;
                offset += fixedBytesShift;
            }

            this.predictedRed = predR;
            this.predictedGreen = predG;
            this.predictedBlue = predB;
        }

        /**
         * Skipping keeps the 16-bit sums in step with the data.
         */
        @Override
        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            boolean useLE = this.useLittleEndian;
            int predR = this.predictedRed;
            int predG = this.predictedGreen;
            int predB = this.predictedBlue;

            for (int i = 0; i < fullPixelsCount; i++) {
                int srcR;
                int srcG;
                int srcB;
                if (useLE) {
                    srcR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    srcG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    srcB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                } else {
                    srcR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    srcG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    srcB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                }

                predR = (predR + srcR) & 0xffff;
                predG = (predG + srcG) & 0xffff;
                predB = (predB + srcB) & 0xffff;

                offset += this.fixedBytesShift;
            }

            this.predictedRed = predR;
            this.predictedGreen = predG;
            this.predictedBlue = predB;
        }

        @Override
        protected void onLineStarted() {
            this.predictedRed = 0;
            this.predictedGreen = 0;
            this.predictedBlue = 0;
        }
    }

    /**
     * 16-bit RGB predictor with full-precision output: 16-bit sums in long fields, alpha fixed at
     * 0xFFFF, reset at each row start.
     */
    private static class RgbConverter3FastPredictor64 extends Converter {
        private final int fixedBytesShift;
        private final boolean useLittleEndian;

        private int predictedRed;
        private int predictedGreen;
        private int predictedBlue;

        public RgbConverter3FastPredictor64(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            this.useLittleEndian = byteOrder == 18761;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            long[] colors64 = Operators.cast(colors, long[].class);

            int predR = this.predictedRed;
            int predG = this.predictedGreen;
            int predB = this.predictedBlue;

            int fixedBytesShift = this.fixedBytesShift;
            boolean useLE = this.useLittleEndian;
            for (int i = 0; i < fullPixelsCount; i++) {
                int srcR;
                int srcG;
                int srcB;
                if (useLE) {
                    srcR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    srcG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    srcB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                } else {
                    srcR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    srcG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    srcB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                }

                predR = (predR + srcR) & 0xffff;
                predG = (predG + srcG) & 0xffff;
                predB = (predB + srcB) & 0xffff;

                // The sums themselves are written, so output equals the rebuilt samples.
                long value = (0xffffL << 48) | ((long) predR << 32) | ((long) predG << 16) | (long) predB;
                colors64[colorsOffset[0]++] = value;
                offset += fixedBytesShift;
            }

            this.predictedRed = predR;
            this.predictedGreen = predG;
            this.predictedBlue = predB;
        }

        @Override
        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            boolean useLE = this.useLittleEndian;
            int predR = this.predictedRed;
            int predG = this.predictedGreen;
            int predB = this.predictedBlue;

            int fixedBytesShift = this.fixedBytesShift;
            for (int i = 0; i < fullPixelsCount; i++) {
                int srcR;
                int srcG;
                int srcB;
                if (useLE) {
                    srcR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    srcG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    srcB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                } else {
                    srcR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    srcG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    srcB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                }

                predR = (predR + srcR) & 0xffff;
                predG = (predG + srcG) & 0xffff;
                predB = (predB + srcB) & 0xffff;

                offset += fixedBytesShift;
            }

            this.predictedRed = predR;
            this.predictedGreen = predG;
            this.predictedBlue = predB;
        }

        @Override
        protected void onLineStarted() {
            this.predictedRed = 0;
            this.predictedGreen = 0;
            this.predictedBlue = 0;
        }
    }

    /**
     * Generic RGB for depths other than 8 and 16 bits: channels come from the extractor already
     * scaled to bytes, and any channel after the third is read but not used.
     */
    private static class RgbConverter3 extends Converter {
        private final IChannelExtractor extractor;

        public RgbConverter3(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, IChannelExtractor extractor) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.extractor = extractor;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++) {
                int[] referenceToOffset = new int[]{offset};
                // Each call reads one pixel and moves the offset past the bytes it fully used.
                byte[] channels = extractor.extractChannels(data, referenceToOffset);
                offset = referenceToOffset[0];
                int r = ((int)channels[0] & 0xff) << 16;
                int g = ((int)channels[1] & 0xff) << 8;
                int b = (int)channels[2] & 0xff;
                int value = (0xff << 24) | r | g | b;
                colors32[colorsOffset[0]++] = value;
            }
        }

        @Override
        protected void onLineStarted() {
            this.extractor.clear();
        }

        @Override
        protected
        void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    /**
     * 48-bit RGB without a predictor, reduced to 8 bits per channel and opaque: 0xFFFF gives 255.
     */
    private static class RgbConverter3Fast48To24Bpp extends Converter {
        private final int fixedBytesShift;
        private final boolean useLittleEndian;

        public RgbConverter3Fast48To24Bpp(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.useLittleEndian = byteOrder == 18761;
            this.fixedBytesShift = bitsPerPixel / 8;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            boolean useLE = this.useLittleEndian;

            final float factor16To8Bit = 0.0038910506F;
            for (int i = 0; i < fullPixelsCount; i++) {
                int resR;
                int resG;
                int resB;
                if (useLE) {
                    resR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    resG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    resB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                } else {
                    resR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    resG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    resB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                }

                // Adding 0.5 before the conversion rounds instead of rounding down.
                resR = Operators.castToInt32(resR * factor16To8Bit + 0.5f, 13);
                resG = Operators.castToInt32(resG * factor16To8Bit + 0.5f, 13);
                resB = Operators.castToInt32(resB * factor16To8Bit + 0.5f, 13);
                if (resR > 255)
                {
                    resR = 255;
                }
                if (resG > 255)
                {
                    resG = 255;
                }
                if (resB > 255)
                {
                    resB = 255;
                }

                int value = (0xff << 24) | (resR << 16) | (resG << 8) | resB;
                colors32[colorsOffset[0]++] = value;
                offset += this.fixedBytesShift;
            }
        }
    }

    /**
     * 64-bit premultiplied RGBA to 32-bit ARGB: the alpha division happens at 16 bits, then all
     * four channels are scaled to 8 bits and clamped.
     */
    private static class RgbaAssociatedConverter4Fast64To32Bpp extends Converter {
        private final int fixedBytesShift;
        private final boolean useLittleEndian;

        public RgbaAssociatedConverter4Fast64To32Bpp(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.useLittleEndian = byteOrder == 18761;
            this.fixedBytesShift = bitsPerPixel / 8;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            boolean useLE = this.useLittleEndian;

            final float factor16To8Bit = 0.0038910506F;
            for (int i = 0; i < fullPixelsCount; i++) {
                int srcR;
                int srcG;
                int srcB;
                int srcA;
                if (useLE) {
                    srcR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    srcG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    srcB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                    srcA = (((int)data[offset + 7] & 0xff) << 8) | ((int)data[offset + 6] & 0xff);
                } else {
                    srcR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    srcG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    srcB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                    srcA = (((int)data[offset + 6] & 0xff) << 8) | ((int)data[offset + 7] & 0xff);
                }

                int resR;
                int resG;
                int resB;
                // undo the alpha premultiplication
                if (srcA != 0)
                {
                    float factor = 65535.0f / srcA;

                    resR = Operators.castToInt32(srcR * factor + 0.5, 14);
                    resG = Operators.castToInt32(srcG * factor + 0.5, 14);
                    resB = Operators.castToInt32(srcB * factor + 0.5, 14);
                }
                else
                {
                    resR = srcR;
                    resG = srcG;
                    resB = srcB;
                }

                // Reduction comes after the alpha division, so the division keeps 16-bit
                // precision.
                resR = Operators.castToInt32(resR * factor16To8Bit + 0.5f, 13);
                resG = Operators.castToInt32(resG * factor16To8Bit + 0.5f, 13);
                resB = Operators.castToInt32(resB * factor16To8Bit + 0.5f, 13);

                int resA = Operators.castToInt32(srcA * factor16To8Bit + 0.5f, 13);

                if (resA > 255)
                {
                    resA = 255;
                }
                if (resR > 255)
                {
                    resR = 255;
                }
                if (resG > 255)
                {
                    resG = 255;
                }
                if (resB > 255)
                {
                    resB = 255;
                }

                int value = (resA << 24) | (resR << 16) | (resG << 8) | resB;
                colors32[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }
        }
    }

    /**
     * 64-bit RGBA whose color is not premultiplied: each 16-bit channel, alpha included, is only
     * scaled to 8 bits, so alpha 0x8080 becomes 128.
     */
    private static class RgbaConverter4Fast64To32Bpp extends Converter {
        private final int fixedBytesShift;
        private final boolean useLittleEndian;

        public RgbaConverter4Fast64To32Bpp(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.useLittleEndian = byteOrder == 18761;
            this.fixedBytesShift = bitsPerPixel / 8;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            boolean useLE = this.useLittleEndian;

            final float factor16To8Bit = 0.0038910506F;
            for (int i = 0; i < fullPixelsCount; i++) {
                int srcR;
                int srcG;
                int srcB;
                int srcA;
                if (useLE) {
                    srcR = (((int)data[offset + 1] & 0xff) << 8) | ((int)data[offset] & 0xff);
                    srcG = (((int)data[offset + 3] & 0xff) << 8) | ((int)data[offset + 2] & 0xff);
                    srcB = (((int)data[offset + 5] & 0xff) << 8) | ((int)data[offset + 4] & 0xff);
                    srcA = (((int)data[offset + 7] & 0xff) << 8) | ((int)data[offset + 6] & 0xff);
                } else {
                    srcR = (((int)data[offset] & 0xff) << 8) | ((int)data[offset + 1] & 0xff);
                    srcG = (((int)data[offset + 2] & 0xff) << 8) | ((int)data[offset + 3] & 0xff);
                    srcB = (((int)data[offset + 4] & 0xff) << 8) | ((int)data[offset + 5] & 0xff);
                    srcA = (((int)data[offset + 6] & 0xff) << 8) | ((int)data[offset + 7] & 0xff);
                }

                int resR = Operators.castToInt32(srcR * factor16To8Bit + 0.5f, 13);
                int resG = Operators.castToInt32(srcG * factor16To8Bit + 0.5f, 13);
                int resB = Operators.castToInt32(srcB * factor16To8Bit + 0.5f, 13);

                int resA = Operators.castToInt32(srcA * factor16To8Bit + 0.5f, 13);

                if (resA > 255)
                {
                    resA = 255;
                }
                if (resR > 255)
                {
                    resR = 255;
                }
                if (resG > 255)
                {
                    resG = 255;
                }
                if (resB > 255)
                {
                    resB = 255;
                }

                int value = (resA << 24) | (resR << 16) | (resG << 8) | resB;
                colors32[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }
        }
    }


    /**
     * 8-bit RGBA stored as R, G, B, A; the fourth byte becomes alpha unchanged, so bytes 10 20 30
     * 80 give 0x80102030.
     */
    private static class RgbConverter4Fast extends Converter {
        protected final int fixedBytesShift;

        public RgbConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            fixedBytesShift = bitsPerPixel / 8;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++) {
                final int a = (0xff & data[offset + 3]) << 24;
                final int r = (0xff & data[offset]) << 16;
                final int g = (0xff & data[offset + 1]) << 8;
                final int b = 0xff & data[offset + 2];
                final int value = a | r | g | b;

                colors32[colorsOffset[0]++] = value;

                offset += fixedBytesShift;
            }
        }
    }

    /**
    * Converts colors for 64-bit RGBA samples (16 bits per channel).
    * Uses byte order to correctly read multi-byte values.
    * Final encoding to long occurs only in fillPixels.
    */
    private static class RgbConverter4Fast64 extends Converter
    {
        private final int fixedBytesShift;
        private final boolean useLittleEndian;

        public RgbConverter4Fast64(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder)
        {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            // 18761 is the "II" (little-endian) TIFF byte order marker
            this.useLittleEndian = byteOrder == 18761;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset, final int bitStart, final int fullPixelsCount)
        {
            // The target must be a long[]; the 64-bit factory is the only one that builds this
            // converter.
            final long[] colors64 = Operators.cast(colors, long[].class);
            final boolean useLE = this.useLittleEndian;
            for (int i = 0; i < fullPixelsCount; i++)
            {
                int r, g, b, a;

                if (useLE)
                {
                    // Little-endian format: low byte first.
                    r = ((0xff & data[offset + 1]) << 8) | (0xff & data[offset]);
                    g = ((0xff & data[offset + 3]) << 8) | (0xff & data[offset + 2]);
                    b = ((0xff & data[offset + 5]) << 8) | (0xff & data[offset + 4]);
                    a = ((0xff & data[offset + 7]) << 8) | (0xff & data[offset + 6]);
                }
                else
                {
		            // Big-endian format (default): high byte first
                    r = ((0xff & data[offset]) << 8) | (0xff & data[offset + 1]);
                    g = ((0xff & data[offset + 2]) << 8) | (0xff & data[offset + 3]);
                    b = ((0xff & data[offset + 4]) << 8) | (0xff & data[offset + 5]);
                    a = ((0xff & data[offset + 6]) << 8) | (0xff & data[offset + 7]);
                }

                // Pack into 64-bit value
                final long value = ((long)a << 48) | ((long)r << 32) | ((long)g << 16) | (long)b;
                colors64[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }
        }
    }
    /**
     * Generic CMYK through the channel extractor, with channels scaled to bytes. With an ICC
     * profile no color conversion is done: C, M, Y and K are packed from the top byte down into
     * the int. Without one, each RGB channel is (255 - c) * (255 - k) / 255, opaque: c 100 and k
     * 51 give red 155 * 204 / 255 = 124.
     */
    private static class CmykConverter4 extends Converter {
        private final IChannelExtractor extractor;
        private MemoryStream iccProfile = null;

        public CmykConverter4(int samplesPerPixel, int width, int height, Rectangle fullDesiredArea,
                              IChannelExtractor extractor) {
            super(samplesPerPixel, width, height, fullDesiredArea.Clone());
            this.extractor = extractor;
        }

        public CmykConverter4(MemoryStream iccProfile, int samplesPerPixel, int width, int height, Rectangle fullDesiredArea,
                              IChannelExtractor extractor) {
            super(samplesPerPixel, width, height, fullDesiredArea.Clone());
            this.extractor = extractor;
            this.iccProfile = iccProfile;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);

            // The profile path emits CMYK, not ARGB: c, m, y, k of 1, 2, 3, 4 pack as 0x01020304.
            if (iccProfile != null) {
                for (int i = 0; i < fullPixelsCount; i++) {
                    final int[] referenceToOffset = {offset};
                    final byte[] channels = extractor.extractChannels(data, referenceToOffset);
                    offset = referenceToOffset[0];

                    final int c = (0xff & channels[0]) << 24;
                    final int m = (0xff & channels[1]) << 16;
                    final int y = (0xff & channels[2]) << 8;
                    final int k = 0xff & channels[3];
                    final int value = c | m | y | k;

                    colors32[colorsOffset[0]++] = value;
                }
            } else {
                for (int i = 0; i < fullPixelsCount; i++) {
                    final int[] referenceToOffset = {offset};
                    final byte[] channels = extractor.extractChannels(data, referenceToOffset);
                    offset = referenceToOffset[0];

                    // Version without LUTS
                    int c = channels[0];
                    int m = channels[1];
                    int y = channels[2];
                    int k = channels[3];

                    // Both factors lie in 0..255, so the result does too, and no clamping is
                    // needed.
                    int r = (255 - (c & 0xff)) * (255 - (k & 0xff)) / 255;
                    int g = (255 - (m & 0xff)) * (255 - (k & 0xff)) / 255;
                    int b = (255 - (y & 0xff)) * (255 - (k & 0xff)) / 255;
                    int value = 0xff000000 | r << 16 | g << 8 | b;

                    colors32[colorsOffset[0]++] = value;
                }
            }
        }

        /**
         * Clears extractor state at each row start.
         */
        @Override
        protected void onLineStarted() {
            this.extractor.clear();
        }

        @Override
        protected void skipPixels(final byte[] data, final int offset, final int bitStart, final int fullPixelsCount) {
            this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    /**
     * 8-bit CMYK at each pixel start with stride bitsPerPixel / 8, using the same profile packing
     * or RGB formula as CmykConverter4: c 0 and k 0 give 255, and k 255 gives 0 whatever c is.
     */
    private static class CmykConverter4Fast extends Converter {
        protected final int fixedBytesShift;
        private MemoryStream iccProfile = null;

        public CmykConverter4Fast(MemoryStream iccProfile, int bitsPerPixel, int width, int height,
                                  Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            this.iccProfile = iccProfile;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);

            if (iccProfile != null) {
                for (int i = 0; i < fullPixelsCount; i++) {
                    final int c = (0xff & data[offset]) << 24;
                    final int m = (0xff & data[offset + 1]) << 16;
                    final int y = (0xff & data[offset + 2]) << 8;
                    final int k = 0xff & data[offset + 3];
                    final int value = c | m | y | k;

                    colors32[colorsOffset[0]++] = value;

                    offset += this.fixedBytesShift;
                }
            } else {
                for (int i = 0; i < fullPixelsCount; i++) {
                    int c = 0xff & data[offset];
                    int m = 0xff & data[offset + 1];
                    int y = 0xff & data[offset + 2];
                    int k = 0xff & data[offset + 3];

                    int r = (255 - c) * (255 - k) / 255;
                    int g = (255 - m) * (255 - k) / 255;
                    int b = (255 - y) * (255 - k) / 255;
                    int value = 0xff000000 | r << 16 | g << 8 | b;

                    colors32[colorsOffset[0]++] = value;

                    offset += this.fixedBytesShift;
                }
            }
        }
    }

    /**
     * Predictor variant: C, M, Y and K are running byte sums rebuilt before packing or converting,
     * carried across calls and reset at each row start.
     */
    private static class CmykConverter4FastPredictor extends CmykConverter4Fast {
        private byte predictedCyan;
        private byte predictedMagenta;
        private byte predictedYellow;
        private byte predictedBlack;
        private MemoryStream iccProfile = null;

        public CmykConverter4FastPredictor(MemoryStream iccProfile, int bitsPerPixel, int width, int height,
                                           Rectangle fullDesiredArea) {
            super(iccProfile, bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.iccProfile = iccProfile;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);

            // Sums are unsigned ints inside the loop; both output forms update them the same way.
            int _predictedCyan = 0xff & predictedCyan;
            int _predictedMagenta = 0xff & predictedMagenta;
            int _predictedYellow = 0xff & predictedYellow;
            int _predictedBlack = 0xff & predictedBlack;

            if (iccProfile != null) {
                for (int i = 0; i < fullPixelsCount; i++) {
                    _predictedCyan = (byte) ((0xff & data[offset]) + _predictedCyan) & 0xff;
                    _predictedMagenta = (byte) ((0xff & data[offset + 1]) + _predictedMagenta) & 0xff;
                    _predictedYellow = (byte) ((0xff & data[offset + 2]) + _predictedYellow) & 0xff;
                    _predictedBlack = (byte) ((0xff & data[offset + 3]) + _predictedBlack) & 0xff;

                    final int c = _predictedCyan << 24;
                    final int m = _predictedMagenta << 16;
                    final int y = _predictedYellow << 8;
                    final int k = _predictedBlack;
                    final int value = c | m | y | k;

                    colors32[colorsOffset[0]++] = value;

                    offset += this.fixedBytesShift;
                }
            } else {
                for (int i = 0; i < fullPixelsCount; i++) {
                    _predictedCyan = (byte) ((0xff & data[offset]) + _predictedCyan) & 0xff;
                    _predictedMagenta = (byte) ((0xff & data[offset + 1]) + _predictedMagenta) & 0xff;
                    _predictedYellow = (byte) ((0xff & data[offset + 2]) + _predictedYellow) & 0xff;
                    _predictedBlack = (byte) ((0xff & data[offset + 3]) + _predictedBlack) & 0xff;

                    int r = (255 - _predictedCyan) * (255 - _predictedBlack) / 255;
                    int g = (255 - _predictedMagenta) * (255 - _predictedBlack) / 255;
                    int b = (255 - _predictedYellow) * (255 - _predictedBlack) / 255;
                    int value = 0xff000000 | r << 16 | g << 8 | b;

                    colors32[colorsOffset[0]++] = value;

                    offset += this.fixedBytesShift;
                }
            }

            predictedCyan = (byte) _predictedCyan;
            predictedMagenta = (byte) _predictedMagenta;
            predictedYellow = (byte) _predictedYellow;
            predictedBlack = (byte) _predictedBlack;
        }

        @Override
        protected void onLineStarted() {
            this.predictedCyan = 0;
            this.predictedMagenta = 0;
            this.predictedYellow = 0;
            this.predictedBlack = 0;
        }

        /**
         * Skipped pixels advance the sums without output.
         */
        @Override
        protected void skipPixels(final byte[] data, int offset, final int bitStart, final int fullPixelsCount) {
            int _predictedCyan = 0xff & predictedCyan;
            int _predictedMagenta = 0xff & predictedMagenta;
            int _predictedYellow = 0xff & predictedYellow;
            int _predictedBlack = 0xff & predictedBlack;

            for (int i = 0; i < fullPixelsCount; i++) {
                _predictedCyan = (byte) ((0xff & data[offset]) + _predictedCyan) & 0xff;
                _predictedMagenta = (byte) ((0xff & data[offset + 1]) + _predictedMagenta) & 0xff;
                _predictedYellow = (byte) ((0xff & data[offset + 2]) + _predictedYellow) & 0xff;
                _predictedBlack = (byte) ((0xff & data[offset + 3]) + _predictedBlack) & 0xff;

                offset += this.fixedBytesShift;
            }

            predictedCyan = (byte) _predictedCyan;
            predictedMagenta = (byte) _predictedMagenta;
            predictedYellow = (byte) _predictedYellow;
            predictedBlack = (byte) _predictedBlack;
        }
    }

    /**
     * Predictor variant of RgbConverter4Fast: all four bytes, alpha included, are running byte
     * sums reset at each row start.
     */
    private static class RgbConverter4FastPredictor extends RgbConverter4Fast {
        private byte predictedRed;
        private byte predictedGreen;
        private byte predictedBlue;
        private byte predictedAlpha;

        public RgbConverter4FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);

            // Copies of the sums as unsigned ints, stored back as bytes after the loop.
            int _predictedRed = 0xff & predictedRed;
            int _predictedGreen = 0xff & predictedGreen;
            int _predictedBlue = 0xff & predictedBlue;
            int _predictedAlpha = 0xff & predictedAlpha;

            for (int i = 0; i < fullPixelsCount; i++) {
                _predictedRed = (byte) ((0xff & data[offset]) + _predictedRed) & 0xff;
                _predictedGreen = (byte) ((0xff & data[offset + 1]) + _predictedGreen) & 0xff;
                _predictedBlue = (byte) ((0xff & data[offset + 2]) + _predictedBlue) & 0xff;
                _predictedAlpha = (byte) ((0xff & data[offset + 3]) + _predictedAlpha) & 0xff;

                final int a = _predictedAlpha << 24;
                final int r = _predictedRed << 16;
                final int g = _predictedGreen << 8;
                final int b = _predictedBlue;
                final int value = a | r | g | b;

                colors32[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }

            predictedRed = (byte) _predictedRed;
            predictedGreen = (byte) _predictedGreen;
            predictedBlue = (byte) _predictedBlue;
            predictedAlpha = (byte) _predictedAlpha;
        }

        @Override
        protected void onLineStarted() {
            predictedRed = 0;
            predictedGreen = 0;
            predictedBlue = 0;
            predictedAlpha = 0;
        }

        /**
         * Keeps the sums in step with skipped pixels.
         */
        @Override
        protected void skipPixels(final byte[] data, int offset, final int bitStart, final int fullPixelsCount) {
            int _predictedRed = 0xff & predictedRed;
            int _predictedGreen = 0xff & predictedGreen;
            int _predictedBlue = 0xff & predictedBlue;
            int _predictedAlpha = 0xff & predictedAlpha;

            for (int i = 0; i < fullPixelsCount; i++) {
                _predictedRed = (byte) ((0xff & data[offset]) + _predictedRed) & 0xff;
                _predictedGreen = (byte) ((0xff & data[offset + 1]) + _predictedGreen) & 0xff;
                _predictedBlue = (byte) ((0xff & data[offset + 2]) + _predictedBlue) & 0xff;
                _predictedAlpha = (byte) ((0xff & data[offset + 3]) + _predictedAlpha) & 0xff;

                offset += this.fixedBytesShift;
            }

            predictedRed = (byte) _predictedRed;
            predictedGreen = (byte) _predictedGreen;
            predictedBlue = (byte) _predictedBlue;
            predictedAlpha = (byte) _predictedAlpha;
        }
    }

    /**
    * Converts colors for 64-bit RGBA samples with horizontal predictor (16 bits per channel).
    * Uses byte order for reading; the predictor is reset at the start of each line.
    * Final encoding to long occurs only in fillPixels.
    */
    private static class RgbConverter4FastPredictor64 extends Converter
    {
        private final int fixedBytesShift;
        private final boolean useLittleEndian;
        private int predictedRed;
        private int predictedGreen;
        private int predictedBlue;
        private int predictedAlpha;

        public RgbConverter4FastPredictor64(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder)
        {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            // 18761 is the "II" (little-endian) TIFF byte order marker
            this.useLittleEndian = byteOrder == 18761;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset, final int bitStart, final int fullPixelsCount)
        {
            final long[] colors64 = Operators.cast(colors, long[].class);
            // use int values as unsigned 16-bit components
            int _predictedRed   = predictedRed;
            int _predictedGreen = predictedGreen;
            int _predictedBlue  = predictedBlue;
            int _predictedAlpha = predictedAlpha;
            final boolean useLE = this.useLittleEndian;

            for (int i = 0; i < fullPixelsCount; i++)
            {
                int r, g, b, a;

                if (useLE)
                {
                    r = ((0xff & data[offset + 1]) << 8) | (0xff & data[offset]);
                    g = ((0xff & data[offset + 3]) << 8) | (0xff & data[offset + 2]);
                    b = ((0xff & data[offset + 5]) << 8) | (0xff & data[offset + 4]);
                    a = ((0xff & data[offset + 7]) << 8) | (0xff & data[offset + 6]);
                }
                else
                {
                    r = ((0xff & data[offset]) << 8) | (0xff & data[offset + 1]);
                    g = ((0xff & data[offset + 2]) << 8) | (0xff & data[offset + 3]);
                    b = ((0xff & data[offset + 4]) << 8) | (0xff & data[offset + 5]);
                    a = ((0xff & data[offset + 6]) << 8) | (0xff & data[offset + 7]);
                }

                // Cumulative summation with masking to support unsigned wrap-around.
                _predictedRed   = (_predictedRed + r) & 0xffff;
                _predictedGreen = (_predictedGreen + g) & 0xffff;
                _predictedBlue  = (_predictedBlue + b) & 0xffff;
                _predictedAlpha = (_predictedAlpha + a) & 0xffff;

                // Pack into 64-bit value
                final long value = ((long)_predictedAlpha << 48) | ((long)_predictedRed << 32) | (long)_predictedGreen << 16 | (long)_predictedBlue;
                colors64[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }

            predictedRed   = _predictedRed;
            predictedGreen = _predictedGreen;
            predictedBlue  = _predictedBlue;
            predictedAlpha = _predictedAlpha;
        }

        /**
         * Each row's first pixel is stored as is, so the sums restart at zero.
         */
        @Override
        protected void onLineStarted()
        {
            predictedRed = 0;
            predictedGreen = 0;
            predictedBlue = 0;
            predictedAlpha = 0;
        }

        @Override
        protected void skipPixels(final byte[] data, int offset, final int bitStart, final int fullPixelsCount)
        {
            // use int values as unsigned 16-bit components
            int _predictedRed   = predictedRed;
            int _predictedGreen = predictedGreen;
            int _predictedBlue  = predictedBlue;
            int _predictedAlpha = predictedAlpha;
            final boolean useLE = this.useLittleEndian;

            for (int i = 0; i < fullPixelsCount; i++)
            {
                int r, g, b, a;

                if (useLE)
                {
                    r = ((0xff & data[offset + 1]) << 8) | (0xff & data[offset]);
                    g = ((0xff & data[offset + 3]) << 8) | (0xff & data[offset + 2]);
                    b = ((0xff & data[offset + 5]) << 8) | (0xff & data[offset + 4]);
                    a = ((0xff & data[offset + 7]) << 8) | (0xff & data[offset + 6]);
                }
                else
                {
                    r = ((0xff & data[offset]) << 8) | (0xff & data[offset + 1]);
                    g = ((0xff & data[offset + 2]) << 8) | (0xff & data[offset + 3]);
                    b = ((0xff & data[offset + 4]) << 8) | (0xff & data[offset + 5]);
                    a = ((0xff & data[offset + 6]) << 8) | (0xff & data[offset + 7]);
                }

                // Cumulative summation with masking.
                _predictedRed   = (_predictedRed + r) & 0xffff;
                _predictedGreen = (_predictedGreen + g) & 0xffff;
                _predictedBlue  = (_predictedBlue + b) & 0xffff;
                _predictedAlpha = (_predictedAlpha + a) & 0xffff;

                offset += this.fixedBytesShift;
            }

            predictedRed   = _predictedRed;
            predictedGreen = _predictedGreen;
            predictedBlue  = _predictedBlue;
            predictedAlpha = _predictedAlpha;
        }
    }

    /**
     * Generic four-channel RGBA: the extractor scales channels to bytes, and channel 3 becomes
     * alpha unchanged.
     */
    private static class RgbConverter4 extends Converter
    {
        private final IChannelExtractor extractor;

        public RgbConverter4( int samplesPerPixel, int width, int height, Rectangle fullDesiredArea, IChannelExtractor extractor )
        {
            super(samplesPerPixel, width, height, fullDesiredArea.Clone());
            this.extractor = extractor;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount)
        {
            final int[] colors32 = Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++)
            {
                final int[] referenceToOffset = new int[]{offset};
                final byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
                offset = referenceToOffset[0];

                // Output order A, R, G, B from the top byte, taken from extracted channels 3, 0, 1
                // and 2.
                final int a = (0xff & channels[3]) << 24;
                final int r = (0xff & channels[0]) << 16;
                final int g = (0xff & channels[1]) << 8;
                final int b = 0xff & channels[2];
                final int value = a | r | g | b;

                colors32[colorsOffset[0]++] = value;
            }
        }

        /**
         * Clears the extractor at each row start.
         */
        @Override
        protected void onLineStarted()
        {
            this.extractor.clear();
        }

        @Override
        protected void skipPixels(final byte[] data, final int offset, final int bitStart, final int fullPixelsCount)
        {
            this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    /**
     * Five 8-bit channels C, M, Y, K and alpha: RGB from the simple CMYK formula, alpha copied. A
     * profile is refused with NotSupportedException on the first fillPixels, not when the
     * converter is built.
     */
    private static class CmykaConverter5Fast extends TiffCodec.Converter
    {
        private final int fixedBytesShift;

        private MemoryStream iccProfile = null;

        public CmykaConverter5Fast(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
        {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
            this.iccProfile = iccProfile;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset, final int bitStart, final int fullPixelsCount)
        {
            final int[] colors32 = Operators.cast(colors, int[].class);

            if (this.iccProfile != null)
            {
                throw new NotSupportedException("Conversion CMYKA to RGBA using ICC color profile is not supported at the moment.");
            }

            for (int i = 0; i < fullPixelsCount; i++)
            {
                int c = 0xff & data[offset];
                int m = 0xff & data[offset + 1];
                int y = 0xff & data[offset + 2];
                int k = 0xff & data[offset + 3];
                int alpha = 0xff & data[offset + 4];

                int r = (255 - c) * (255 - k) / 255;
                int g = (255 - m) * (255 - k) / 255;
                int b = (255 - y) * (255 - k) / 255;

                // Alpha is copied from the fifth byte; color is not divided by it.
                int value = alpha << 24 | r << 16 | g << 8 | b;

                colors32[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }
        }
    }


	/**
	*Cmyka, 5 Fast with predictor
	**/
	private static class CmykaConverter5FastPredictor extends Converter {
	/**
	 * Pixel stride and running byte sums for all five channels, carried across calls and reset at
	 * each row start.
	 */
	private final int fixedBytesShift;
	private byte predictedCyan;
	private byte predictedMagenta;
	private byte predictedYellow;
	private byte predictedBlack;
	private byte predictedAlpha;
	private MemoryStream iccProfile = null;
		public CmykaConverter5FastPredictor(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.iccProfile = iccProfile;
			fixedBytesShift = bitsPerPixel / 8;
		}

		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int[] colors32 = Operators.cast(colors, int[].class);
				int c = predictedCyan & 0xff;
				int m = predictedMagenta & 0xff;
				int y = predictedYellow & 0xff;
				int k = predictedBlack & 0xff;
				int alpha = predictedAlpha & 0xff;

				if (iccProfile != null) {
					throw new NotSupportedException("Conversion CMYKA to RGBA using ICC color profile is not supported at the moment.");
				}

				for (int i = 0; i < fullPixelsCount; i++) {
					// Each channel wraps modulo 256 through the byte cast before the CMYK formula.
					c = (byte)((data[offset] & 0xff) + c)&0xff;
					m = (byte)((data[offset + 1] & 0xff) + m)&0xff;
					y = (byte)((data[offset + 2] & 0xff) + y)&0xff;
					k = (byte)((data[offset + 3] & 0xff) + k)&0xff;
					alpha = (byte)((data[offset + 4] & 0xff) + alpha)&0xff;

					int r = ((255 - c) * (255 - k)) / 255;
					int g = ((255 - m) * (255 - k)) / 255;
					int b = ((255 - y) * (255 - k)) / 255;
					int value = (alpha << 24) | (r << 16) | (g << 8) | b;
					colors32[colorsOffset[0]++] = value;
					offset += fixedBytesShift;
				}

				predictedCyan = (byte)c;
				predictedMagenta = (byte)m;
				predictedYellow = (byte)y;
				predictedBlack = (byte)k;
				predictedAlpha = (byte)alpha;
		}

		@Override
		protected void onLineStarted() {
			predictedCyan = 0;
			predictedMagenta = 0;
			predictedYellow = 0;
			predictedBlack = 0;
			predictedAlpha = 0;
		}

		/**
		 * Skipped pixels advance all five sums without output.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int c = predictedCyan & 0xff;
			int m = predictedMagenta & 0xff;
			int y = predictedYellow & 0xff;
			int k = predictedBlack & 0xff;
			int alpha = predictedAlpha & 0xff;

			for (int i = 0; i < fullPixelsCount; i++) {
				c = (byte)((data[offset] & 0xff) + c)&0xff;
				m = (byte)((data[offset + 1] & 0xff) + m)&0xff;
				y = (byte)((data[offset + 2] & 0xff) + y)&0xff;
				k = (byte)((data[offset + 3] & 0xff) + k)&0xff;
				alpha = (byte)((data[offset + 4] & 0xff) + alpha)&0xff;
				offset += fixedBytesShift;
			}

			predictedCyan = (byte)c;
			predictedMagenta = (byte)m;
			predictedYellow = (byte)y;
			predictedBlack = (byte)k;
			predictedAlpha = (byte)alpha;
		}
	}

	/**
	*CmykAssociated, 4 Fast with predictor
	**/
	private static class CmykAssociatedConverter4FastPredictor extends CmykAssociatedConverter4Fast {
		/**
		 * Running byte sums per channel, reset at each row start.
		 */
		private byte predictedCyan;
		private byte predictedMagenta;
		private byte predictedYellow;
		private byte predictedBlack;
		private byte predictedAlpha;
		private MemoryStream iccProfile = null;

		public CmykAssociatedConverter4FastPredictor(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
			super(iccProfile, bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.iccProfile = iccProfile;
		}

		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int[] colors32 = Operators.cast(colors, int[].class);
			int cyan = predictedCyan & 0xff;
			int magenta = predictedMagenta & 0xff;
			int yellow = predictedYellow & 0xff;
			int black = predictedBlack & 0xff;

			if (iccProfile != null) {
				// packs the raw CMYK bytes into one int per pixel
				for (int i = 0; i < fullPixelsCount; i++) {
					cyan = (byte)((data[offset] & 0xff) + cyan)&0xff;
					magenta = (byte)((data[offset + 1] & 0xff) + magenta)&0xff;
					yellow = (byte)((data[offset + 2] & 0xff) + yellow)&0xff;
					black = (byte)((data[offset + 3] & 0xff) + black)&0xff;

					int c = cyan << 24;
					int m = magenta << 16;
					int y = yellow << 8;

					int value = c | m | y | black;
					colors32[colorsOffset[0]++] = value;

					offset += fixedBytesShift;
				}
			} else {
				int alpha = predictedAlpha & 0xff;
				// associated alpha: the color values are divided by alpha
				for (int i = 0; i < fullPixelsCount; i++) {
					cyan = (byte)((data[offset] & 0xff) + cyan)&0xff;
					magenta = (byte)((data[offset + 1] & 0xff) + magenta)&0xff;
					yellow = (byte)((data[offset + 2] & 0xff) + yellow)&0xff;
					black = (byte)((data[offset + 3] & 0xff) + black)&0xff;
					alpha = (byte)((data[offset + 4] & 0xff) + alpha)&0xff;

					if (alpha == 0) {
						colors32[colorsOffset[0]++] = 0;
					} else {
						// Divides by alpha instead of 255 and clamps: cyan 128, black 0, alpha 255
						// gives 127; at alpha 128 the same pixel gives 32385 / 128 = 253.
						int red = ((255 - cyan) * (255 - black)) / alpha;
						int green = ((255 - magenta) * (255 - black)) / alpha;
						int blue = ((255 - yellow) * (255 - black)) / alpha;

						if (red > 255) {
							red = 255;
						}
						if (green > 255) {
							green = 255;
						}
						if (blue > 255) {
							blue = 255;
						}

						int value = (alpha << 24) | (red << 16) | (green << 8) | (blue);
						colors32[colorsOffset[0]++] = value;
					}

					offset += fixedBytesShift;
				}

				predictedAlpha = (byte)alpha;
			}

			predictedCyan = (byte)cyan;
			predictedMagenta = (byte)magenta;
			predictedYellow = (byte)yellow;
			predictedBlack = (byte)black;
		}

		/**
		 * All five sums advance over skipped pixels.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int cyan = predictedCyan & 0xff;
			int magenta = predictedMagenta & 0xff;
			int yellow = predictedYellow & 0xff;
			int black = predictedBlack & 0xff;
			int alpha = predictedAlpha & 0xff;

			for (int i = 0; i < fullPixelsCount; i++) {
				cyan = (byte)((data[offset] & 0xff) + cyan)&0xff;
				magenta = (byte)((data[offset + 1] & 0xff) + magenta)&0xff;
				yellow = (byte)((data[offset + 2] & 0xff) + yellow)&0xff;
				black = (byte)((data[offset + 3] & 0xff) + black)&0xff;
				alpha = (byte)((data[offset + 4] & 0xff) + alpha)&0xff;
				offset += fixedBytesShift;
			}

			predictedCyan = (byte)cyan;
			predictedMagenta = (byte)magenta;
			predictedYellow = (byte)yellow;
			predictedBlack = (byte)black;
			predictedAlpha = (byte)alpha;
		}

		@Override
		protected void onLineStarted() {
			predictedBlack = 0;
			predictedCyan = 0;
			predictedMagenta = 0;
			predictedYellow = 0;
			predictedAlpha = 0;
		}
	}

	/**
	*CmykAssociated, 4, Fast
	**/
	private static class CmykAssociatedConverter4Fast extends Converter {
	/**
	 * Pixel stride in bytes; C, M, Y, K and alpha come from the first five bytes of each pixel.
	 */
	protected final int fixedBytesShift;
	private MemoryStream iccProfile = null;
		public CmykAssociatedConverter4Fast(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			fixedBytesShift = bitsPerPixel / 8;
			this.iccProfile = iccProfile;
		}

		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int[] colors32 = Operators.cast(colors, int[].class);
			if (iccProfile != null) {
				// packs the raw CMYK bytes into one int per pixel
				for (int i = 0; i < fullPixelsCount; i++) {
					int alpha = data[offset + 4] & 0xff;

					if (alpha == 0) {
						colors32[colorsOffset[0]++] = 0xff;
					} else {
						double factor = 255.0 / alpha;
						int cyan = (data[offset] & 0xff) << 24;
						int magenta = (data[offset + 1] & 0xff) << 16;
						int yellow = (data[offset + 2] & 0xff) << 8;
						int black = data[offset + 3] & 0xff;

						int value = cyan | magenta | yellow | black;
						colors32[colorsOffset[0]++] = value;
					}

					offset += fixedBytesShift;
				}
			} else {
				// associated alpha: the color values are divided by alpha
				for (int i = 0; i < fullPixelsCount; i++) {
					int alpha = data[offset + 4] & 0xff;

					if (alpha == 0) {
						colors32[colorsOffset[0]++] = 0;
					} else {
						int cyan = data[offset] & 0xff;
						int magenta = data[offset + 1] & 0xff;
						int yellow = data[offset + 2] & 0xff;
						int black = data[offset + 3] & 0xff;

						// Without a profile: the CMYK formula divided by alpha instead of 255,
						// clamped at 255; alpha 0 writes 0 before any division.
						int red = ((255 - cyan) * (255 - black)) / alpha;
						int green = ((255 - magenta) * (255 - black)) / alpha;
						int blue = ((255 - yellow) * (255 - black)) / alpha;

						if (red > 255) {
							red = 255;
						}
						if (green > 255) {
							green = 255;
						}
						if (blue > 255) {
							blue = 255;
						}

						int value = (alpha << 24) | (red << 16) | (green << 8) | (blue);
						colors32[colorsOffset[0]++] = value;
					}

					offset += fixedBytesShift;
				}
			}
		}
	}


/**
 * Generic CIELab: L is rescaled from 0..255 to 0..100, a and b are read as signed bytes in
 * -128..127, converted to XYZ with the D65 reference white and then to opaque sRGB. L 255 with a =
 * b = 0 comes out white and L 0 comes out black.
 */
private static class CielabConverter3 extends Converter {
	private final IChannelExtractor extractor;
	/**
	 * Scratch result of cielab2Xyz, read by xyz2Rgb right after; cielab2Rgb always calls them in
	 * that order.
	 */
	private double[] xyz;
	public CielabConverter3(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, IChannelExtractor extractor) {
		super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		this.extractor = extractor;
	}

	@Override
	protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int[] colors32 = Operators.cast(colors, int[].class);
		for (int i = 0; i < fullPixelsCount; i++) {
			int[] referenceToOffset = new int[]{offset};
			byte[] channels = extractor.extractChannels(data, referenceToOffset);
			offset = referenceToOffset[0];
			// Rescales L to 0..100 with rounding, so 255 becomes 100 and 0 stays 0.
			channels[0] = Operators.castToByte(0.5 + (100.0 * (channels[0] & 0xff) / 255.0), 14);
			byte[] signed = new byte[channels.length];
			Buffer.blockCopy(channels, 0, signed, 0, channels.length);
			// Java bytes are signed, so a and b arrive as -128..127 while L stays within 0..100.
			int color = cielab2Rgb(signed[0], signed[1], signed[2]);
			colors32[colorsOffset[0]++] = color;
		}
	}

	@Override
	protected void onLineStarted() {
		extractor.clear();
	}

	@Override
	protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
		extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
	}

	private int cielab2Rgb(double L, double A, double Br) {
		cielab2Xyz(L, A, Br);
		return xyz2Rgb(xyz[0], xyz[1], xyz[2]);
	}

	/**
	 * Undoes the Lab companding: f = (L + 16) / 116 and the a and b offsets from it are cubed
	 * above the 0.008856 threshold and mapped linearly below it, then scaled by the reference
	 * white.
	 */
	private void cielab2Xyz(double L, double A, double Br) {
		double varY;
		double varX;
		double varZ;

		varY = (L + 16.0) / 116.0;
		varX = A / 500.0 + varY;
		varZ = varY - Br / 200.0;

		// L 0 gives f = 16 / 116, whose cube of about 0.0026 is below the threshold, so Y becomes
		// (16/116 - 16/116) / 7.787 = 0.
		if (msMath.pow(varY, 3.0) > 0.008856) {
			varY = msMath.pow(varY, 3.0);
		} else {
			varY = (varY - 16.0 / 116.0) / 7.787;
		}
		if (msMath.pow(varX, 3.0) > 0.008856) {
			varX = msMath.pow(varX, 3.0);
		} else {
			varX = (varX - 16.0 / 116.0) / 7.787;
		}
		if (msMath.pow(varZ, 3.0) > 0.008856) {
			varZ = msMath.pow(varZ, 3.0);
		} else {
			varZ = (varZ - 16.0 / 116.0) / 7.787;
		}

		double refX = 95.047; // Observer= 2°, Illuminant= D65
		double refY = 100.000;
		double refZ = 108.883;

		double x = refX * varX;
		double y = refY * varY;
		double z = refZ * varZ;

		xyz = new double[]{x, y, z};
	}

	private int xyz2Rgb(double x, double y, double z) {
		double varR;
		double varG;
		double varB;

		double varXx = x / 100.0;
		double varYy = y / 100.0;
		double varZz = z / 100.0;

		// Linear sRGB from XYZ scaled to 0..1: for the white point (0.95047, 1, 1.08883) red is
		// about 3.0801 - 1.5372 - 0.5429 = 1.0.
		varR = (3.2406 * varXx) + (-1.5372 * varYy) + (-0.4986 * varZz);
		varG = (-0.9689 * varXx) + (1.8758 * varYy) + (0.0415 * varZz);
		varB = (0.0557 * varXx) + (-0.2040 * varYy) + (1.0570 * varZz);

		// Gamma encoding: 12.92 times the value at or below 0.0031308, otherwise 1.055 * v^(1/2.4)
		// - 0.055.
		if (varR > 0.0031308) {
			varR = (1.055 * msMath.pow(varR, (1 / 2.4))) - 0.055;
		} else {
			varR = 12.92 * varR;
		}

		if (varG > 0.0031308) {
			varG = (1.055 * msMath.pow(varG, (1 / 2.4))) - 0.055;
		} else {
			varG = 12.92 * varG;
		}

		if (varB > 0.0031308) {
			varB = (1.055 * msMath.pow(varB, (1 / 2.4))) - 0.055;
		} else {
			varB = 12.92 * varB;
		}

		double r = varR * 255.0;
		double g = varG * 255.0;
		double b = varB * 255.0;

		// Out-of-gamut results are clamped to 0..255 before packing.
		if (r >= 255) {
			r = 255;
		}
		if (g >= 255) {
			g = 255;
		}
		if (b >= 255) {
			b = 255;
		}
		if (r < 0) {
			r = 0;
		}
		if (g < 0) {
			g = 0;
		}
		if (b < 0) {
			b = 0;
		}

		int red = Operators.castToInt32(r, 14) << 16;
		int green = Operators.castToInt32(g, 14) << 8;
		int blue = Operators.castToInt32(b, 14);

		return 0xff000000 | red | green | blue;
	}
}

/**
 * Fast 8-bit CIELab reading L, a and b from the first three bytes of each pixel, with stride
 * bitsPerPixel / 8, and converting them as CielabConverter3 does.
 */
private static class CielabConverter3Fast extends Converter {
	protected final int fixedBytesShift;
	private double[] xyz;
	public CielabConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
		super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		fixedBytesShift = bitsPerPixel / 8;
	}

	@Override
	protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int[] colors32 = Operators.cast(colors, int[].class);
		for (int i = 0; i < fullPixelsCount; i++) {
			// Rescales L into data[offset] itself before the three bytes are read, so the input
			// chunk holds the rescaled L afterwards.
			data[offset] = Operators.castToByte(0.5 + (100.0 * (data[offset] & 0xff) / 255.0), 14);
			// A copy of the three bytes; a and b are read as signed Java bytes.
			byte[] signed = new byte[]{data[offset], data[offset + 1], data[offset + 2]};
			int count = signed.length;
			byte[] temp = new byte[count];
			Buffer.blockCopy(signed, 0, temp, 0, count);
			signed = temp;
			int color = cielab2Rgb(signed[0], signed[1], signed[2]);
			colors32[colorsOffset[0]++] = color;

			offset += fixedBytesShift;
		}
	}

	/**
	 * Protected so the predictor subclass can convert its rebuilt values.
	 */
	protected int cielab2Rgb(double L, double A, double Br) {
		cielab2Xyz(L, A, Br);
		return xyz2Rgb(xyz[0], xyz[1], xyz[2]);
	}

	private void cielab2Xyz(double l, double a, double br) {
		double varY;
		double varX;
		double varZ;

		varY = (l + 16.0) / 116.0;
		varX = (a / 500.0) + varY;
		varZ = varY - (br / 200.0);

		if (msMath.pow(varY, 3.0) > 0.008856) {
			varY = msMath.pow(varY, 3.0);
		} else {
			varY = (varY - 16.0 / 116.0f) / 7.787;
		}
		if (msMath.pow(varX, 3.0) > 0.008856) {
			varX = msMath.pow(varX, 3.0);
		} else {
			varX = (varX - 16.0 / 116.0f) / 7.787;
		}
		if (msMath.pow(varZ, 3.0) > 0.008856) {
			varZ = msMath.pow(varZ, 3.0);
		} else {
			varZ = (varZ - 16.0 / 116.0f) / 7.787;
		}

		double refX = 95.047; // Observer= 2°, Illuminant= D65
		double refY = 100.000;
		double refZ = 108.883;

		double x = refX * varX;
		double y = refY * varY;
		double z = refZ * varZ;

		xyz = new double[]{x, y, z};
	}

	private int xyz2Rgb(double X, double Y, double Z) {
		double varR;
		double varG;
		double varB;

		double varXx = X / 100.0;
		double varYy = Y / 100.0;
		double varZz = Z / 100.0;

		varR = (3.2406 * varXx) + (-1.5372 * varYy) + (-0.4986 * varZz);
		varG = (-0.9689 * varXx) + (1.8758 * varYy) + (0.0415 * varZz);
		varB = (0.0557 * varXx) + (-0.2040 * varYy) + (1.0570 * varZz);

		if (varR > 0.0031308) {
			varR = (1.055 * msMath.pow(varR, (1 / 2.4))) - 0.055;
		} else {
			varR = 12.92 * varR;
		}

		if (varG > 0.0031308) {
			varG = (1.055 * msMath.pow(varG, (1 / 2.4))) - 0.055;
		} else {
			varG = 12.92 * varG;
		}

		if (varB > 0.0031308) {
			varB = (1.055 * msMath.pow(varB, (1 / 2.4))) - 0.055;
		} else {
			varB = 12.92 * varB;
		}

		double r = varR * 255.0;
		double g = varG * 255.0;
		double b = varB * 255.0;

		if (r >= 255) {
			r = 255;
		}
		if (g >= 255) {
			g = 255;
		}
		if (b >= 255) {
			b = 255;
		}
		if (r < 0) {
			r = 0;
		}
		if (g < 0) {
			g = 0;
		}
		if (b < 0) {
			b = 0;
		}

		int red = Operators.castToInt32(r, 14) << 16;
		int green = Operators.castToInt32(g, 14) << 8;
		int blue = Operators.castToInt32(b, 14);

		return 0xff000000 | red | green | blue;
	}
}

/**
 * Predictor variant: L, a and b are running byte sums reset at each row start. L is rescaled to
 * 0..100 only after summing, and the input data is left unchanged.
 */
private static class CielabConverter3FastPredictor extends CielabConverter3Fast {
	private byte predictedL;
	private byte predictedA;
	private byte predictedBr;
	public CielabConverter3FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
		super(bitsPerPixel, width, height, fullDesiredArea.Clone());
	}

	@Override
	protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int[] colors32 = Operators.cast(colors, int[].class);
		int l = predictedL & 0xff;
		byte a = predictedA;
		byte br = predictedBr;

		for (int i = 0; i < fullPixelsCount; i++) {
			l = (byte)((data[offset] & 0xff) + l)&0xff;
			// Rescaling the sum rather than each delta keeps the prediction in the stored 0..255
			// units.
			byte newL = Operators.castToByte(0.5 + (100.0 * l / 255.0), 14);
			// a and b wrap as bytes and stay signed for the Lab conversion.
			a = (byte)((data[offset + 1] & 0xff) + (a & 0xff));
			br = (byte)((data[offset + 2] & 0xff) + (br & 0xff));

			byte[] signed = new byte[3];
			Buffer.blockCopy(new byte[]{newL, a, br}, 0, signed, 0, 3);
			int color = super.cielab2Rgb(signed[0], signed[1], signed[2]);
			colors32[colorsOffset[0]++] = color;

			offset += fixedBytesShift;
		}

		predictedL = (byte)l;
		predictedA = a;
		predictedBr = br;
	}

	@Override
	protected void onLineStarted() {
		predictedL = 0;
		predictedA = 0;
		predictedBr = 0;
	}

	/**
	 * Skipped pixels advance the three sums without conversion.
	 */
	@Override
	protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int l = predictedL & 0xff;
		int a = predictedA & 0xff;
		int br = predictedBr & 0xff;

		for (int i = 0; i < fullPixelsCount; i++) {
			l = (byte)((data[offset] & 0xff) + l)&0xff;
			a = (byte)((data[offset + 1] & 0xff) + a)&0xff;
			br = (byte)((data[offset + 2] & 0xff) + br)&0xff;
			offset += fixedBytesShift;
		}

		predictedL = (byte)l;
		predictedA = (byte)a;
		predictedBr = (byte)br;
	}
}


    /// Helper class to convert Ycbcr to RGB, fast version
    private static class YCbCrConverter3Fast extends YCbCrToRgbBaseConverter {
        /**
         * Per-pixel byte stride; Y, Cb and Cr are the first three bytes of each pixel.
         */
        private final int fixedBytesShift;

        public YCbCrConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
                                   TiffOptions options) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone(), options);
            fixedBytesShift = bitsPerPixel / 8;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            final int sampleMin = 0;
            final int sampleMax = 255;

            for (int i = 0; i < fullPixelsCount; i++) {
                final byte y = data[offset];
                final byte cb = data[offset + 1];
                final byte cr = data[offset + 2];
                // RgbTable is read in 256-entry sections: Y for red, green and blue at 0, 256 and
                // 512, Cr for red at 768, Cb and Cr for green at 1024 and 1280, and Cb for blue at
                // 1536. The summed entries are shifted right 16 bits and then clamped to 0..255.
                int r = (RgbTable[(y & 0xff) + 0] + RgbTable[(cr & 0xff) + 768]) >> 16;
                int g = (RgbTable[(y & 0xff) + 256] + RgbTable[(cb & 0xff) + 1024] + RgbTable[(cr & 0xff) + 1280]) >> 16;
                int b = (RgbTable[(y & 0xff) + 512] + RgbTable[(cb & 0xff) + 1536]) >> 16;
                if (r < sampleMin) {
                    r = sampleMin;
                } else if (r > sampleMax) {
                    r = sampleMax;
                }
                if (g < sampleMin) {
                    g = sampleMin;
                } else if (g > sampleMax) {
                    g = sampleMax;
                }
                if (b < sampleMin) {
                    b = sampleMin;
                } else if (b > sampleMax) {
                    b = sampleMax;
                }
                r = r << 16;
                g = g << 8;
                int value = 0xff000000/* alpha */ | r | g | b;
                colors32[colorsOffset[0]++] = value;
                offset += fixedBytesShift;
            }
        }
    }

    /// Helper class to convert Ycbcr to RGB, fast version with predictor
    private static class YCbCrConverter3FastPredictor extends YCbCrToRgbBaseConverter {
        /**
         * Stride and running byte sums for Y, Cb and Cr, reset at each row start.
         */
        private final int fixedBytesShift;
        private byte predictedY;
        private byte predictedCb;
        private byte predictedCr;

        public YCbCrConverter3FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
                                            TiffOptions options) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone(), options);
            fixedBytesShift = bitsPerPixel / 8;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            final int sampleMin = 0;
            final int sampleMax = 255;

            int y = predictedY & 0xff;
            int cb = predictedCb & 0xff;
            int cr = predictedCr & 0xff;

            final int[] rgbTable = RgbTable;

            for (int i = 0; i < fullPixelsCount; i++) {
                // Sums wrap modulo 256 before the table lookup, so every index stays in 0..255.
                y = (byte) ((data[offset] & 0xff) + y) & 0xff;
                cb = (byte) ((data[offset + 1] & 0xff) + cb) & 0xff;
                cr = (byte) ((data[offset + 2] & 0xff) + cr) & 0xff;
                int r = (rgbTable[(y) + 0] + rgbTable[(cr) + 768]) >> 16;
                int g = (rgbTable[(y) + 256] + rgbTable[(cb) + 1024] + rgbTable[(cr) + 1280]) >> 16;
                int b = (rgbTable[(y) + 512] + rgbTable[(cb) + 1536]) >> 16;

                if (r < sampleMin) {
                    r = sampleMin;
                } else if (r > sampleMax) {
                    r = sampleMax;
                }
                if (g < sampleMin) {
                    g = sampleMin;
                } else if (g > sampleMax) {
                    g = sampleMax;
                }
                if (b < sampleMin) {
                    b = sampleMin;
                } else if (b > sampleMax) {
                    b = sampleMax;
                }

                r = r << 16;
                g = g << 8;

                int value = 0xff000000/* alpha */ | r | g | b;
                colors32[colorsOffset[0]++] = value;

                offset += fixedBytesShift;
            }

            predictedY = (byte) y;
            predictedCb = (byte) cb;
            predictedCr = (byte) cr;
        }

        protected void onLineStarted() {
            predictedCb = predictedY = predictedCr = 0;
        }

        /**
         * Skipped pixels advance the three sums without a table lookup.
         */
        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int y = predictedY & 0xff;
            int cb = predictedCb & 0xff;
            int cr = predictedCr & 0xff;

            for (int i = 0; i < fullPixelsCount; i++) {
                y = (byte) ((data[offset] & 0xff) + y) & 0xff;
                cb = (byte) ((data[offset + 1] & 0xff) + cb) & 0xff;
                cr = (byte) ((data[offset + 2] & 0xff) + cr) & 0xff;

                offset += fixedBytesShift;
            }

            predictedY = (byte) y;
            predictedCb = (byte) cb;
            predictedCr = (byte) cr;
        }
    }

    /// Helper class to convert Ycbcr to RGB
    private static class YCbCrConverter3 extends YCbCrToRgbBaseConverter {
        /**
         * Delivers Y, Cb and Cr scaled to bytes, with predictor sums already applied when
         * predictor 2 is set.
         */
        private final IChannelExtractor extractor;

        public YCbCrConverter3(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, TiffOptions options,
                               IChannelExtractor extractor) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone(), options);
            this.extractor = extractor;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);
            final int sampleMin = 0;
            final int sampleMax = 255;

            final int[] rgbTable = RgbTable;

            for (int i = 0; i < fullPixelsCount; i++) {
                final int[] referenceToOffset = {offset};
                // Each call reads one pixel and moves the offset past the bytes it fully used.
                final byte[] channels = extractor.extractChannels(data, referenceToOffset);
                offset = referenceToOffset[0];

                final byte y = channels[0];
                final byte cb = channels[1];
                final byte cr = channels[2];

                int r = (rgbTable[(y & 0xff) + 0] + rgbTable[(cr & 0xff) + 768]) >> 16;
                int g = (rgbTable[(y & 0xff) + 256] + rgbTable[(cb & 0xff) + 1024] + rgbTable[(cr & 0xff) + 1280]) >> 16;
                int b = (rgbTable[(y & 0xff) + 512] + rgbTable[(cb & 0xff) + 1536]) >> 16;

                if (r < sampleMin) {
                    r = sampleMin;
                } else if (r > sampleMax) {
                    r = sampleMax;
                }
                if (g < sampleMin) {
                    g = sampleMin;
                } else if (g > sampleMax) {
                    g = sampleMax;
                }
                if (b < sampleMin) {
                    b = sampleMin;
                } else if (b > sampleMax) {
                    b = sampleMax;
                }

                r = r << 16;
                g = g << 8;

                int value = 0xff000000/* alpha */ | r | g | b;
                colors32[colorsOffset[0]++] = value;
            }
        }

        protected void onLineStarted() {
            extractor.clear();
        }

        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    /// Converter based on LUT
    private static class LutColorConverter extends Converter {
        /**
         * Rows from buildPalete or buildBWMap: lut[b][j] is the color of the j-th sample packed in
         * byte b.
         */
        private final int[][] lut;

        public LutColorConverter(int bitsPerPixel, int width, int height, int[][] lut, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.lut = lut;
        }

        /**
         * Reads one byte at a time and copies the colors of its samples from position bitStart /
         * bits on. At 2 bits with bitStart 4, positions 2 and 3 of the byte's row are taken and
         * the next byte starts at 0. bitStart is always a multiple of the depth, because rows
         * start on byte boundaries and 1, 2, 4 and 8 divide a byte.
         */
        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; ) {
                final int bit = bitStart / getBitsCount();
                final int inverseBit = (8 - bitStart) / getBitsCount();
                final int count = msMath.min(fullPixelsCount - i, inverseBit);

                final int[] arr = lut[data[offset] & 0xff];
                for (int j = 0, index = bit; j < count; j++, index++) {
                    colors32[colorsOffset[0]++] = arr[index];
                }

                i += count;

                bitStart += (count) * getBitsCount();
                // The byte is used up, so the next one starts at bit 0.
                if (bitStart == 8) {
                    bitStart = 0;
                    offset++;
                }
            }
        }
    }

    /// Helper class to convert gray pixels to RGB
    private static class GrayscaleColorConverter extends Converter {
        /**
         * Flat table indexed by the unsigned value of the extracted sample byte, with the
         * extractor that rebuilds each sample.
         */
        private final int[] lut;
        private final IChannelExtractor extractor;

        public GrayscaleColorConverter(int bitsPerPixel, int width, int height, int[] lut, Rectangle fullDesiredArea,
                                       IChannelExtractor extractor) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.lut = lut;
            this.extractor = extractor;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++) {
                final int[] referenceToOffset = {offset};
                final byte[] channels = extractor.extractChannels(data, referenceToOffset);
                offset = referenceToOffset[0];
                colors32[colorsOffset[0]++] = lut[channels[0] & 0xff];
            }
        }

        /**
         * Clears the extractor at each row start.
         */
        protected void onLineStarted() {
            extractor.clear();
        }

        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    /// Converter for palletted images with predictor
    private static class LutColorConverterPredictor extends Converter {
        /**
         * Running sum of sample deltas, kept within the sample depth by the mask and reset at each
         * row start.
         */
        private byte predictedValue;
        private final byte mask;
        private final int[] lut;

        public LutColorConverterPredictor(int bitsPerPixel, int width, int height, int[] lut,
                                          Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            // Mask of the low bitsPerPixel bits: 0x0F for 4 bits, 0xFF for 8.
            this.mask = (byte) ((1 << bitsPerPixel) - 1);
            this.lut = lut;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = Operators.cast(colors, int[].class);

            final int bitsCount = getBitsCount();
            final byte mask = this.mask;
            final int[] lut = this.lut;

            byte predicted = predictedValue;

            for (int count; fullPixelsCount > 0; fullPixelsCount -= count) {
                // Samples left in the current byte: (8 - bitStart) / depth.
                count = msMath.min(fullPixelsCount, (8 - bitStart) / bitsCount);

                final byte value = data[offset];

                for (int j = 1; j <= count; j++) {
                    // Sample j of the byte, counted from the high end: for 4 bits and byte 0x31, j
                    // = 1 gives 3 and j = 2 gives 1. With a previous sum of 14 these produce (14 +
                    // 3) & 15 = 1 and then 2.
                    final byte shiftedValue = (byte) ((value & 0xff) >> (8 - bitStart - j * bitsCount)
                            & (mask & 0xff));
                    predicted = (byte) ((predicted & 0xff) + (shiftedValue & 0xff));
                    predicted = (byte) (predicted & 0xff & (mask & 0xff));
                    colors32[colorsOffset[0]++] = lut[predicted & 0xff];
                }

                bitStart += count * bitsCount;
                if (bitStart == 8) {
                    bitStart = 0;
                    offset++;
                }
            }

            predictedValue = predicted;
        }

        protected void onLineStarted() {
            predictedValue = 0;
        }

        /**
         * The same accumulation without output, keeping the sum in step with skipped samples.
         */
        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            final int bitsCount = getBitsCount();
            final byte mask = this.mask;

            byte predicted = predictedValue;

            for (int count; fullPixelsCount > 0; fullPixelsCount -= count) {
                count = msMath.min(fullPixelsCount, (8 - bitStart) / bitsCount);

                final byte value = data[offset];

                for (int j = 1; j <= count; j++) {
                    final byte shiftedValue = (byte) ((value & 0xff) >> (8 - bitStart - j * bitsCount)
                            & (mask & 0xff));
                    predicted = (byte) ((predicted & 0xff) + (shiftedValue & 0xff));
                    predicted = (byte) (predicted & 0xff & (mask & 0xff));
                }

                bitStart += count * bitsCount;
                if (bitStart == 8) {
                    bitStart = 0;
                    offset++;
                }
            }

            predictedValue = predicted;
        }
    }

    /// Converter for palletted images with 16-bit pixels depth
    private static class LutColorConverter16 extends Converter {
        /**
         * A 65536-row table; each 16-bit sample, read in file byte order, selects a row whose only
         * entry is its color.
         */
        private final int[][] lut;
        private final boolean useLittleEndian;
        private final boolean use64BitLoader;

        public LutColorConverter16(int bitsPerPixel, int width, int height, int[][] lut, Rectangle fullDesiredArea,
                                   int byteOrder, boolean use64BitLoader) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.lut = lut;
            // 18761 == 0x4949, the "II" (Intel, little-endian) byte order mark
            useLittleEndian = byteOrder == 18761;
            this.use64BitLoader = use64BitLoader;
        }

        protected void fillPixels(final Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            final int[][] lut = this.lut;
            final boolean useLE = useLittleEndian;

            if (use64BitLoader) {
                final long[] colors64 = Operators.cast(colors, long[].class);
                for (int i = 0; i < fullPixelsCount; i++) {
                    int index;
                    if (useLE) {
                        // Little-endian reads the first byte as the low half: bytes 34 12 give
                        // index 0x1234, while big-endian gives 0x3412.
                        index = (data[offset] & 0xff | ((data[offset + 1] & 0xff) << 8)) & 0xffff;
                    } else {
                        index = ((data[offset] & 0xff) << 8 | data[offset + 1] & 0xff) & 0xffff;
                    }

                    final int[] arr = lut[index & 0xffff];

                    // The table color is 8-bit ARGB, split here before widening.
                    final int a8 = (arr[0] >> 24) & 0xff;
                    final int r8 = (arr[0] >> 16) & 0xff;
                    final int g8 = (arr[0] >> 8) & 0xff;
                    final int b8 = arr[0] & 0xff;

                    // Each 8-bit channel is widened by repeating its byte, so 0xAB becomes 0xABAB
                    // and 255 maps to 65535.
                    final long a16 = (a8 << 8) | a8;
                    final long r16 = (r8 << 8) | r8;
                    final long g16 = (g8 << 8) | g8;
                    final long b16 = (b8 << 8) | b8;

                    colors64[colorsOffset[0]++] = (a16 << 48) | (r16 << 32) | (g16 << 16) | (b16);
                    offset += 2;
                }
            } else {
                final int[] colors32 = Operators.cast(colors, int[].class);
                for (int i = 0; i < fullPixelsCount; i++) {
                    int index;
                    if (useLE) {
                        index = (data[offset] & 0xff | ((data[offset + 1] & 0xff) << 8)) & 0xffff;
                    } else {
                        index = ((data[offset] & 0xff) << 8 | data[offset + 1] & 0xff) & 0xffff;
                    }

                    final int[] arr = lut[index & 0xffff];
                    // 32-bit output uses the table color directly.
                    colors32[colorsOffset[0]++] = arr[0];
                    offset += 2;
                }
            }
        }
    }

    /// Converter for palletted images with 16-bit pixels depth with predictor
    private static class LutColorConverter16Predictor extends Converter {
        /**
         * Flat 65536-entry table, the byte order flag and the 16-bit running sum, reset at each
         * row start.
         */
        private final int[] lut;
        private final boolean useLittleEndian;
        private int predictedValue;

        public LutColorConverter16Predictor(int bitsPerPixel, int width, int height, int[] lut,
                                            Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.lut = lut;
            // 18761 == 0x4949, the "II" (Intel, little-endian) byte order mark
            this.useLittleEndian = byteOrder == 18761;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            final int[] colors32 = Operators.cast(colors, int[].class);
            final int[] lut = this.lut;

            int predicted = predictedValue;

            for (int i = 0; i < fullPixelsCount; i++) {
                // Each sample is the 16-bit delta read in the file byte order, added to the
                // previous value and wrapped to 16 bits. For example, in little-endian order a
                // previous value of 0xFFFF plus bytes 02 00 gives 0x0001.
                predicted = (predicted & 0xffff) + readDelta(data, offset) & 0xffff;
                colors32[colorsOffset[0]++] = lut[predicted & 0xffff];
                offset += 2;
            }

            predictedValue = predicted;
        }

        /** The 16-bit delta at offset, read in the file byte order. */
        private int readDelta(byte[] data, int offset) {
            return useLittleEndian ? (data[offset] & 0xff | ((data[offset + 1] & 0xff) << 8))
                    : ((data[offset] & 0xff) << 8 | data[offset + 1] & 0xff);
        }

        protected void onLineStarted() {
            predictedValue = 0;
        }

        /**
         * Advances the sum over skipped samples so the first wanted sample is rebuilt correctly.
         */
        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int predicted = predictedValue;

            for (int i = 0; i < fullPixelsCount; i++) {
                predicted = (predicted & 0xffff) + readDelta(data, offset) & 0xffff;
                offset += 2;
            }

            predictedValue = predicted;
        }
    }


}
