/*
 * Turns ARGB int pixels into the packed byte layout of TIFF strips and feeds those bytes to an
 * IAdvancedBufferProcessor. getColorConverter picks one converter from the bits per sample, sample
 * count, photometric value and predictor, building a black/white or grayscale palette when the
 * image is not palettized. ColorConverter.convert walks the pixels in chunks bounded by free
 * buffer space and by the pixels left in the current strip. Each subclass packs its chunk at the
 * shared bufferIndex/bitIndex cursor, and the buffer is flushed whenever the strip or buffer
 * fills, with finished rows reported after each complete strip. Converter state lasts across
 * calls, so one instance must receive an image's pixels in order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

import java.awt.Color;

/**
 * Provides base functionality for writers which are able to convert color data into bytes.
 */
public abstract class TiffByteConverterWriter extends TiffCodecDataWriter {
    /**
     * Initializes a new instance of the TiffByteConverterWriter class.
     *
     * @param tiffOptions The options.
     * @param width       The width.
     * @param height      The height.
     */
    protected TiffByteConverterWriter(TiffOptions tiffOptions, int width, int height) {
        super(tiffOptions, width, height);
    }

    /**
     * Throws ArgumentException when bitsPerSample is null, and InvalidOperationException when no
     * combination matches. Examples of no match are three samples that are not all 8 bits, or a
     * single 2-bit sample.
     */
    protected static ColorConverter getColorConverter(TiffOptions options, int width, int height, int rowsPerStrip) {
        ColorConverter converter = null;
        int tiffPredictor = options.getPredictor();
        int[] bitsPerSample = options.getBitsPerSample();
        int bitsPerPixel = options.getBitsPerPixel();
        if (bitsPerSample == null) {
            throw new ArgumentException("TiffImageException: The bits per sample are not specified");
        }

        int photometric = options.getPhotometric();
        // A single sample per pixel is stored as a palette index; photometric 3 must bring its own
        // palette, and other values get a synthetic one.
        if (bitsPerSample.length == 1) {
            IColorPalette colorPalette = options.getPalette();
            if (photometric == 3 && colorPalette == null) {
                throw new ArgumentException("TiffImageException: The palette is not defined for palettized tiff image.");
            } else if (photometric != 3) {
                // not palettized
                switch (bitsPerSample[0]) {
                    case 1: // 1 bits per pixel
                        // With photometric 1, index 0 is black and a set bit is white; with any
                        // other non-palette value, index 0 is white and a set bit is black.
                        if (photometric != 1) {
                            colorPalette = new ColorPalette(new int[]{Color.WHITE.getRGB(), Color.BLACK.getRGB()});
                        } else {
                            colorPalette = new ColorPalette(new int[]{Color.BLACK.getRGB(), Color.WHITE.getRGB()});
                        }

                        break;
                    case 4: // 4 bits per pixel gray scale
                        colorPalette = ColorPaletteHelper.create4BitGrayscale(photometric == 0);
                        break;
                    case 8:
                    // 16-bit grayscale samples share the 8-bit grayscale palette here.
                    case 16:
                        // 8 bits per pixel gray scale
                        colorPalette = ColorPaletteHelper.create8BitGrayscale(photometric == 0);
                        break;
                }
            }

            // With predictor 2 and one sample, only 8 bits gets a converter; 1, 4 or 16 bits leave
            // it null and end in the exception below. Predictor converters ignore rowsPerStrip and
            // always work one row at a time.
            if (tiffPredictor == 2) {
                if ((bitsPerSample[0] & 0xffff) == 8) {
                    converter = new Bitmap8BitPredictorConverter(width, height, colorPalette);
                }
            } else {
                switch (bitsPerSample[0]) {
                    case 1: // 1 bits per pixel
                        converter = new Bitmap1BitConverter(width, height, rowsPerStrip, colorPalette);
                        break;
                    case 4: // 4 bits per pixel
                        converter = new Bitmap4BitConverter(width, height, rowsPerStrip, colorPalette);
                        break;
                    case 8: // 8 bits per pixel
                        converter = new Bitmap8BitConverter(width, height, rowsPerStrip, colorPalette);
                        break;
                    case 16:
                        // Palettized 16-bit data takes its bytes from BitConverter, while
                        // grayscale 16-bit data is written big-endian.
                        if (photometric == 3) {
                            converter = new Bitmap16BitPaletteConverter(width, height, rowsPerStrip, colorPalette);
                        } else {
                            converter = new Bitmap16BitGrayscaleConverter(width, height, rowsPerStrip, colorPalette);
                        }

                        break;
                }
            }
        } else if (bitsPerSample.length == 3) {
            // RGB case
            if (((bitsPerSample[0] & 0xffff) == 8) && ((bitsPerSample[1] & 0xffff) == 8) && ((bitsPerSample[2] & 0xffff) == 8)) {
                if (tiffPredictor == 2) {
                    converter = new HorizontalPredictorRgb888(width, height);
                } else {
                    converter = new Rgb888Converter(width, height, rowsPerStrip);
                }
            }
        } else if (bitsPerSample.length >= 4) {
            boolean supported = true;
            // ARGB case - check format
            for (int bit : bitsPerSample) {
                if ((bit & 0xffff) != 8) {
                    supported = false;
                    break;
                }
            }

            // Here bitsPerPixel becomes the converter's per-pixel bit size and the sample count
            // becomes the byte stride; four 8-bit samples give 32 bits and a stride of 4.
            if (supported) {
                if (tiffPredictor == 2) {
                    converter = new HorizontalPredictorRgb8888(width, height, bitsPerPixel, bitsPerSample.length);
                } else {
                    converter = new Rgb8888Converter(width, height, rowsPerStrip, bitsPerSample.length, bitsPerPixel);
                }
            }
        }

        if (converter == null) {
            // For bitsPerSample {8, 8, 16} the message reads "TiffImageException: Unsupported bits
            // per sample 8, 8, 16 count."
            String error = "TiffImageException: Unsupported bits per sample ";
            for (int i = 0; i < bitsPerSample.length; i++) {
                error += String.valueOf(bitsPerSample[i]);
                if (i < bitsPerSample.length - 1) {
                    error += ", ";
                }
            }

            error += " count.";
            throw new InvalidOperationException(error);
        }

        return converter;
    }

