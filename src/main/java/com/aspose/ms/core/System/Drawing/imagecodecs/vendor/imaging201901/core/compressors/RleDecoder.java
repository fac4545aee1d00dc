/*
 * Decodes PackBits-style run-length data into caller arrays, one bounded piece per call. The
 * constructor loads compressed bytes into a working buffer, and decode walks it: each code byte
 * starts either a run of one repeated byte or a run of copied bytes. When the output fills in the
 * middle of a run, the rest of that run is saved in the left-over fields, and the next decode call
 * writes it out before parsing new codes. fillBuffer refills the buffer from the decoder's own
 * stream position.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.compressors.RleCompressorException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;

class RleDecoder extends DisposableObject {
    // stream for reading data
    private final StreamContainer streamContainer;

    // buffer for reading data at one pass
    private final byte[] buffer;

    // count bytes left for reading
    private long compressedBytesCount;

    // length of filled data into buffer
    private int bufferLength;

    // current index of buffer
    private int bufferIndex;

    // type of left data encoding
    // 0 - no data and encoding type need to be read
    // 1 - usual left data
    // 2 - left data with replication
    private int leftEncodingType = 0;

    // byte data left for next reading
    private byte[] literalsLeft;

    /**
     * Read position in literalsLeft for the next call; literalsLeft is cleared when this reaches
     * its length.
     */
    private int literalsIndex;

    // value for replication, that left for next reading
    private byte replicateLeft;

    // left count of replication value for next reading
    private int replicateCountLeft;

    // current position in stream
    private long position;

    public RleDecoder(StreamContainer streamContainer, long compressedBytesCount) {
        this.streamContainer = streamContainer;
        this.compressedBytesCount = compressedBytesCount;
        // The buffer is as large as the whole compressed byte count, so the int cast limits that
        // count to the int range.
        buffer = MemoryManager.getStrategy(0).allocateBytes((int) compressedBytesCount);
        bufferLength = streamContainer.read(buffer);
        // Taken after the first read, so fillBuffer can resume exactly there.
        position = streamContainer.getPosition();
    }

    public final int getBufferIndex() {
        return bufferIndex;
    }

    public final StreamContainer getStreamContainer() {
        return streamContainer;
    }

    /**
     * Writes from decodeIndex up to decodedDataEnd and returns the index after the last byte
     * written.
     */
    public final int decode(byte[] decodedBytes, int decodeIndex, int decodedDataEnd) {
        int result;
        // Keeps a caller end that is past the array from causing out-of-range writes.
        decodedDataEnd = msMath.min(decodedDataEnd, decodedBytes.length);

        int[] referenceToDecodeIndex = { decodeIndex };

        fillLeftValues(decodedBytes, referenceToDecodeIndex, decodedDataEnd);

        decodeIndex = referenceToDecodeIndex[0];

        // If left-over output remains, the output was filled by it, so no new code is parsed.
        if (leftEncodingType == 0) {
            // parse buffer
            while (decodeIndex < decodedDataEnd && bufferLength > 0) {
                if (bufferIndex == bufferLength) {
                    fillBuffer();
                }

                // first byte is code
                byte code = buffer[bufferIndex++];
                // Code 128 produces no output, and no value byte follows it.
                if ((code & 0xFF) == 128) {
                    // code 128 is a no-op
                    continue;
                }
                // Example: code 0xFE (254) gives 257 - 254 = 3 copies of the next byte.
                if ((code & 0xFF) > 127) {
                    // repeated data
                    int repeatCount = 257 - (code & 0xFF);

                    // read replication value
                    if (bufferIndex == bufferLength) {
                        fillBuffer();
                    }

                    byte replicateValue = buffer[bufferIndex++];

                    int count = msMath.min(repeatCount, decodedDataEnd - decodeIndex);
                    // fill by replicated values
                    for (int i = 0; i < count; i++) {
                        decodedBytes[decodeIndex++] = replicateValue;
                    }

                    repeatCount -= count;

                    // The output is full, so the unwritten copies are kept for the next call as
                    // type 2.
                    if (repeatCount > 0) {
                        // record left values for next read
                        replicateLeft = replicateValue;
                        replicateCountLeft = repeatCount;
                        // set current encoding type
                        leftEncodingType = 2;
                        result = decodeIndex;
                        return result;
                    }

                    continue;
                }

                // byte values
                int repeatCount = (code & 0xFF) + 1;
                // Example: code 0x02 copies the next 2 + 1 = 3 bytes. This counts how many
                // unwritten literals are already in literalsLeft.
                int literalsLeftIndex = 0;
                while (repeatCount > 0) {
                    // fill buffer
                    if (bufferIndex == bufferLength) {
                        fillBuffer();
                    }

                    int count = msMath.min(bufferLength - bufferIndex, repeatCount);
                    // fill left part of array
                    count = msMath.min(count, decodedDataEnd - decodeIndex);
                    for (int i = 0; i < count; i++) {
                        decodedBytes[decodeIndex++] = buffer[bufferIndex++];
                    }

                    repeatCount -= count;

                    // save left bytes
                    if (repeatCount > 0 && decodedDataEnd == decodeIndex) {
                        // literalsLeft is allocated once per run, on the first save, sized to the
                        // bytes still owed. Later passes append after literalsLeftIndex once
                        // fillBuffer brings more input.
                        if (literalsLeftIndex == 0) {
                            literalsLeft = new byte[repeatCount];
                            literalsIndex = 0;
                            leftEncodingType = 1;
                        }

                        count = msMath.min(bufferLength - bufferIndex, repeatCount);
                        int i;
                        for (i = literalsLeftIndex; i < count + literalsLeftIndex; i++) {
                            literalsLeft[i] = buffer[bufferIndex++];
                        }

                        repeatCount -= count;
                        literalsLeftIndex = i;
                    }
                }
            }

            // The outer loop ends when the output is full or the first read returned no bytes.
            return decodeIndex;
        }

        result = decodeIndex;
        return result;
    }

    /**
     * Only rewinds the read index in the current buffer. Saved left-over output and the stream
     * position are unchanged.
     */
    public final void reset() {
        bufferIndex = 0;
    }

    public final void reset(int bufferIndex) {
        this.bufferIndex = bufferIndex;
    }

    @Override
    protected void releaseManagedResources() {
        // The stream container is returned to the shared provider rather than closed here.
        SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
        provider.disposeStreamContainer(streamContainer);

        super.releaseManagedResources();
    }

    /**
     * decodeIndex is a one-element array so the advanced index reaches decode. If the output fills
     * first, the type stays set and the remainder waits for the next call.
     */
    private void fillLeftValues(byte[] decodedBytes, int[] decodeIndex, int decodedDataEnd) {
        if (leftEncodingType == 1) {
            // fill by saved values
            int count = msMath.min(decodedDataEnd - decodeIndex[0], literalsLeft.length - literalsIndex);
            for (int i = 0; i < count; i++) {
                decodedBytes[decodeIndex[0]++] = literalsLeft[this.literalsIndex++];
            }

            int leftCount = literalsLeft.length - literalsIndex;
            if (leftCount == 0) {
                leftEncodingType = 0;
                literalsLeft = null;
            }
        } else if (leftEncodingType == 2) {
            // fill by replication values
            int count = msMath.min(decodedDataEnd - decodeIndex[0], replicateCountLeft);
            for (int i = 0; i < count; i++) {
                decodedBytes[decodeIndex[0]++] = replicateLeft;
            }

            replicateCountLeft -= count;
            if (replicateCountLeft == 0) {
                leftEncodingType = 0;
            }
        }
    }

    /**
     * The remaining compressed count is reduced by the bytes already loaded. The next read is that
     * remainder, capped at the buffer size.
     */
    private void fillBuffer() {
        compressedBytesCount -= bufferLength;
        long count = msMath.min(compressedBytesCount, Array.boxing(buffer).getLongLength());

        if (count <= 0) {
            throw new RleCompressorException("The stream has no more data. Possibly the passed data is corrupt.");
        }

        bufferIndex = 0;
        // The container is re-seeked to the saved position before each read, so the read continues
        // where this decoder's last one ended.
        streamContainer.setPosition(position);
        bufferLength = streamContainer.read(buffer, 0, (int) count);
        position += bufferLength;

        // A short read throws because the decoder counts on exactly count bytes being loaded.
        if (bufferLength != count) {
            throw new RleCompressorException("Read incorrect bytes count. Probably the data is corrupt.");
        }
    }
}
