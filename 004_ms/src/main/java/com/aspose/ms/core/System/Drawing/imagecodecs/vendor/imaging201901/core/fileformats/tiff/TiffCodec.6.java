package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.lang.Operators;

public abstract class TiffCodec implements IJpegImageContainer {
    private int width;
    private int height;

    private static class RgbConverter4Fast extends Converter {
        protected final int fixedBytesShift;

        public RgbConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            // Byte stride per pixel, e.g. 32 bits per pixel gives 4. Bits per pixel must be a
            // multiple of 8, because any remainder is dropped by the division.
            fixedBytesShift = bitsPerPixel / 8;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount) {
            // Output is one 0xAARRGGBB int per pixel, with source bytes read in R, G, B, A order.
            // The loop advances by fixedBytesShift, not by 4, so with 48 bits per pixel (shift 6)
            // only bytes 0..3 of each 6-byte pixel are read and the last two are skipped.
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++) {
                // The alpha byte sits at offset + 3 in the source but goes to the top byte of the
                // output. The mask stops sign extension, so a byte 0x80 becomes 128 and not -128.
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
            // A 64 bits per pixel image gives a stride of 8 bytes. The reads at offset + 0..7
            // assume this stride is at least 8.
            this.fixedBytesShift = bitsPerPixel / 8;
            // 18761 is the "II" (little-endian) TIFF byte order marker
            this.useLittleEndian = byteOrder == 18761;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset, final int bitStart, final int fullPixelsCount)
        {
            // Each pixel is packed as 0xAAAARRRRGGGGBBBB in one long, 16 bits per channel, so the
            // colors buffer must be long[] and not int[].
            final long[] colors64 = (long[])Operators.cast(colors, long[].class);
            final boolean useLE = this.useLittleEndian;
            for (int i = 0; i < fullPixelsCount; i++)
            {
                int r, g, b, a;

                if (useLE)
                {
                    // Little-endian format: low byte first.
                    r = ((int)(0xff & data[offset + 1]) << 8) | (int)(0xff & data[offset]);
                    g = ((int)(0xff & data[offset + 3]) << 8) | (int)(0xff & data[offset + 2]);
                    b = ((int)(0xff & data[offset + 5]) << 8) | (int)(0xff & data[offset + 4]);
                    a = ((int)(0xff & data[offset + 7]) << 8) | (int)(0xff & data[offset + 6]);
                }
                else
                {
		            // Big-endian format (default): high byte first
                    r = ((int)(0xff & data[offset]) << 8) | (int)(0xff & data[offset + 1]);
                    g = ((int)(0xff & data[offset + 2]) << 8) | (int)(0xff & data[offset + 3]);
                    b = ((int)(0xff & data[offset + 4]) << 8) | (int)(0xff & data[offset + 5]);
                    a = ((int)(0xff & data[offset + 6]) << 8) | (int)(0xff & data[offset + 7]);
                }

                // Pack into 64-bit value
                final long value = ((long)a << 48) | ((long)r << 32) | ((long)g << 16) | (long)b;
                colors64[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }
        }
    }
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
            // When an ICC profile is present the pixel is packed as raw 0xCCMMYYKK for a later
            // profile conversion, not as RGB. The colour meaning of the buffer therefore depends
            // on iccProfile.
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);

            if (iccProfile != null) {
                for (int i = 0; i < fullPixelsCount; i++) {
                    final int[] referenceToOffset = {offset};
                    // The extractor moves the offset forward through the one-element array, so
                    // offset must be read back after each call. Otherwise every pixel would decode
                    // the same bytes.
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

                    // This is a naive CMYK-to-RGB conversion using integer division that
                    // truncates. For example c=0 and k=128 give r = 255*127/255 = 127. k=255
                    // always gives black.
                    int r = (255 - (c & 0xff)) * (255 - (k & 0xff)) / 255;
                    int g = (255 - (m & 0xff)) * (255 - (k & 0xff)) / 255;
                    int b = (255 - (y & 0xff)) * (255 - (k & 0xff)) / 255;
                    // No CMYK alpha exists here, so the pixel is forced to opaque.
                    int value = 0xff000000 | r << 16 | g << 8 | b;

                    colors32[colorsOffset[0]++] = value;
                }
            }
        }

        @Override
        protected void onLineStarted() {
            // Extractor state is cleared at each line start so that bit or predictor state does
            // not carry across rows.
            this.extractor.clear();
        }

        @Override
        protected void skipPixels(final byte[] data, final int offset, final int bitStart, final int fullPixelsCount) {
            // Skipped pixels are still passed to the extractor so that any running state it keeps
            // stays in sync with the pixels that are filled.
            this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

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
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);

            // Without a profile this produces opaque ARGB. With a profile it produces packed CMYK,
            // the same split as in CmykConverter4.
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
     * Undoes the horizontal difference predictor: each stored byte is a delta that is added to the
     * previous pixel's channel, modulo 256.
     */
    private static class CmykConverter4FastPredictor extends CmykConverter4Fast {
        private byte predictedCyan;
        private byte predictedMagenta;
        private byte predictedYellow;
        private byte predictedBlack;
        /**
         * Holds the same profile reference as the superclass field, which is private there. This
         * subclass keeps its own copy for its own branch.
         */
        private MemoryStream iccProfile = null;

        public CmykConverter4FastPredictor(MemoryStream iccProfile, int bitsPerPixel, int width, int height,
                                           Rectangle fullDesiredArea) {
            super(iccProfile, bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.iccProfile = iccProfile;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset,
                              final int bitStart, final int fullPixelsCount) {
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);

            int _predictedCyan = 0xff & predictedCyan;
            int _predictedMagenta = 0xff & predictedMagenta;
            int _predictedYellow = 0xff & predictedYellow;
            int _predictedBlack = 0xff & predictedBlack;

            if (iccProfile != null) {
                for (int i = 0; i < fullPixelsCount; i++) {
                    // The (byte) cast and the & 0xff together wrap the sum to 0..255. For example
                    // 200 + 100 = 300 becomes 44.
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

            // The running values are stored back so that the next fillPixels or skipPixels call on
            // the same line continues the prediction.
            predictedCyan = (byte) _predictedCyan;
            predictedMagenta = (byte) _predictedMagenta;
            predictedYellow = (byte) _predictedYellow;
            predictedBlack = (byte) _predictedBlack;
        }

        @Override
        protected void onLineStarted() {
            // Predictor sums restart from zero on every row. Differences never cross a row
            // boundary.
            this.predictedCyan = 0;
            this.predictedMagenta = 0;
            this.predictedYellow = 0;
            this.predictedBlack = 0;
        }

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
     * The RGBA version of the 8-bit horizontal predictor. It uses the same packing as
     * RgbConverter4Fast and the same per-row reset.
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
            final int[] colors32 = (int[]) Operators.cast(colors, int[].class);

            int _predictedRed = 0xff & predictedRed;
            int _predictedGreen = 0xff & predictedGreen;
            int _predictedBlue = 0xff & predictedBlue;
            int _predictedAlpha = 0xff & predictedAlpha;

            for (int i = 0; i < fullPixelsCount; i++) {
                // Deltas wrap modulo 256, the same as in the CMYK predictor.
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
         * This must mirror the accumulation in fillPixels exactly, or skipped columns will shift
         * every pixel that comes after them.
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
        /**
         * 16-bit predictor state is kept in ints that are masked to 0..0xFFFF, not in signed
         * shorts, to avoid sign extension when packing.
         */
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
            final long[] colors64 = (long[])Operators.cast(colors, long[].class);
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
                    r = ((int)(0xff & data[offset + 1]) << 8) | (int)(0xff & data[offset]);
                    g = ((int)(0xff & data[offset + 3]) << 8) | (int)(0xff & data[offset + 2]);
                    b = ((int)(0xff & data[offset + 5]) << 8) | (int)(0xff & data[offset + 4]);
                    a = ((int)(0xff & data[offset + 7]) << 8) | (int)(0xff & data[offset + 6]);
                }
                else
                {
                    r = ((int)(0xff & data[offset]) << 8) | (int)(0xff & data[offset + 1]);
                    g = ((int)(0xff & data[offset + 2]) << 8) | (int)(0xff & data[offset + 3]);
                    b = ((int)(0xff & data[offset + 4]) << 8) | (int)(0xff & data[offset + 5]);
                    a = ((int)(0xff & data[offset + 6]) << 8) | (int)(0xff & data[offset + 7]);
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

            // Saved so that a later call on the same row continues from the last pixel.
            predictedRed   = _predictedRed;
            predictedGreen = _predictedGreen;
            predictedBlue  = _predictedBlue;
            predictedAlpha = _predictedAlpha;
        }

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
                    r = ((int)(0xff & data[offset + 1]) << 8) | (int)(0xff & data[offset]);
                    g = ((int)(0xff & data[offset + 3]) << 8) | (int)(0xff & data[offset + 2]);
                    b = ((int)(0xff & data[offset + 5]) << 8) | (int)(0xff & data[offset + 4]);
                    a = ((int)(0xff & data[offset + 7]) << 8) | (int)(0xff & data[offset + 6]);
                }
                else
                {
                    r = ((int)(0xff & data[offset]) << 8) | (int)(0xff & data[offset + 1]);
                    g = ((int)(0xff & data[offset + 2]) << 8) | (int)(0xff & data[offset + 3]);
                    b = ((int)(0xff & data[offset + 4]) << 8) | (int)(0xff & data[offset + 5]);
                    a = ((int)(0xff & data[offset + 6]) << 8) | (int)(0xff & data[offset + 7]);
                }

                // Cumulative summation with masking.
                _predictedRed   = (_predictedRed + r) & 0xffff;
                _predictedGreen = (_predictedGreen + g) & 0xffff;
                _predictedBlue  = (_predictedBlue + b) & 0xffff;
                _predictedAlpha = (_predictedAlpha + a) & 0xffff;

                offset += this.fixedBytesShift;
            }

            // Decoding the byte order here has to match fillPixels, or the predictor state drifts
            // after a skip.
            predictedRed   = _predictedRed;
            predictedGreen = _predictedGreen;
            predictedBlue  = _predictedBlue;
            predictedAlpha = _predictedAlpha;
        }
    }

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
            // Alpha is taken from channel index 3 and placed in the top byte, with RGB in indices
            // 0..2, the same as in RgbConverter4Fast.
            final int[] colors32 = (int[])Operators.cast(colors, int[].class);
            for (int i = 0; i < fullPixelsCount; i++)
            {
                final int[] referenceToOffset = new int[]{offset};
                final byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
                offset = referenceToOffset[0];

                final int a = (0xff & channels[3]) << 24;
                final int r = (0xff & channels[0]) << 16;
                final int g = (0xff & channels[1]) << 8;
                final int b = 0xff & channels[2];
                final int value = a | r | g | b;

                colors32[colorsOffset[0]++] = value;
            }
        }

        @Override
        protected void onLineStarted()
        {
            // Resets extractor state at each row start, as in CmykConverter4.
            this.extractor.clear();
        }

        @Override
        protected void skipPixels(final byte[] data, final int offset, final int bitStart, final int fullPixelsCount)
        {
            this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
        }
    }

    private static class CmykaConverter5Fast extends TiffCodec.Converter
    {
        private final int fixedBytesShift;

        private MemoryStream iccProfile = null;

        public CmykaConverter5Fast(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
        {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            // Reading offset + 0..4 requires at least 5 bytes per pixel, which is 40 bits per
            // pixel.
            this.fixedBytesShift = bitsPerPixel / 8;
            this.iccProfile = iccProfile;
        }

        @Override
        protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset, final int bitStart, final int fullPixelsCount)
        {
            final int[] colors32 = (int[])Operators.cast(colors, int[].class);

            if (this.iccProfile != null)
            {
                // Throws on the first fill with an ICC profile, even when fullPixelsCount is 0.
                throw new NotSupportedException("Conversion CMYKA to RGBA using ICC color profile is not supported at the moment.");
            }

            for (int i = 0; i < fullPixelsCount; i++)
            {
                int c = 0xff & data[offset];
                int m = 0xff & data[offset + 1];
                int y = 0xff & data[offset + 2];
                int k = 0xff & data[offset + 3];
                // Alpha is the fifth sample and is passed through unchanged. The colour is
                // computed with the same naive formula as CmykConverter4Fast.
                int alpha = 0xff & data[offset + 4];

                int r = (255 - c) * (255 - k) / 255;
                int g = (255 - m) * (255 - k) / 255;
                int b = (255 - y) * (255 - k) / 255;

                int value = alpha << 24 | r << 16 | g << 8 | b;

                colors32[colorsOffset[0]++] = value;

                offset += this.fixedBytesShift;
            }
        }
    }
}