    /**
     * Owns the strip buffer and the write cursor. bufferIndex is the byte being filled, and
     * bitIndex is the next free bit in it, counting down from 7; only sub-byte converters move
     * bitIndex. rowLeft is the number of pixels still missing from the current strip.
     */
    protected abstract static class ColorConverter {
        protected final int width;
        /**
         * Bit size of one converted pixel, such as 24 for RGB, used to turn free buffer space into
         * a pixel count.
         */
        private final int sampleSizeInBits;
        protected final byte[] buffer;
        protected int rowLeft;
        protected int bitIndex = 7;
        protected int bufferIndex;
        /**
         * Rows not yet reported as finished; it shrinks by one strip at each flush that completes
         * a strip.
         */
        private int height;
        private int rowsPerStrip;

        protected ColorConverter(int width, int height, int rowsPerStrip, int sampleSizeInBits) {
            this.sampleSizeInBits = sampleSizeInBits;
            this.width = width;
            this.rowsPerStrip = rowsPerStrip;
            this.height = height;

            // Check if the row strips contain data which not fill whole bytes
            boolean hasPaddingBits = (width * sampleSizeInBits % 8) != 0;
            if (hasPaddingBits) {
                // Rows are padded to a byte boundary, so the buffer holds a single row at a time.
                this.rowsPerStrip = 1;
            }

            // Pixels in the first strip; width 100 with 8 rows per strip gives 800.
            rowLeft = this.rowsPerStrip * width;
            // Bytes per row are rounded up, then multiplied by the rows held. Width 10 at 1 bit
            // gives (10+7)/8 = 2 bytes; width 100 at 24 bits over 8 rows gives 300 × 8 = 2400.
            buffer = BufferHelper.allocate((width * sampleSizeInBits + 7) / 8 * this.rowsPerStrip);
            // Rejects a buffer that cannot hold even one pixel, such as one with zero width or
            // zero rows, because the convert loop could then never advance.
            if (buffer.length * 8 / sampleSizeInBits == 0) {
                throw new TiffImageException("The buffer allocated is too small. Cannot continue execution.");
            }
        }

