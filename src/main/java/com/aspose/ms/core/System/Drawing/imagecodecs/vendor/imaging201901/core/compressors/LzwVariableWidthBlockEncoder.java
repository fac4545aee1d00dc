package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

/**
 * Packs codes low bits first into blocks of up to 255 data bytes. Each block is preceded by a
 * length byte, and the data ends with a zero-length block.
 */
class LzwVariableWidthBlockEncoder extends LzwVariableWidthEncoder {
    /**
     * Byte mask.
     */
    private static final int ByteMask = 255;

    /**
     * The extra bytes.
     */
    private int lengthMarker = 1;

    /**
     * The length.
     */
    private final int length;

    /**
     * The current bytes.
     */
    private final byte[] currentBytes;

    /**
     * The current bit start.
     */
    private int currentBitStart;

    /**
     * The current data.
     */
    private int currentData;

    /**
     * The byte index.
     */
    private int byteIndex;

    /**
     * The buffer processor.
     */
    private final IAdvancedBufferProcessor bufferProcessor;

    /**
     * Initializes a new instance of the {@link LzwVariableWidthBlockEncoder} class.
     *
     * @param bufferProcessor The buffer processor.
     * @param tableBitsSize   The table size.
     */
    public LzwVariableWidthBlockEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize) {
        this(bufferProcessor, tableBitsSize, 1, LzwEncoderType.Gif, 0, null, -1);
    }

    /**
     * Initializes a new instance of the LzwVariableWidthBlockEncoder class.
     *
     * @param bufferProcessor      The buffer processor.
     * @param tableBitsSize        The table size.
     * @param lengthMarker         The number of block length bytes.
     * @param encoderType          The encoder type.
     * @param difference           The difference for lossy GIF.
     * @param ignorablePalette     The ignorable palette for lossy GIF.
     * @param transparentColorCode The transparent color index or -1 for an absent transparent color.
     */
    protected LzwVariableWidthBlockEncoder(
            IAdvancedBufferProcessor bufferProcessor, int tableBitsSize, int lengthMarker, int encoderType,
            int difference, IColorPalette ignorablePalette, int transparentColorCode) {
        super(tableBitsSize, encoderType, difference, ignorablePalette, transparentColorCode);

        if (bufferProcessor == null) {
            throw new ArgumentNullException("bufferProcessor");
        }

        this.bufferProcessor = bufferProcessor;

        this.lengthMarker = lengthMarker;
        // The block is full when byteIndex reaches 255 + lengthMarker. Data starts at index
        // lengthMarker.
        this.currentBytes = new byte[255 + this.lengthMarker];
        this.byteIndex = this.lengthMarker;
        this.length = this.currentBytes.length;
    }

    protected final byte[] getCurrentBytes() {
        return this.currentBytes;
    }

    protected final IAdvancedBufferProcessor getBufferProcessor() {
        return this.bufferProcessor;
    }

    @Override
    public void finishEncoding(int rowsCount) {
        super.finishEncoding(rowsCount);

        // EOI is encoded before the last partial byte is flushed, so it is included in the output.
        this.encode(this.getEoiCode());

        // Three cases are handled. If there are leftover bits and room in the block, they join it.
        // If the block is full, it is written and the leftover bits go in a one-byte block. If the
        // block is empty, only leftover bits, if any, are written.
        if (this.byteIndex != this.lengthMarker) {
            if (this.currentBitStart != 0) {
                if (this.byteIndex < this.length) {
                    this.currentBytes[this.byteIndex++] = (byte) (this.currentData & ByteMask);
                    this.writeData(this.byteIndex - this.lengthMarker);
                } else {
                    this.writeData(this.byteIndex - this.lengthMarker);
                    this.flushExtraData();
                }
            } else {
                this.writeData(this.byteIndex - this.lengthMarker);
            }
        } else {
            if (this.currentBitStart != 0) {
                this.flushExtraData();
            }
        }

        this.finishData();

        // Rows are reported finished only after the terminator block has been passed on.
        this.bufferProcessor.finishRows(rowsCount);
    }

    /**
     * Perform encoding of the current number.
     *
     * @param value The code to encode.
     */
    @Override
    protected void encode(int value) {
        // Masking keeps high bits from spilling into the next code's position.
        value &= this.getCodeMask();

        this.currentData |= value << this.currentBitStart;
        this.currentBitStart += this.getCodeSize();
        // Example: code size 9 with no pending bits emits one byte and leaves 1 bit.
        while (this.currentBitStart >= 8) {
            if (this.byteIndex < this.length) {
                this.currentBytes[this.byteIndex++] = (byte) (this.currentData & ByteMask);
                this.currentData >>= 8;
                this.currentBitStart -= 8;
            } else {
                // A full block is emitted and byteIndex resets. The same pending byte is then
                // stored on the next pass of the loop.
                this.writeData(this.byteIndex - this.lengthMarker);
                this.byteIndex = this.lengthMarker;
            }
        }
    }

    /**
     * perform data writing.
     *
     * @param bytesCount Block size
     */
    protected void writeData(int bytesCount) {
        // Assumes a single length byte at index 0. The count passed on is bytesCount + 1 to
        // include it.
        this.currentBytes[0] = (byte) bytesCount;
        this.bufferProcessor.processBuffer(this.currentBytes, bytesCount + 1);
    }

    /**
     * Perform data finishing.
     */
    protected void finishData() {
        // A single zero byte is the terminating zero-length block.
        this.bufferProcessor.processBuffer(new byte[1], 1);
    }

    private void flushExtraData() {
        final byte[] finishData;
        // Without a length marker, the leftover byte is emitted on its own, with no length prefix.
        if (this.lengthMarker > 0) {
            finishData = new byte[2];
            finishData[0] = 1;
            finishData[1] = (byte) (this.currentData & ByteMask);
        } else {
            finishData = new byte[1];
            finishData[0] = (byte) (this.currentData & ByteMask);
        }

        this.bufferProcessor.processBuffer(finishData, finishData.length);
    }
}
