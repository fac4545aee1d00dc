package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Map converter for cases when destination format has more intensive color
 * bits than source format's. (by order). So, several bytes in source should
 * be converted to one single byte to destination, thus destination data
 * becomes filled more aggressively than row buffer should be
 *
 */
public class MapColorConverterDiffBitsLowering extends MapColorConverterDiffBits {
    /**
     * Current accumulating byte
     */
    private byte currentByte;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // destination:
        // |-------|-------|-------|-------|
        // source:
        // |-------|-------|-------|-------|
        // number of samples to process. it will be, for example, for
        // source half byte each two half bits
        int sampleRight = samplesCount * SourcePixelSize;
        // finding last fully available byte
        int sourceRightByte = (bitStart + sampleRight - 1) / 8;
        int sourceLeftByte = bitStart / 8;
        // number of source bytes to process for the line
        int sourceBytesCount = sourceRightByte - sourceLeftByte + 1;

        // number of bytes required to pack in one destination byte
        int bytesRequired = SourcePixelSize / DestinationPixelSize;
        // number of bits required to pack in one destination byte
        int bitsRequired = bytesRequired * 8;
        int destShift = (8 / bytesRequired);
        // converted byte index, taking into account bitStart to avoid
        // source data intersect each other
        int convertedByteIndex = bitStart % bitsRequired / 8;
        // A trailing partial output byte is written only when this block reaches the right edge of
        // the rectangle. Otherwise, the next block carries it on in currentByte.
        int maxSourceByte = (DesiredRectangle.getRight() * SourcePixelSize - 1) / 8;
        boolean canCopy = sourceRightByte == maxSourceByte;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + j * LineSize;
            int destOffset = j * destinationBytesPerLine + outputOffset;

            // taking into account converted fraction from previous line
            // we have not used all source bute in previous line, but if we have 1 byte left
            // we can decide that it is result of all source data conversion to destination
            int index = convertedByteIndex;
            for (int i = 0; i < sourceBytesCount; i++) {
                // getting source byte to process
                byte sourceByte = data[sourceOffset++];
                // shifting map values to take into account destination bits
                byte bits = (byte) ((conversionMap[sourceByte & 0xff] & 0xff) >> (destShift * index));
                currentByte = (byte) ((currentByte & 0xff) | (bits & 0xff));
                if (++index == bytesRequired) {
                    // ok we converted enough bytes, filling data
                    index = 0;
                    // storing converted byte
                    outputData[destOffset++] = currentByte;
                    // filling next bit. currentByte should be zero for further OR usage
                    currentByte = 0;
                }
            }

            // ok, finalizing scanline processing.
            // last ampty byte can be skipped. but only when we have
            // last byte to process
            if (canCopy && index > 0) {
                // copying last converted byte into data
                outputData[destOffset] = currentByte;
                // clearing converted byte for future usage
                currentByte = 0;
            } else if (j < linesCount - 1) {
                // no room is left for it in this line, and it must not merge into the next line
                currentByte = 0;
            }
        }
    }
}
