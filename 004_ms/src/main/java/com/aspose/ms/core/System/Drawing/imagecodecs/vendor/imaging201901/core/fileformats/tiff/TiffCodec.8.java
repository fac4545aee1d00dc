package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters.YCbCrToRgbBaseConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

/**
 * This is the base for TIFF decoding. The nested converters turn the raw sample bytes of one line
 * segment into packed color values.
 */
public abstract class TiffCodec implements IJpegImageContainer {
    private TiffOptions options;
    private int width;
    private int height;

    /// Helper class to convert Ycbcr to RGB, fast version
    private static class YCbCrConverter3Fast extends YCbCrToRgbBaseConverter {
        private final int fixedBytesShift;

        public YCbCrConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
                                   TiffOptions options) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone(), options);
            // This is the byte stride between pixels. The first three bytes of each pixel are read
            // as Y, Cb and Cr, and any extra bytes are stepped over.
            fixedBytesShift = bitsPerPixel / 8;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            final int sampleMin = 0;
            final int sampleMax = 255;

            for (int i = 0; i < fullPixelsCount; i++) {
                final byte y = data[offset];
                final byte cb = data[offset + 1];
                final byte cr = data[offset + 2];
                // RgbTable is read as seven 256-entry sections, indexed by Y, Cr, Y, Cb, Cr, Y and
                // Cb in turn. The summed terms carry 16 fractional bits, so >> 16 yields the
                // integer channel. That channel can fall outside 0..255, which is why it is
                // clamped below.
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
                // The pixel is packed as opaque ARGB, with alpha 0xFF in the top byte and red,
                // green and blue below it.
                int value = 0xff000000/* alpha */ | r | g | b;
                colors32[colorsOffset[0]++] = value;
                offset += fixedBytesShift;
            }
        }
    }

    /// Helper class to convert Ycbcr to RGB, fast version with predictor
    private static class YCbCrConverter3FastPredictor extends YCbCrToRgbBaseConverter {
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
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            final int sampleMin = 0;
            final int sampleMax = 255;

            // The fields hold the values left by the previous call. They are widened to unsigned
            // ints so the arithmetic below stays in 0..255.
            int y = predictedY & 0xff;
            int cb = predictedCb & 0xff;
            int cr = predictedCr & 0xff;

            final int[] rgbTable = RgbTable;

            for (int i = 0; i < fullPixelsCount; i++) {
                // Horizontal differencing: each stored byte is a delta added to the previous
                // component value, modulo 256. For example, a previous value of 250 plus a delta
                // of 10 gives 4.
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

            // The running values are kept so that the next call on the same line continues the
            // prediction from the last pixel written.
            predictedY = (byte) y;
            predictedCb = (byte) cb;
            predictedCr = (byte) cr;
        }

        protected void onLineStarted() {
            // Prediction restarts from zero at the start of each line, so no state may carry
            // across lines.
            predictedCb = predictedY = predictedCr = 0;
        }

        /**
         * Skipped pixels must still be accumulated. Otherwise every later pixel on the line would
         * be decoded from the wrong base value.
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
        private final IChannelExtractor extractor;

        public YCbCrConverter3(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, TiffOptions options,
                               IChannelExtractor extractor) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone(), options);
            this.extractor = extractor;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            final int sampleMin = 0;
            final int sampleMax = 255;

            final int[] rgbTable = RgbTable;

            for (int i = 0; i < fullPixelsCount; i++) {
                // The extractor advances the offset through this one-element array. The offset is
                // copied back so the next pixel starts where the extractor stopped.
                final int[] referenceToOffset = {offset};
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
            // The extractor's per-line state is reset at each line start so that decoding of the
            // new line starts fresh.
            extractor.clear();
        }

        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            // Skipping is delegated so that the extractor can keep its own position and state
            // consistent.
            extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    /// Converter based on LUT
    private static class LutColorConverter extends Converter {
        private final int[][] lut;

        public LutColorConverter(int bitsPerPixel, int width, int height, int[][] lut, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.lut = lut;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; ) {
                // With sub-byte pixels, bit is the index of the first pixel inside the current
                // byte, and inverseBit is how many pixels remain in that byte. For example, with 2
                // bits per pixel and bitStart 4, bit is 2 and inverseBit is 2.
                final int bit = bitStart / getBitsCount();
                final int inverseBit = (8 - bitStart) / getBitsCount();
                final int count = msMath.min(fullPixelsCount - i, inverseBit);

                // The row of lut for a byte value holds the colors of every pixel packed in that
                // byte, in order. This lets one lookup serve up to 8 / bitsPerPixel pixels.
                final int[] arr = lut[data[offset] & 0xff];
                for (int j = 0, index = bit; j < count; j++, index++) {
                    colors32[colorsOffset[0]++] = arr[index];
                }

                i += count;

                // bitStart must land exactly on 8 to move to the next byte. This holds only when
                // the bits per pixel divide 8.
                bitStart += (count) * getBitsCount();
                if (bitStart == 8) {
                    bitStart = 0;
                    offset++;
                }
            }
        }
    }

    /// Helper class to convert gray pixels to RGB
    private static class GrayscaleColorConverter extends Converter {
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
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++) {
                final int[] referenceToOffset = {offset};
                final byte[] channels = extractor.extractChannels(data, referenceToOffset);
                offset = referenceToOffset[0];
                // Only the first extracted channel indexes the gray lut. It is taken as unsigned,
                // so the lut needs 256 entries.
                colors32[colorsOffset[0]++] = lut[channels[0] & 0xff];
            }
        }

        protected void onLineStarted() {
            extractor.clear();
        }

        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    /// Converter for palletted images with predictor
    private static class LutColorConverterPredictor extends Converter {
        private byte predictedValue;
        private final byte mask;
        private final int[] lut;

        public LutColorConverterPredictor(int bitsPerPixel, int width, int height, int[] lut,
                                          Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            // The mask keeps only the low bitsPerPixel bits, for example 0x0F for 4 bits. Both the
            // extracted sample and the running prediction are reduced with it, so they wrap modulo
            // 2^bitsPerPixel.
            this.mask = (byte) ((1 << bitsPerPixel) - 1);
            this.lut = lut;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);

            final int bitsCount = getBitsCount();
            final byte mask = this.mask;
            final int[] lut = this.lut;

            byte predicted = predictedValue;

            for (int count; fullPixelsCount > 0; fullPixelsCount -= count) {
                // count is how many whole pixels are left in the current byte, capped by how many
                // are still wanted.
                count = msMath.min(fullPixelsCount, (8 - bitStart) / bitsCount);

                final byte value = data[offset];

                for (int j = 1; j <= count; j++) {
                    // Pixels are taken from the most significant end of the byte first. With
                    // bitStart 0, 4 bits per pixel and j equal to 1, the shift is 4, so this
                    // yields the high nibble.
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

            // The prediction is stored back so that the next call on this line continues from it.
            // onLineStarted resets it to zero.
            predictedValue = predicted;
        }

        protected void onLineStarted() {
            predictedValue = 0;
        }

        /**
         * This mirrors fillPixels without writing colors, so that the prediction state stays
         * correct across skipped pixels.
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

            // The colors array must be a long[] when use64BitLoader is set and an int[] otherwise.
            // The cast fails if the caller passes the other kind.
            if (use64BitLoader) {
                final long[] colors64 = (long[]) Operators.cast(colors, long[].class);
                for (int i = 0; i < fullPixelsCount; i++) {
                    int index;
                    if (useLE) {
                        // The two index bytes are combined according to the file byte order. For
                        // example, bytes 34 12 give 0x1234 in little-endian order and 0x3412 in
                        // big-endian order.
                        index = (data[offset] & 0xff | ((data[offset + 1] & 0xff) << 8)) & 0xffff;
                    } else {
                        index = ((data[offset] & 0xff) << 8 | data[offset + 1] & 0xff) & 0xffff;
                    }

                    // Only the first entry of the lut row is used for a 16-bit pixel. The lut must
                    // have an entry for every 16-bit index value it receives.
                    final int[] arr = lut[index & 0xffff];

                    final int a8 = (arr[0] >> 24) & 0xff;
                    final int r8 = (arr[0] >> 16) & 0xff;
                    final int g8 = (arr[0] >> 8) & 0xff;
                    final int b8 = arr[0] & 0xff;

                    // Each 8-bit channel is widened to 16 bits by repeating the byte, so 0xFF
                    // becomes 0xFFFF and 0x80 becomes 0x8080. Full intensity therefore stays full.
                    final long a16 = (a8 << 8) | a8;
                    final long r16 = (r8 << 8) | r8;
                    final long g16 = (g8 << 8) | g8;
                    final long b16 = (b8 << 8) | b8;

                    // The 64-bit pixel packs alpha, red, green and blue as 16-bit fields, from
                    // high to low.
                    colors64[colorsOffset[0]++] = (a16 << 48) | (r16 << 32) | (g16 << 16) | (b16);
                    offset += 2;
                }
            } else {
                final int[] colors32 = (int[]) Operators.cast(colors, int[].class);
                for (int i = 0; i < fullPixelsCount; i++) {
                    int index;
                    if (useLE) {
                        index = (data[offset] & 0xff | ((data[offset + 1] & 0xff) << 8)) & 0xffff;
                    } else {
                        index = ((data[offset] & 0xff) << 8 | data[offset + 1] & 0xff) & 0xffff;
                    }

                    final int[] arr = lut[index & 0xffff];
                    colors32[colorsOffset[0]++] = arr[0];
                    offset += 2;
                }
            }
        }
    }

    /// Converter for palletted images with 16-bit pixels depth with predictor
    private static class LutColorConverter16Predictor extends Converter {
        private final int[] lut;
        private int predictedValue;

        public LutColorConverter16Predictor(int bitsPerPixel, int width, int height, int[] lut,
                                            Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.lut = lut;
        }

        protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                  int fullPixelsCount) {
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            final int[] lut = this.lut;

            int predicted = predictedValue;

            for (int i = 0; i < fullPixelsCount; i++) {
                // Each sample is the 16-bit little-endian delta read from the data, whatever the
                // file byte order, added to the previous value and wrapped to 16 bits. For
                // example, a previous value of 0xFFFF plus bytes 02 00 gives 0x0001.
                predicted = (predicted & 0xffff) + (data[offset] & 0xff | ((data[offset + 1] & 0xff) << 8)) & 0xffff;
                colors32[colorsOffset[0]++] = lut[predicted & 0xffff];
                offset += 2;
            }

            predictedValue = predicted;
        }

        protected void onLineStarted() {
            predictedValue = 0;
        }

        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int predicted = predictedValue;

            for (int i = 0; i < fullPixelsCount; i++) {
                predicted = (predicted & 0xffff) + (data[offset] & 0xff | ((data[offset + 1] & 0xff) << 8))
                        & 0xffff;
                offset += 2;
            }

            predictedValue = predicted;
        }
    }

    /// Helper class to pack raw pixel bytes into 32-bit colors, first byte highest
    private static class RawConverter extends Converter {
        protected final int fixedBytesShift;

        protected RawConverter(int bitsCount, int width, int height, Rectangle fullDesiredArea) {
            super(bitsCount, width, height, fullDesiredArea);
            fixedBytesShift = bitsCount / 8;
        }

        /**
         * Bytes are ORed into the existing array contents rather than assigned. The target slots
         * are therefore expected to start at zero.
         */
        protected void fillPixels(Object colorsObject, int[] colorsOffset,
                                  byte[] data, int offset, int bitStart, int fullPixelsCount) {
            int[] colors = (int[]) (int[]) colorsObject;
            for (int i = 0; i < fullPixelsCount; i++) {
                for (int j = 0; j < fixedBytesShift; j++) {
                    // The first byte of a pixel goes to bits 24..31 and later bytes go to lower
                    // positions. For example, 3 bytes AA BB CC become 0xAABBCC00.
                    int shift = 24 - 8 * j;
                    colors[colorsOffset[0]] |= (data[offset++] & 0xff) << shift;
                }
                colorsOffset[0]++;
            }
        }
    }

}
