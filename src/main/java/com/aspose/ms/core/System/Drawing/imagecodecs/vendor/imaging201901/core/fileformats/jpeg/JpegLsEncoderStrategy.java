package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Diagnostics.Debug;

/**
 Provides an implementation of a JPEG-LS encoder that can be used for compressing a scan.
*/
public class JpegLsEncoderStrategy implements IJpegLsCodecStrategy {
    /**
     * The pending bits sit in the top of a 32-bit window; freeBitCount is the number of unused low
     * bits.
     */
    private long bitBuffer;
    private int freeBitCount;
    private boolean isFFWritten;
    private JpegStream stream;
    private int bytesWritten;
    private IJpegLsProcessLine[] processLines;

    /**
     Initializes a new instance of the JpegLsEncoderStrategy class.

     @param stream the jpeg stream.
    */
    public JpegLsEncoderStrategy(JpegStream stream) {
        this.stream = stream;
        this.freeBitCount = Integer.SIZE;
        this.bitBuffer = 0;
        this.isFFWritten = false;
        this.bytesWritten = 0;
    }

    @Override
    public final void setProcessLines(IJpegLsProcessLine[] value) {
        processLines = value;
    }

    @Override
    public final void beginLine(int indexComponent, byte[] destBuffer, int destOffset, int pixelCount, int destStride) {
        processLines[indexComponent].readLine(destBuffer, destOffset, pixelCount, destStride);
    }

    @Override
    public final void endLine(int indexComponent, byte[] srcBuffer, int srcOffset, int pixelCount, int srcStride) {
    }

    @Override
    public final void endScan() {
        flush();
        // Pad with zero bits to a byte boundary; after an 0xFF byte only 7 bits are available
        if (isFFWritten) {
            // After an 0xFF byte only 7 bits follow, so the padding length is counted relative to
            // that 7-bit slot.
            appendToBitStream(0, (freeBitCount - 1) % (Byte.SIZE));
        }
        else {
            appendToBitStream(0, freeBitCount % (Byte.SIZE));
        }
        flush();
        // The padding guarantees the buffer drains fully, so nothing is left for the next scan.
        Debug.assert_(freeBitCount == Integer.SIZE, "The number of free bits must be equal to 32 after all bits in the scan has been encoded.");
    }

    /**
     Appends a sequence of one bits to the bit stream.

     @param length the length of the sequence.
    */
    public final void appendOnesToBitStream(int length) {
        // The length must be under 32, or the shift wraps.
        appendToBitStream(((1 << length) - 1), length);
    }

    /**
     Appends a sequence of bits to the bit stream.

     @param bits the bits to append.
     @param bitCount the number of bits to append.
    */
    public final void appendToBitStream(int bits, int bitCount) {
        Debug.assert_(bitCount < Integer.SIZE && bitCount >= 0, "The number of bits must be in range [0, 32).");
        int mask = (1 << bitCount) - 1;
        Debug.assert_((bits | mask) == mask, "Not used bits must be set to zero.");

        freeBitCount -= bitCount;

        if (freeBitCount >= 0) {
            bitBuffer = (bitBuffer | (bits & 0xffffffffL) << (freeBitCount & 0x1f)) & 0xffffffffL;
        }
        else {
            // On overflow only the high part of the bits fits; it is flushed first, and the rest
            // is placed by the final shift.
            bitBuffer = (bitBuffer | (bits & 0xffffffffL) >> -freeBitCount) & 0xffffffffL;
            flush();

            if (freeBitCount < 0) {
                // don't worry, the buffer is empty now and can hold 32 bits
                bitBuffer = (bitBuffer | (bits & 0xffffffffL) >> -freeBitCount) & 0xffffffffL;
                flush();
            }

            Debug.assert_(freeBitCount >= 0, "The number of free bits must be equal to or greater than zero.");

            bitBuffer = (bitBuffer | (bits & 0xffffffffL) << (freeBitCount & 0x1f)) & 0xffffffffL;
        }
    }

    /**
     Flushes the accumulated bits, writing them to the stream.
    */
    public final void flush() {
        // At most 4 bytes are written per call, and only while bits are pending.
        for (int i = 0; i < 4 && freeBitCount < Integer.SIZE; i++) {
            byte b;

            // After an 0xFF byte only 7 data bits are emitted and the top bit stays 0, so no
            // marker code is formed.
            if (isFFWritten) {
                b = (byte)((bitBuffer >> 25) & 0xff);
                stream.writeByte(b);
                bitBuffer = (bitBuffer << 7) & 0xffffffffL;
                freeBitCount += 7;
            }
            else {
                b = (byte)((bitBuffer >> 24) & 0xff);
                stream.writeByte(b);
                bitBuffer = (bitBuffer << 8) & 0xffffffffL;
                freeBitCount += 8;
            }
            isFFWritten = (b & 0xff) == 0xFF;

            bytesWritten++;
        }
    }

    /**
     Gets the length of the bit stream.
    */
    public final int getLength() {
        // Only whole pending bytes are counted, and the 7-bit stuffing is ignored.
        return bytesWritten + ((Integer.SIZE - freeBitCount) / Byte.SIZE);
    }
}
