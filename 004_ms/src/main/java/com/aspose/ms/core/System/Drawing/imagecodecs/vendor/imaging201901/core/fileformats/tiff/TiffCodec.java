package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.lang.Operators;

/**
 * Base for TIFF codecs. It reads strip or tile layout and the background color from the options,
 * and picks a raw-to-color converter from the photometric interpretation.
 */
public abstract class TiffCodec implements IJpegImageContainer {
    private static class RawConverter extends Converter {
        protected final int fixedBytesShift;

        /**
         * One output value is built from bitsCount / 8 whole bytes. Any bits beyond a multiple of
         * 8 are not read.
         */
        protected RawConverter(int bitsCount, int width, int height, Rectangle fullDesiredArea) {
            super(bitsCount, width, height, fullDesiredArea);
            fixedBytesShift = bitsCount / 8;
        }

        /**
         * colorsOffset is a one-element in/out cursor. It is advanced once per pixel, so the
         * caller sees where the next pixel goes.
         */
        @Override
        protected void fillPixels(Object colorsObject, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors = (int[]) colorsObject;
            for (int i = 0; i < fullPixelsCount; i++) {
                for (int j = 0; j < fixedBytesShift; j++) {
                    // The first byte lands in the top bits. With 4 bytes the shifts are 24, 16, 8,
                    // 0, so bytes AA BB CC DD become 0xAABBCCDD.
                    int shift = 24 - 8 * j;
                    // The bytes are ORed into the existing entry, so the target slot must hold
                    // zero before filling or the old bits mix in.
                    colors[colorsOffset[0]] |= (data[offset++] & 0xff) << shift;
                }

                colorsOffset[0]++;
            }
        }
    }

    private TiffOptions options;
    private final int compression;
    private int width;
    private int height;

    protected boolean IsTiled;

    protected int TileWidth;

    protected int TileHeight;

    protected long[] Offsets;

    protected long[] ByteCounts;

    private int backgroundRed;
    private int backgroundGreen;
    private int backgroundBlue;
    private int backgroundColor;

    private StreamSource auto_RgbColorProfile;

    private StreamSource auto_CmykColorProfile;

    private boolean auto_IgnoreEmbeddedColorProfile;

    protected TiffCodec(TiffOptions options, int width, int height) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // A zero depth would leave every converter and lookup table size undefined, so it is
        // rejected up front.
        if (options.getBitsPerPixel() == 0) {
            throw new TiffImageException("The bits per sample are not defined.");
        }