        /**
         * Accepts any number of pixels, and a strip may span several calls because the cursor and
         * rowLeft persist; an empty array does nothing.
         */
        public void convert(int[] pixels, IAdvancedBufferProcessor partialDataWriter) {
            int pixelIndex = 0;
            int pixelsLength = pixels.length;
            int bufferLength = buffer.length;
            int count = getCount(pixelsLength - pixelIndex);
            while (count > 0) {
                convert(pixels, pixelIndex, count);
                pixelIndex += count;
                rowLeft -= count;
                // Free pixel slots are the remaining bits minus those already used in the current
                // byte. For a 2-byte buffer at 1 bit, with bufferIndex 1 and bitIndex 4, this is
                // (1×8 − 3)/1 = 5.
                int bufferLeft = ((bufferLength - bufferIndex) * 8 - (7 - bitIndex)) / sampleSizeInBits;
                if (rowLeft == 0 || bufferLeft == 0) {
                    // A row that ends mid-byte still owns that padded byte, so it is counted
                    // before the flush.
                    if (rowLeft == 0 && bitIndex != 7) {
                        // Since a new row started, the previous one was padded and starts from byte boundary, 
                        // so increment bufferIndex to fill the correct value in next entry which will be persisted.
                        bufferIndex++;
                    }

                    // bufferIndex is the number of filled bytes, so only those bytes are handed
                    // on.
                    partialDataWriter.processBuffer(buffer, bufferIndex);
                    if (rowLeft == 0) {
                        // rows are complete, so notify the writer
                        int rowsFinished = msMath.min(height, rowsPerStrip);
                        partialDataWriter.finishRows(rowsFinished);
                        height -= rowsFinished;
                        // After the final strip height is 0, which makes rowLeft 0, so getCount
                        // returns 0 and any extra pixels are ignored.
                        rowLeft = width * msMath.min(height, rowsPerStrip);
                        bitIndex = 7;
                    } else if (bufferIndex > 0 && bufferIndex < bufferLength && bitIndex < 7) {
                        // The partially filled byte is moved to the beginning of the array
                        // not to be discarded for the next run.
                        buffer[0] = buffer[bufferIndex];
                    }

                    // Writing restarts at byte 0. When the buffer filled mid-row, bitIndex is left
                    // unchanged, so the next pixel lands in the free bits of the byte copied to
                    // the front.
                    bufferIndex = 0;
                }

                count = getCount(pixelsLength - pixelIndex);
            }
        }

        protected abstract void convert(int[] pixels, int colorIndex, int count);

        /**
         * Returns the smallest of the pixels left, the free buffer slots and the pixels left in
         * the strip; a zero in any of them ends the convert loop.
         */
        private int getCount(int pixelsLeft) {
            int bufferLength = buffer.length;
            int bufferLeft = ((bufferLength - bufferIndex) * 8 - (7 - bitIndex)) / sampleSizeInBits;
            int count = msMath.min(pixelsLeft, bufferLeft);
            count = msMath.min(count, rowLeft);
            return count;
        }
    }

    /**
     * Writes each pixel as three bytes R, G, B and drops alpha; 0xFF112233 becomes 0x11, 0x22,
     * 0x33.
     */
    private static class Rgb888Converter extends ColorConverter {
        public Rgb888Converter(int width, int height, int rowsPerStrip) {
            super(width, height, rowsPerStrip, 24);
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int w) {
            for (int i = 0; i < w; i++) {
                int color = pixels[colorIndex++];
                byte r = (byte) (color >> 16 & 0xff);
                byte g = (byte) ((color >> 8) & 0xff);
                byte b = (byte) (color & 0xff);
                buffer[bufferIndex++] = r;
                buffer[bufferIndex++] = g;
                buffer[bufferIndex++] = b;
            }
        }
    }

    /**
     * Writes R, G, B, A in the first four bytes of each pixel and then advances by the sample
     * count; 0x80112233 becomes 0x11, 0x22, 0x33, 0x80.
     */
    private static class Rgb8888Converter extends ColorConverter {
        private final int samplesPerPixel;

        public Rgb8888Converter(int width, int height, int rowsPerStrip, int samplesPerPixel, int sampleSizeInBits) {
            super(width, height, rowsPerStrip, sampleSizeInBits);
            this.samplesPerPixel = samplesPerPixel;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int w) {
            for (int i = 0; i < w; i++) {
                int color = pixels[colorIndex++];
                byte a = (byte) (color >> 24);
                byte r = (byte) (color >> 16 & 0xff);
                byte g = (byte) ((color >> 8) & 0xff);
                byte b = (byte) (color & 0xff);

                buffer[bufferIndex] = r;
                buffer[bufferIndex + 1] = g;
                buffer[bufferIndex + 2] = b;
                buffer[bufferIndex + 3] = a;
                bufferIndex += samplesPerPixel;
            }
        }
    }

    /**
     * Stores each component as its difference from the same component of the previous pixel in the
     * row; the old* fields hold that previous pixel and are zero at the start of each row.
     */
    private abstract static class HorizontalRgbPredictor extends ColorConverter {
        protected byte oldR;
        protected byte oldG;
        protected byte oldB;
        protected byte oldA;

