package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.lang.Operators;

public abstract class TiffCodec implements IJpegImageContainer {
    private int width;
    private int height;

    public static abstract class Converter implements IRawDataToColorConverter {
        private final int bitsCount;
        private final int width;
        private final int height;
        private final long bitsPerLine;
        private final long overflowBits;
        private byte[] incompleteData;
        private int incompleteEndOffset;
        private int incompleteOffset;
        private int incompleteBitStart;
        private long incompleteBitsLeft;
        private int skipBytesCount;
        private long desiredBit; // used in skipping operations
        private Rectangle fullDesiredArea = new Rectangle();
        private int processedBytes;
        private long currentBit;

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

        public final void fillLeftValues(Object colors, int colorsLength, int[] colorsOffset) {
            if (this.incompleteData == null
                    || this.incompleteBitsLeft < this.bitsCount) {
                return;
            }

            convertColors(colors, colorsLength, colorsOffset,
                    this.incompleteData,
                    this.incompleteOffset, this.incompleteEndOffset);
        }

        public final void setInitialXYPositionExact(int x, int y) {
            this.currentBit = y * this.bitsPerLine + (long) x * this.bitsCount;
            this.skipBytesCount = 0;
        }

        public final void setInitialRowIndex(int rowIndex) {
            this.currentBit = rowIndex * this.bitsPerLine;
            this.skipBytesCount = (int) (((long) this.fullDesiredArea.getTop() - rowIndex) * this.bitsPerLine / 8L);
        }

        public final void convert(byte[] data, int endOffset, Object colors, int colorsLength, int[] colorsOffset) {
            if (colors == null) {
                throw new ArgumentNullException("colors");
            }

            if (colorsLength - colorsOffset[0] <= 0) {
                throw new ArgumentOutOfRangeException("colors",
                        "Cannot fill colors. Check the incoming array.");
            }

            if (endOffset < 0) {
                throw new ArgumentOutOfRangeException("endOffset",
                        "Expected positive integer.");
            }

            int shift = 0;
            if (this.skipBytesCount > 0) {
                int count = msMath.min((endOffset), this.skipBytesCount);
                shift += count;
                this.currentBit += (long) (count * 8);
                this.skipBytesCount -= count;
            } else if (this.incompleteData != null) {
                if (this.incompleteBitsLeft >= this.bitsCount) {
                    throw new FrameworkException(
                            "The method Convert was called incorrectly. Method FillLeftValues should be called first as there is some data pending to fill.");
                }

                long requiredBytes = (this.bitsCount - this.incompleteBitsLeft + 7L) / 8L;
                long count = msMath.min((long) (endOffset) - shift, requiredBytes);
                long fullCount = this.incompleteEndOffset + count;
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
                if (count == requiredBytes) {
                    int y = (int) (this.currentBit / this.bitsPerLine);
                    int x = (int) (this.currentBit % this.bitsPerLine / this.bitsCount);
                    int pixelsCount = (int) (this.incompleteBitsLeft / this.bitsCount);
                    if (this.fullDesiredArea.isEmpty()) {
                        pixelsCount = msMath.min((this.width - x), pixelsCount);
                    } else {
                        pixelsCount = msMath.min((this.fullDesiredArea.getRight() - x), pixelsCount);
                    }

                    if (x == 0) {
                        onLineStarted();
                    }

                    if (x < this.fullDesiredArea.getLeft()) {
                        int skipPixelsCount = msMath.min((this.fullDesiredArea.getLeft() - x), pixelsCount);
                        skipPixels(completeData, this.incompleteOffset, this.incompleteBitStart, skipPixelsCount);
                        this.currentBit += (long) skipPixelsCount * this.bitsCount;
                    } else {
                        pixelsCount = msMath.min(pixelsCount, colorsLength - colorsOffset[0]);
                        fillPixels(colors, colorsOffset, completeData, this.incompleteOffset, this.incompleteBitStart,
                                pixelsCount);
                        x = x + pixelsCount;
                        if (x == this.width) {
                            y++;
                            this.currentBit = y * this.bitsPerLine;
                        } else {
                            this.currentBit += (long) pixelsCount * this.bitsCount;
                        }
                    }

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

            if (shift < endOffset) {
                convertColors(colors, colorsLength, colorsOffset, data, shift, endOffset);
            }

            this.processedBytes += endOffset;
        }

        protected void onLineStarted() {
        }

        protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
        }

        protected abstract void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
                                           int fullPixelsCount);

