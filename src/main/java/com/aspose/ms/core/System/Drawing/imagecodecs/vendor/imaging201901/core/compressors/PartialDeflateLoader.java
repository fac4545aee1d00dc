/*
 * Inflates one deflate block at a time into a growing output buffer and reports where each new
 * block begins and ends. Once the buffer grows large, it compacts it so that earlier output is
 * dropped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

class PartialDeflateLoader {
    private static final int MaxBufferIndex = 256 * 1024;
    private static final int MaxResetIndex = 128 * 1024;

    private final DeflateDecoder decoder;
    private byte[] outBuffer;

    final byte[] getOutBuffer() {
        return outBuffer;
    }

    private void setOutBuffer(byte[] value) {
        outBuffer = value;
    }

    private int bufferIndex;
    private boolean complete;

    final boolean getComplete() {
        return complete;
    }

    private void setComplete(boolean value) {
        complete = value;
    }

    private int startIndex;

    final int getStartIndex() {
        return startIndex;
    }

    private void setStartIndex(int value) {
        startIndex = value;
    }

    public PartialDeflateLoader(StreamContainer streamContainer) {
        decoder = new DeflateDecoder(streamContainer);
    }

    final void startDecode(long bufferSize) {
        decoder.startInflate();
        setOutBuffer(new byte[(int) bufferSize]);
    }

    final int getNextBlock() {
        if (getComplete()) {
            return 0;
        }

        int priorBufferIndex = bufferIndex;

        int[] referenceToThisBufferIndex = { bufferIndex };
        // get block from decoder
        int headerBits = decoder.inflateNext(getOutBuffer(), referenceToThisBufferIndex);
        bufferIndex = referenceToThisBufferIndex[0];

        // Decoding is complete after any decoder failure, or after a block whose header has its
        // low bit set, which in deflate marks the final block.
        setComplete((headerBits & 1) == 1 || !decoder.getSuccess());

        // Compaction needs prior data and an end index past 256 KB. For example, prior 300000 and
        // end 320000 give a reset of 150000, which is above 128 KB, so the bytes from 150000 move
        // to 0, the end becomes 170000 and startIndex becomes 150000.
        if (priorBufferIndex > 0 && bufferIndex > MaxBufferIndex) {
            int resetIndex = priorBufferIndex / 2;
            // A half of 128 KB or less turns the move off, so a prior index of 200000 gives a
            // reset of 0 and startIndex stays 200000.
            resetIndex = resetIndex > MaxResetIndex ? resetIndex : 0;

            if (resetIndex > 0) {
                System.arraycopy(getOutBuffer(), resetIndex, getOutBuffer(), 0, bufferIndex - resetIndex);
                bufferIndex -= resetIndex;
            }

            setStartIndex(priorBufferIndex - resetIndex);
        } else {
            setStartIndex(priorBufferIndex);
        }

        return bufferIndex;
    }

    final void decode(byte[] outputBuffer, int bufferIndex, int bufferSize) {
        decoder.inflate(outputBuffer, bufferIndex, bufferSize);
    }
}