        protected HorizontalRgbPredictor(int width, int height, int sampleSizeInBits) {
            // One-row strips make every completed strip a single row, which matches the per-row
            // reset of the predictors.
            super(width, height, 1, sampleSizeInBits);
            rowLeft = width;
        }

        /**
         * Called after a chunk is packed but before the base loop subtracts its count from
         * rowLeft. So rowLeft − count == 0 means the chunk ended the row, and the next row's first
         * pixel is then differenced against zero.
         */
        protected void zeroPredictors(int count) {
            if (rowLeft - count == 0) {
                // reset predictors for new lines
                oldA = 0;
                oldR = 0;
                oldG = 0;
                oldB = 0;
            }
        }
    }

    private static class HorizontalPredictorRgb888 extends HorizontalRgbPredictor {
        public HorizontalPredictorRgb888(int width, int height) {
            super(width, height, 24);
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int w) {
            for (int i = 0; i < w; i++) {
                int pixel = pixels[colorIndex++];
                byte r = (byte) (pixel >> 16 & 0xff);
                byte g = (byte) ((pixel >> 8) & 0xff);
                byte b = (byte) (pixel & 0xff);
                // The byte cast wraps the difference modulo 256; a previous R of 250 and a current
                // R of 5 give 5 − 250 = −245, stored as 11.
                buffer[bufferIndex] = (byte) ((r & 0xff) - (oldR & 0xff));
                buffer[bufferIndex + 1] = (byte) ((g & 0xff) - (oldG & 0xff));
                buffer[bufferIndex + 2] = (byte) ((b & 0xff) - (oldB & 0xff));
                bufferIndex += 3;
                oldR = r;
                oldG = g;
                oldB = b;
            }

            zeroPredictors(w);
        }
    }

    private static class HorizontalPredictorRgb8888 extends HorizontalRgbPredictor {
        private final int samplesPerPixel;

        public HorizontalPredictorRgb8888(int width, int height, int sampleSizeInBits, int samplesPerPixel) {
            super(width, height, sampleSizeInBits);
            this.samplesPerPixel = samplesPerPixel;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int w) {
            for (int i = 0; i < w; i++) {
                int color = pixels[colorIndex++];
                byte a = (byte) (color >> 24);
                byte r = (byte) (color >> 16 & 0xff);
                byte g = (byte) ((color >> 8) & 0xff);
                byte b = (byte) (color & 0xff);
                buffer[bufferIndex] = (byte) ((r & 0xff) - (oldR & 0xff));
                buffer[bufferIndex + 1] = (byte) ((g & 0xff) - (oldG & 0xff));
                buffer[bufferIndex + 2] = (byte) ((b & 0xff) - (oldB & 0xff));
                buffer[bufferIndex + 3] = (byte) ((a & 0xff) - (oldA & 0xff));
                bufferIndex += samplesPerPixel;
                oldA = a;
                oldR = r;
                oldG = g;
                oldB = b;
            }

            zeroPredictors(w);
        }
    }

    /**
     * Packs one bit per pixel, most significant bit first. Palette index 1 sets the bit and any
     * other index clears it.
     */
    private static class Bitmap1BitConverter extends ColorConverter {
        private final IColorPalette palette;

        public Bitmap1BitConverter(int width, int height, int rowsPerStrip, IColorPalette palette) {
            super(width, height, rowsPerStrip, 1);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int count) {
            while (count > 0) {
                // Pixels that still fit in the current byte: 8 when bitIndex is 7, and 3 when
                // bitIndex is 2.
                int c = msMath.min(bitIndex + 1, count);
                // Starts from the byte already in the buffer so bits written by an earlier chunk,
                // or a carried partial byte, are kept.
                byte b = buffer[bufferIndex];
                for (int i = 0; i < c; i++) {
                    int paletteIndex = palette.getNearestColorIndex(pixels[colorIndex++]);
                    byte shift = (byte) (1 << bitIndex);
                    if (paletteIndex == 1) {
                        // set the bit
                        b = (byte) (b & 0xff | shift & 0xff);
                    } else {
                        // clear the bit
                        b = (byte) (b & 0xff & (byte) ~(shift & 0xff) & 0xff);
                    }

                    bitIndex--;
                }

                // store pixels in the last byte
                buffer[bufferIndex] = b;
                count -= c;
                // Moves to the next byte only when the current one is full; otherwise bitIndex
                // keeps pointing at its next free bit.
                if (bitIndex < 0) {
                    // Restart from the most significant bit.
                    bitIndex = 7;
                    // Move on to the next byte.
                    bufferIndex++;
                }
            }
        }
    }