        private void convertColors(Object colors,
                                   int colorsLength,
                                   int[] colorsOffset,
                                   byte[] data,
                                   int offset, int endOffset) {
            int y = (int) (this.currentBit / this.bitsPerLine);
            int x = (int) ((this.currentBit % this.bitsPerLine) / this.bitsCount);
            if (y < this.height && x < this.width) {
                int bitStart = (int) (this.currentBit % 8);
                long bitsLeft = ((long) endOffset - offset) * 8 - bitStart;
                while ((bitsLeft >= this.bitsCount) && (colorsOffset[0] < colorsLength)) {
                    int fullPixelsCount = 0;
                    if (this.fullDesiredArea.isEmpty()) {
                        fullPixelsCount = msMath.min(this.width - x, (int) (bitsLeft / this.bitsCount));
                    } else {
                        int offset2[] = {offset};
                        int x2[] = {x};
                        int y2[] = {y};
                        skipBytes(data, offset2, bitsLeft, x2, y2);
                        offset = offset2[0];
                        x = x2[0];
                        y = y2[0];
                        if (this.currentBit == this.desiredBit) {
                            bitStart = (int) (this.currentBit % 8);
                            fullPixelsCount = getRowPixelsCount(offset, endOffset, bitStart, x);
                        }
                    }

                    fullPixelsCount = msMath.min(fullPixelsCount, colorsLength - colorsOffset[0]);
                    if (fullPixelsCount > 0) {
                        if (x == 0) {
                            onLineStarted();
                        }

                        fillPixels(colors, colorsOffset, data, offset, bitStart, fullPixelsCount);
                        int count = (int) (((long) fullPixelsCount * this.bitsCount + bitStart) / 8L);
                        offset += count;
                        x += fullPixelsCount;
                        this.currentBit += (long) fullPixelsCount * this.bitsCount;
                        if (x == this.width) {
                            x = 0;
                            y++;
                            if (this.overflowBits > 0L) {
                                offset++;
                                this.currentBit += this.overflowBits;
                            }
                        }
                    }

                    bitStart = (int) (this.currentBit % 8L);
                    bitsLeft = ((long) endOffset - offset) * 8 - bitStart;
                }

                storeBytes(data, offset, endOffset, bitStart, bitsLeft, x, y);
            }
        }

