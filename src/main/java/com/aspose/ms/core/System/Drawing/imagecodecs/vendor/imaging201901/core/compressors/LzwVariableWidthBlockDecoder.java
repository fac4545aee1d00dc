/*
 * Reads variable-width LZW codes from GIF-style sub-blocks, where each block is a length byte
 * followed by that many data bytes. decode packs block bytes least-significant bit first into a
 * bit buffer until a full code of getCodeSize bits is available. When the current block runs out,
 * it calls loadNewData to fetch the next one. A zero-length block ends the data, and the EOI code
 * is then returned. The stream position is saved between loads, and the container is repositioned
 * under its sync root each time, so other users of the container can move it in between.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;

class LzwVariableWidthBlockDecoder extends LzwVariableWidthDecoder {
    /**
     * The payload starts at this index in currentBytes, and byteIndex and length are both offset
     * by it.
     */
    private final int lengthMarker;

    private final StreamContainer streamContainer;

    /**
     * Sized 255 plus the marker, because a one-byte length can announce at most 255 bytes.
     */
    private byte[] currentBytes;

    /**
     * Holds the pending bits, with the oldest bits at the bottom; currentBitStart counts how many
     * of them are valid.
     */
    private int currentData;

    private int currentBitStart;

    private int byteIndex;

    /**
     * The end index in currentBytes of the current block, equal to the payload length plus
     * lengthMarker.
     */
    private int length;

    private long currentPosition = 0;

    /**
     * Initializes a new instance of the {@link LzwVariableWidthBlockDecoder} class.
     *
     * @param streamContainer The stream container to read from.
     * @param tableBitsSize   The table size.
     */
    public LzwVariableWidthBlockDecoder(StreamContainer streamContainer, int tableBitsSize) {
        this(streamContainer, tableBitsSize, LzwEncoderType.Gif, 1);
    }

    /**
     * Initializes a new instance of the {@link LzwVariableWidthBlockDecoder} class.
     *
     * @param streamContainer The stream container to read from.
     * @param tableBitsSize   The table size.
     * @param encoderType     The encoder type.
     * @param lengthMarker    The number of block length bytes.
     */
    protected LzwVariableWidthBlockDecoder(StreamContainer streamContainer, int tableBitsSize, int encoderType, int lengthMarker) {
        super(tableBitsSize, encoderType);
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        synchronized (streamContainer.getSyncRoot()) {
            this.streamContainer = streamContainer;
            this.currentPosition = this.streamContainer.getPosition();
        }

        this.lengthMarker = lengthMarker;
        this.currentBytes = new byte[255 + this.lengthMarker];

        // length and byteIndex start out equal, so the first decode call loads a block straight
        // away.
        this.length = this.lengthMarker;
        this.byteIndex = this.lengthMarker;
    }

    protected final byte[] getCurrentBytes() {
        return this.currentBytes;
    }

    protected final void setCurrentBytes(byte[] value) {
        this.currentBytes = value;
    }

    protected final StreamContainer getStreamContainer() {
        return this.streamContainer;
    }

    @Override
    protected ValueResult decode() {
        ValueResult result = new ValueResult();
        result.Success = true;

        int value = this.getEoiCode();
        while (this.currentBitStart < this.getCodeSize()) {
            if (this.byteIndex < this.length) {
                // Each new byte is placed above the bits already held. For example, with code size
                // 9, bytes 0x34 and 0x01 give data 0x134 and 16 bits; the code read is 0x134, and
                // 7 bits remain.
                this.currentData = ((this.currentBytes[this.byteIndex++] & 0xFF) << this.currentBitStart) | this.currentData;
                this.currentBitStart += 8;
                continue;
            }

            // A failed load is returned as it is, carrying its error message.
            ValueResult tempLzwResult = this.loadNewData().Clone();
            if (!tempLzwResult.Success) {
                return tempLzwResult;
            }

            this.length = tempLzwResult.Value;

            // A zero-length block ends the loop. Extraction below is then skipped and the EOI code
            // is returned.
            if (this.length <= 0) {
                break;
            }

            this.length += this.lengthMarker;
            this.byteIndex = this.lengthMarker;
        }

        if (this.length > 0) {
            value = this.currentData & this.getCodeMask();
            this.currentData >>= this.getCodeSize();
            this.currentBitStart -= this.getCodeSize();
        }

        result.Value = value;
        return result;
    }

    /**
     * Reads more data.
     *
     * @return The {@link ValueResult} instance.
     */
    protected ValueResult loadNewData() {
        ValueResult result = new ValueResult();
        result.Success = false;

        synchronized (this.streamContainer.getSyncRoot()) {
            try {
                // Moves back to this decoder's saved position, because the shared container may
                // have been moved since the last load.
                this.streamContainer.setPosition(this.currentPosition);
                if (this.streamContainer.read(this.currentBytes, 0, 1) != 1) {
                    result.ErrorMessage = "Unexpected end of stream. Cannot decompress data.";
                } else {
                    int blockLength = this.currentBytes[0] & 0xFF;

                    // The length byte goes to index 0 and the payload is read from index 1.
                    if (this.streamContainer.read(this.currentBytes, 1, blockLength) != blockLength) {
                        result.ErrorMessage = "Unexpected end of stream. Cannot decompress data.";
                    } else {
                        result.Success = true;
                        result.Value = blockLength;
                    }
                }
            } finally {
                // The position is saved in finally, so it is kept even when a read comes up short.
                this.currentPosition = this.streamContainer.getPosition();
            }
        }

        return result;
    }
}