        // get background color that can be specified by user
        backgroundColor = options.getBackgroundColor().toArgb();
        // Channels are split from the ARGB value once, so the blending loops do not unpack them
        // per pixel.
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
                int[] value = (int[]) Operators.as(tag.getValue(), int[].class);
                if (value != null && value.length > 0) {
                    // Only the low 16 bits of the first value are kept.
                    TileWidth = value[0] & 0xFFFF;
                }
            }

            if (tag.getTagId() == 323) {
                int[] value = (int[]) Operators.as(tag.getValue(), int[].class);
                if (value != null && value.length > 0) {
                    TileHeight = value[0] & 0xFFFF;
                    // An image counts as tiled only when a tile length value is found. A tile
                    // width alone does not switch tiled mode on.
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

    public final void setImage(RasterImage value) {
        setFrame((TiffFrame) Operators.as(value, TiffFrame.class));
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
     * Blending applies only when components are premultiplied, extra samples are present and the
     * alpha storage kind is 1.
     */
    public final boolean getUseAlphaBlending() {
        return options.getPremultiplyComponents()
                && options.isExtraSamplesPresent() && options.getAlphaStorage() == 1;
    }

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

    public final int getRowsPerStrip() {
        return getRowsPerStrip(options);
    }

    public static int getRowsPerStrip(TiffOptions tiffOptions) {
        int height = (int) tiffOptions.getImageLength();
        long optionsRows = tiffOptions.getRowsPerStrip();
        int rowsPerStrip;
        // Rows per strip is compared as unsigned 32 bits, so 0xFFFFFFFF becomes Integer.MAX_VALUE
        // instead of -1.
        if ((optionsRows & 0xFFFFFFFFL) > Integer.MAX_VALUE) {
            rowsPerStrip = Integer.MAX_VALUE;
        } else {
            rowsPerStrip = (int) optionsRows;
        }

        // Zero, or more rows than the image has, means one strip covers the whole height. For
        // example, MAX_VALUE with height 480 gives 480.
        if (rowsPerStrip == 0 || rowsPerStrip > height) {
            rowsPerStrip = height;
        }

        return rowsPerStrip;
    }

    /**
     * Returns null for any photometric value other than 0, 1 or 3. Only those use a lookup table.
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
     * Each converter gets its own copy of the area, so converters do not share one Rectangle
     * instance.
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
                // CMYK with ink names set leaves the converter null, which ends in the exception
                // below.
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

        // Unknown photometric values and unsupported variants all end here rather than returning
        // null.
        if (converter == null) {
            throw new TiffImageException("The specified Tiff file format options are not supported. Cannot create raw data to color data converter.");
        }

        return converter;
    }

    /**
     * Blends non-opaque pixels over the background color. Alpha 0 becomes the background as-is.
     * Alpha 255 is left untouched. Any other alpha yields an opaque pixel.
     */
    protected void applyAlphaBlending(int[] colors, int colorsOffset, int fullPixelsCount) {
        int lastColorIndex = colorsOffset + fullPixelsCount;
        for (int i = colorsOffset; i < lastColorIndex; i++) {
            int alpha = (colors[i] >> 24) & 0xff;
            if (alpha == 0) {
                // no need to calculate color for transparent pixels
                colors[i] = backgroundColor;
            } else if (alpha != 255) {
                // note, non premultiplied components
                int red = (colors[i] >> 16) & 0xff;
                int green = (colors[i] >> 8) & 0xff;
                int blue = colors[i] & 0xff;

                // Linear mix with integer division. For example, red 200, alpha 128 and background
                // red 0 give 200*128/255 = 100.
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

                colors[i] = 0xff000000
                        | red << 16
                        | green << 8
                        | blue;
            }
        }
    }

    /**
     * Same blending for 16 bits per channel, with alpha in bits 48 to 63.
     */
    protected void applyAlphaBlending64(long[] colors, int colorsOffset, int fullPixelsCount) {
        int minColorValue = 0;
        int maxColorValue = 65535;
        int lastColorIndex = colorsOffset + fullPixelsCount;
        // Each 8-bit background channel is widened to 16 bits by repeating its byte. 0xAB becomes
        // 0xABAB and 0xFF becomes 0xFFFF, so white stays full white.
        long bkR = (backgroundRed << 8) | backgroundRed;
        long bkG = (backgroundGreen << 8) | backgroundGreen;
        long bkB = (backgroundBlue << 8) | backgroundBlue;
        long backgroundColor64 = 0xffff000000000000L | bkR << 32 | bkG << 16 | bkB;
        for (int i = colorsOffset; i < lastColorIndex; i++) {
            long alpha = (colors[i] >> 48) & 0xffff;
            if (alpha == 0) {
                // no need to calculate color for transparent pixels
                colors[i] = backgroundColor64;
            } else if (alpha != 65535) {
                // note, non premultiplied components
                long r = (colors[i] >> 32) & 0xffff;
                long g = (colors[i] >> 16) & 0xffff;
                long b = colors[i] & 0xffff;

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

                colors[i] = 0xffff000000000000L | r << 32 | g << 16 | b;
            }
        }
    }

    /**
     * Mirrors the bit order of count bytes in place, starting at offset. A count of zero or less
     * changes nothing.
     */
    public static void reverseBits(byte[] buffer, int offset, int count) {
        while (count-- > 0) {
            buffer[offset] = TiffUtils.ByteReversalLUT[buffer[offset] & 0xff];
            offset++;
        }
    }

    public static int[][] buildPalete(TiffOptions options) {
        int bitsPerSample = options.getBitsPerPixel();
        validateLutBitsPerSample(bitsPerSample);
        int valuesPerByte = 8 / bitsPerSample;
        int lutLength = 256;
        int sampleBits = 8;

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

        if (palette.getEntriesCount() != lutRange) {
            throw new TiffImageException("Color map entries must contain 2**(bits per sample) values.");
        }

        int[] colorMapData = palette.getArgb32Entries();

        int[][] lut;
        boolean validBits = bitsPerSample == 1 || bitsPerSample == 2 || bitsPerSample == 4 || bitsPerSample == 8
                || bitsPerSample == 16;
        // Without predictor 2, the table is indexed by a whole byte (or 16-bit word). Each entry
        // lists the colors of all samples packed in it, so unpacking is one lookup.
        if (options.getPredictor() != 2 && validBits) {
            lut = new int[lutLength][];

            int mask = (1 << bitsPerSample) - 1;

            for (int i = 0; i < lutLength; i++) {
                lut[i] = new int[valuesPerByte];
                for (int j = 0; j < valuesPerByte; j++) {
                    // Samples are read from the high bits down. With 2 bits and i = 0b11010010, j
                    // = 0 shifts by 6 and gives index 3, and j = 3 gives index 2.
                    int index = i >> sampleBits - ((j + 1) * bitsPerSample) & mask;
                    lut[i][j] = colorMapData[index];
                }
            }
        } else {
            // With predictor 2 the stored values are differences, so a byte cannot be mapped
            // directly. A flat table indexed by the sample value itself is returned in slot 0.
            lut = new int[1][];
            lut[0] = new int[lutRange];
            for (int i = 0; i < lutRange; i++) {
                lut[0][i] = colorMapData[i];
            }
        }

        return lut;
    }

    /**
     * Keeps 1 << bitsPerSample and 2**bitsPerSample positive within int. The value must be 1 to
     * 30.
     */
    private static void validateLutBitsPerSample(int bitsPerSample) {
        // the table holds 2**(bits per sample) entries, which must fit into an array
        if (bitsPerSample <= 0 || bitsPerSample >= Integer.SIZE - 1) {
            throw new TiffImageException("The bits per sample value is out of the supported range.");
        }
    }

    private static int[][] buildBWMap(TiffOptions options) {
        int bitsPerSample = options.getBitsPerPixel();
        validateLutBitsPerSample(bitsPerSample);
        // A 16-bit table takes values in 0..65535 and divides them back to 8 bits by 257.
        int tableValues = Operators.castToInt32(msMath.pow(2.0, bitsPerSample), 14); // 2**bitsPerSample values

        int perByteValues = 8 / bitsPerSample; // values packed in one byte
        // 16bit images have values shifted to 16bit; 8 bit images to 8bit
        double valueDithering = 1.0;
        int lutLength = 256;
        int sampleBits = 8;
        int minValue = 255;
        if (bitsPerSample == 16) {
            valueDithering = 257.0;
            perByteValues = 1;
            lutLength = 65536;
            sampleBits = 16;
            minValue = 65536;
        }

        int[] colorTable = new int[tableValues];
        // The step spreads the levels evenly over 0..255. With 2 bits the step is 85, giving
        // levels 0, 85, 170, 255.
        double shift = -1.0 * (255.0 * valueDithering) / (tableValues - 1);
        // Photometric 1 means zero is black, so the ramp rises from 0. Photometric 0 starts at the
        // top and falls, so zero is white.
        if (options.getPhotometric() == 1) {
            minValue = 0;
            shift *= -1.0;
        }

        double value = (double) minValue;
        for (int i = 0; i < tableValues; i++) {
            // Adding 0.5 rounds to the nearest level instead of truncating.
            int colorValue = Operators.castToInt32(value / valueDithering + 0.5, 14);

            // The same gray goes into red, green and blue, with full alpha.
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
        if (options.getPredictor() != 2 && validBits) {
            lut = new int[lutLength][];

            int mask = (1 << bitsPerSample) - 1;

            // Same packed-byte layout as in buildPalete. Each byte maps to the grays of all
            // samples it holds, high bits first.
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

    private IRawDataToColorConverter createLutConverter(TiffOptions options, int[][] lut, Rectangle fullDesiredArea,
                                                        boolean use64BitLoader) {
        if (lut == null) {
            throw new ArgumentNullException("lut");
        }

        IRawDataToColorConverter converter = null;

        // override width and height by tile values

        int width = IsTiled ? TileWidth : this.width;
        int height = IsTiled ? TileHeight : getHeight();

        if (options.getBitsPerPixel() == 16) {
            // The predictor converters take only the flat table in slot 0, which matches what the
            // builders return for predictor 2.
            if (options.getPredictor() == 2) {
                converter = new LutColorConverter16Predictor(options.getBitsPerPixel(), width, height, lut[0],
                        fullDesiredArea.Clone());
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
            if (bitsPerSample.length != 1) {
                throw new TiffImageException(StringExtensions.concat(new String[]{
                        "The grayscale color converter supports only single channel. Found ",
                        Int32Extensions.toString(bitsPerSample.length), " channels instead."}));
            }
            converter = new GrayscaleColorConverter(options.getBitsPerPixel(), width, height, lut[0],
                    fullDesiredArea.Clone(),
                    createChannelExtractor(options, bitsPerSample, new double[]{1}));
        }

        return converter;
    }
}