        private void skipBytes(byte[] data, int[] offset, long bitsLeft, int[] x, int[] y) {
            if (this.fullDesiredArea.contains(x[0], y[0])) {
                this.desiredBit = this.currentBit;
            } else {
                if (this.currentBit >= this.desiredBit) {
                    if (y[0] < this.fullDesiredArea.getTop()) {
                        this.desiredBit = this.fullDesiredArea.getTop() * this.bitsPerLine
                                + this.fullDesiredArea.getLeft() * this.bitsCount;
                    } else {
                        if (y[0] >= this.fullDesiredArea.getBottom()) {
                            this.desiredBit = this.height * this.bitsPerLine;
                        } else {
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
                int fullBytesSkipCount = (int) ((newCurrentBit / 8L) - (this.currentBit / 8L));
                offset[0] += fullBytesSkipCount;
                if (newY >= this.fullDesiredArea.getTop() && newY < this.fullDesiredArea.getBottom()
                        && newX < this.fullDesiredArea.getRight() && newX > 0) {
                    if (y[0] < newY) {
                        int count = (int) ((newCurrentBit - newY * this.bitsPerLine) / 8L);
                        onLineStarted();
                        skipPixels(data, offset[0] - count, 0, newX);
                    } else {
                        if (x[0] == 0) {
                            onLineStarted();
                        }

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

        private int getRowPixelsCount(long offset, long endOffset, long bitStart, int x) {
            int leftPixels = (int) (((endOffset - offset) * 8L - bitStart) / this.bitsCount);
            int leftRowCount = this.fullDesiredArea.getRight() - x;
            return msMath.min(leftPixels, leftRowCount);
        }

        private void storeBytes(byte[] data, int offset, int endOffset, int bitStart, long bitsLeft, int x, int y) {
            if (endOffset == offset) {
                this.incompleteData = null;
                this.incompleteEndOffset = 0;
                this.incompleteOffset = 0;
                this.incompleteBitStart = 0;
                this.incompleteBitsLeft = 0;
            } else if (bitsLeft < this.bitsCount) {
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
                    this.currentBit += bitsLeft;
                    this.skipBytesCount = (int) ((this.bitsPerLine - (this.currentBit % this.bitsPerLine)) / 8L);
                    this.incompleteData = null;
                    this.incompleteEndOffset = 0;
                    this.incompleteOffset = 0;
                    this.incompleteBitStart = 0;
                    this.incompleteBitsLeft = 0;
                }
            } else if (bitsLeft >= this.bitsCount) {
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

        private final int[] channelBits;
        private final double[] convertValues;

        private int bits;
        private int currentBitsCount;
        private int value;
        private int bitStart;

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

        public final int[] getChannelBits() {
            return this.channelBits;
        }

        public void clear()
        /*
         * override the function in derivative classes, if required
         */
        {
            this.currentBitsCount = 0;
            this.value = 0;
            this.bitStart = 0;
        }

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
            this.bitStart = (int) (((long) fullPixelsCount * bits + startingBit) % 8L);
        }

        protected int getPredictorValue(int channelID)
        /*
         * override me
         */
        {
            return 0;
        }

        protected void setPredictorValue(int channelID, byte value)
        /*
         * override me
         */ {
        }

        protected final void extractChannels(byte[] channelsData,
                                             byte[] data,
                                             int[] offset,
                                             int startingBit,
                                             int fullPixelsCount) {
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
                        int channelValue = (this.value >> (this.currentBitsCount - singleChannelBitsCount))
                                & ((1 << singleChannelBitsCount) - 1);
                        channelValue = Operators.castToInt32(
                                this.convertValues[channelId] * channelValue + 0.5, 14);
                        byte estimatedValue = (byte) (channelValue + getPredictorValue(channelId));
                        setPredictorValue(channelId, estimatedValue);
                        if (channelsData != null) {
                            channelsData[channelId] = estimatedValue;
                        }

                        channelId++;
                        this.currentBitsCount -= singleChannelBitsCount;
                        if (channelId == this.channelBits.length) {
                            break;
                        }

                        singleChannelBitsCount = this.channelBits[channelId] & 0xffff;
                    }
                }
            }

            this.bitStart = startingBit;
        }
    }

    /**
     * Encapsulates the predictor and channels extraction logic
     */
    private static class ChannelExtractorPredictor extends ChannelExtractor {
        private final byte[] predictedValues;

        public ChannelExtractorPredictor(int[] channelBits, double[] channelConversionFunction) {
            super(channelBits, channelConversionFunction);
            this.predictedValues = new byte[channelBits.length];
        }

        @Override
        public void clear() {
            for (int i = 0; i < predictedValues.length; i++) {
                predictedValues[i] = 0;
            }

            super.clear();
        }

        @Override
        protected int getPredictorValue(int channelID) {
            return this.predictedValues[channelID] & 0xff;
        }

        @Override
        protected void setPredictorValue(int channelID, byte value) {
            this.predictedValues[channelID] = value;
        }

        @Override
        public void skipBytes(byte[] data, int offset, int startingBit, int fullPixelsCount) {
            int offset2[] = {offset};
            extractChannels(null, data, offset2, startingBit, fullPixelsCount);
            offset = offset2[0];
        }
    }

    private static class RgbaAssociatedConverter4Fast extends Converter {

        protected final int fixedBytesShift;

        public RgbaAssociatedConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
            super(bitsPerPixel, width, height, fullDesiredArea.Clone());
            this.fixedBytesShift = bitsPerPixel / 8;
        }

        protected void fillPixels(Object colors,
                                  int[] colorsOffset,
                                  byte[] data,
                                  int offset,
                                  int bitStart,
                                  int fullPixelsCount) {
            int[] colors32 = (int[]) Operators.cast(colors, int[].class);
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
            long[] colors64 = (long[]) Operators.cast(colors, long[].class);
            boolean useLE = this.useLittleEndian;
            for (int i = 0; i < fullPixelsCount; i++) {
                final int srcR;
                final int srcG;
                final int srcB;
                final int srcA;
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

                long value = ((long) resA << 48)
                        | ((long) resR << 32)
                        | ((long) resG << 16)
                        | ((long) resB << 0);

                colors64[colorsOffset[0]++] = value;
                offset += this.fixedBytesShift;
            }
        }
    }
}