    /**
     * Packs two 4-bit palette indices per byte, high nibble first.
     */
    private static class Bitmap4BitConverter extends ColorConverter {
        private final IColorPalette palette;

        public Bitmap4BitConverter(int width, int height, int rowsPerStrip, IColorPalette palette) {
            super(width, height, rowsPerStrip, 4);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int count) {
            while (count > 0) {
                // Nibbles left in the current byte: 2 when bitIndex is 7, and 1 when bitIndex is
                // 3.
                int c = msMath.min((bitIndex + 1) / 4, count);
                byte b = buffer[bufferIndex];
                for (int i = 0; i < c; i++) {
                    int paletteIndex = palette.getNearestColorIndex(pixels[colorIndex++]);
                    // The shift is 4 for the high nibble and 0 for the low one; the nibble is
                    // cleared before the index is ORed in.
                    int shift = bitIndex - 3;
                    b = (byte) (b & 0xff & (byte) ~(0xF << shift) & 0xff);
                    b = (byte) (b & 0xff | (byte) (paletteIndex << shift) & 0xff);
                    // After two nibbles bitIndex reaches −1, which triggers the move to the next
                    // byte below.
                    bitIndex -= 4;
                }

                // store pixels in the last byte
                buffer[bufferIndex] = b;
                count -= c;
                if (bitIndex < 0) {
                    // Restart from the most significant bit.
                    bitIndex = 7;
                    // Move on to the next byte.
                    bufferIndex++;
                }
            }
        }
    }

    /**
     * Stores one palette index per byte, keeping the low 8 bits of the nearest-color index.
     */
    private static class Bitmap8BitConverter extends ColorConverter {
        private final IColorPalette palette;

        public Bitmap8BitConverter(int width, int height, int rowsPerStrip, IColorPalette palette) {
            super(width, height, rowsPerStrip, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int count) {
            for (int i = 0; i < count; i++) {
                byte paletteIndex = (byte) palette.getNearestColorIndex(pixels[colorIndex++]);
                buffer[bufferIndex++] = paletteIndex;
            }
        }
    }

    /**
     * Stores each palette index as its difference from the previous index in the row, modulo 256;
     * indices 10, 12, 9 become 10, 2, 255.
     */
    private static class Bitmap8BitPredictorConverter extends ColorConverter {
        private final IColorPalette palette;
        private byte previousByte;

        public Bitmap8BitPredictorConverter(int width, int height, IColorPalette palette) {
            super(width, height, 1, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int w) {
            for (int i = 0; i < w; i++) {
                byte currentValue = (byte) palette.getNearestColorIndex(pixels[colorIndex++]);
                buffer[bufferIndex++] = (byte) ((currentValue & 0xff) - (previousByte & 0xff));
                previousByte = currentValue;
            }

            // Uses the same end-of-row test as zeroPredictors, so the first pixel of each row is
            // differenced against zero.
            if (rowLeft - w == 0) {
                previousByte = 0;
            }
        }
    }

    /**
     * Writes each pixel as a 16-bit big-endian value taken from the nearest-color index masked to
     * 16 bits.
     */
    private static class Bitmap16BitGrayscaleConverter extends ColorConverter {
        private final IColorPalette palette;

        public Bitmap16BitGrayscaleConverter(int width, int height, int rowsPerStrip, IColorPalette palette) {
            super(width, height, rowsPerStrip, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int w) {
            for (int i = 0; i < w; i++) {
                int paletteIndex = palette.getNearestColorIndex(pixels[colorIndex++]) & 0xffff;
                ByteConverter.writeBigEndianBytesUInt16(paletteIndex, buffer, bufferIndex);
                bufferIndex += 2;
            }
        }
    }

    /**
     * Writes each pixel as two bytes in the order BitConverter.getBytesUInt16 produces, unlike the
     * grayscale converter, which forces big-endian.
     */
    private static class Bitmap16BitPaletteConverter extends ColorConverter {
        private final IColorPalette palette;

        public Bitmap16BitPaletteConverter(int width, int height, int rowsPerStrip, IColorPalette palette) {
            super(width, height, rowsPerStrip, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void convert(int[] pixels, int colorIndex, int w) {
            for (int i = 0; i < w; i++) {
                int paletteIndex = palette.getNearestColorIndex(pixels[colorIndex++]) & 0xffff;
                byte[] bytes = BitConverter.getBytesUInt16(paletteIndex);
                Buffer.blockCopy(bytes, 0, this.buffer, bufferIndex, 2);
                bufferIndex += 2;
            }
        }
    }
}
