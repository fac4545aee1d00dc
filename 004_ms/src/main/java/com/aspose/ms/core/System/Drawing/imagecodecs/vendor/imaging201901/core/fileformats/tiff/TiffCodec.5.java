package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.lang.Operators;

public abstract class TiffCodec implements IJpegImageContainer {

    private int width;
    private int height;

    /**
     * Decodes 16-bit-per-channel RGB without scaling into 64-bit ARGB values, keeping all 16 bits
     * of each channel. Each pixel reads six bytes and then advances by bitsPerPixel / 8. Any
     * trailing bytes, such as a fourth channel at 64 bpp, are passed over.
     */
    private static class RgbConverter3Fast64 extends Converter {
        private final boolean useLittleEndian;
        private final int fixedBytesShift;

        public RgbConverter3Fast64(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, int byteOrder) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            // Whole-byte pixel stride. This requires bitsPerPixel to be a multiple of 8 and at
            // least 48, since six bytes are read per pixel.
            this.fixedBytesShift = bitsPerPixel / 8;
            // 18761 == 0x4949 ("II"), the little-endian TIFF byte order marker
            this.useLittleEndian = byteOrder == 18761;
        }

        @Override
        protected
        void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
            long[] colors64 = (long[]) Operators.cast(colors, long[].class);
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

                // Layout is A:R:G:B at 16 bits each, with alpha fixed at 0xffff (opaque). For
                // example, R=0x1234, G=0, B=0xffff gives 0xffff_1234_0000_ffff.
                long value = (0xffffL << 48) | ((long) resR << 32) | ((long) resG << 16) | (long) resB;
                // colorsOffset is a one-element in/out cursor, so the caller sees where writing
                // stopped.
                colors64[colorsOffset[0]++] = value;
                offset += this.fixedBytesShift;
            }
        }
    }

    /**
     * 8-bit RGB with horizontal differencing. Each stored byte is the difference from the same
     * channel of the previous pixel in the row. The running values persist across calls within a
     * line, so a line may arrive in several chunks.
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
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            // Resume from the sum left by the previous call on this line. onLineStarted has zeroed
            // it at the start of each line, so the first pixel of a row is taken as an absolute
            // value.
            int red = this.predictedRed & 0xff;
            int green = this.predictedGreen & 0xff;
            int blue = this.predictedBlue & 0xff;

            int fixedBytesShift = this.fixedBytesShift;
            for (int i = 0; i < fullPixelsCount; i++) {
                // The sum wraps modulo 256. For example, a previous value of 250 plus a stored
                // delta of 10 gives 4, not 260.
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

            // Save the running values so the next chunk of the same line continues from this
            // pixel.
            this.predictedRed = (byte) red;
            this.predictedGreen = (byte) green;
            this.predictedBlue = (byte) blue;
        }

        /**
         * Skipped pixels must still be accumulated. Otherwise every pixel after the skipped ones
         * would be decoded relative to a stale value.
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

        @Override
        protected void onLineStarted() {
            this.predictedRed = 0;
            this.predictedGreen = 0;
            this.predictedBlue = 0;
        }
    }

    /**
     * 16-bit RGB with horizontal differencing, reduced to 8-bit ARGB. The prediction is kept at
     * full 16-bit precision and scaled only for output. Scaling before accumulating would let
     * rounding errors build up along the row.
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
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);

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

                // The sum wraps modulo 65536. For example, 65530 plus a delta of 10 gives 4.
                predR = (predR + srcR) & 0xffff;
                predG = (predG + srcG) & 0xffff;
                predB = (predB + srcB) & 0xffff;

                // Rounded scaling. 65535 * (1 / 257) + 0.5 = 255.5, which becomes 255, and 32896
                // becomes 128.
                int resR = Operators.castToInt32(predR * factor16To8Bit + 0.5f, 13);
                int resG = Operators.castToInt32(predG * factor16To8Bit + 0.5f, 13);
                int resB = Operators.castToInt32(predB * factor16To8Bit + 0.5f, 13);

                // Clamp so that float rounding can never carry a channel into the neighbouring
                // byte of the packed value.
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
     * 16-bit RGB with horizontal differencing, kept at 16 bits per channel in 64-bit ARGB output
     * with alpha fixed at 0xffff.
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
            long[] colors64 = (long[]) Operators.cast(colors, long[].class);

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

                // Running 16-bit sums wrap modulo 65536. These sums are both the predictor state
                // and the output sample.
                predR = (predR + srcR) & 0xffff;
                predG = (predG + srcG) & 0xffff;
                predB = (predB + srcB) & 0xffff;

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
     * Generic 8-bit RGB path for layouts the fast converters do not handle. The extractor decides
     * how many bytes each pixel consumes and carries any state it needs within a line.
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
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++) {
                // The extractor advances the offset through this one-element array, and the new
                // position is copied back so the next pixel starts where this one ended.
                int[] referenceToOffset = new int[]{offset};
                byte[] channels = extractor.extractChannels(data, referenceToOffset);
                offset = referenceToOffset[0];
                // Only the first three extracted channels are used, as R, G and B. Output is
                // always opaque.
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
     * 16-bit RGB without differencing, reduced to 8-bit ARGB with alpha fixed at 255.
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
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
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

                // For example, 0x8080 (32896) scales to 128.0 and rounds to 128, while 0xffff
                // scales to 255.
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
     * 16-bit RGBA whose colour channels are premultiplied by alpha, converted to 8-bit ARGB with
     * straight alpha.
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
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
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
                    // Multiplying by 65535 / alpha restores the straight colour. For example, srcR
                    // = 16384 with srcA = 32768 gives 32767.5, then 32768 after rounding, then 128
                    // once scaled to 8 bits.
                    float factor = 65535.0f / srcA;

                    resR = Operators.castToInt32(srcR * factor + 0.5, 14);
                    resG = Operators.castToInt32(srcG * factor + 0.5, 14);
                    resB = Operators.castToInt32(srcB * factor + 0.5, 14);
                }
                else
                {
                    // With zero alpha there is nothing to divide by, so the stored colour is
                    // passed through unchanged.
                    resR = srcR;
                    resG = srcG;
                    resB = srcB;
                }

                // A colour above its alpha yields more than 65535 after un-premultiplying, and
                // therefore more than 255 here. The clamps below catch that case.
                resR = Operators.castToInt32(resR * factor16To8Bit + 0.5f, 13);
                resG = Operators.castToInt32(resG * factor16To8Bit + 0.5f, 13);
                resB = Operators.castToInt32(resB * factor16To8Bit + 0.5f, 13);

                int resA = Operators.castToInt32(srcA * factor16To8Bit + 0.5f, 13);

                // Alpha goes in the top byte, so it must also fit in 8 bits.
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
     * 16-bit RGBA with straight (non-premultiplied) alpha. All four channels are scaled
     * independently to 8 bits.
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
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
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

                // Each channel is rounded with the same 1 / 257 factor. For example, 0xffff
                // becomes 255 and 0x0101 becomes 1.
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

                // Unlike the RGB converters, alpha comes from the data, so a pixel may be partly
                // or fully transparent.
                int value = (resA << 24) | (resR << 16) | (resG << 8) | resB;
                colors32[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }
        }
    }
}
