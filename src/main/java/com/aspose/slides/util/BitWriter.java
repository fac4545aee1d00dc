/*
 * Packs bits into a caller-supplied byte array, most significant bit first. addBit sets the bit
 * under mask in accumulator and advanceMask moves to the next bit. After the eighth bit,
 * advanceMask stores the byte and moves index forward.
 */
package com.aspose.slides.util;

import com.aspose.ms.System.Array;

public class BitWriter {
    private int mask;
    private int index;
    private int accumulator;

    private byte[] output;

    public BitWriter(byte[] output) {
        this.output = output;
        reset();
    }

    public void addBit() {
        accumulator += (mask & 0xFF);
    }

    public void advanceMask() {
        if (isLastMask())
        {
            writeByte();
            setIndex(getIndex() + 1);
        }
        else
        {
            mask = mask >> 1;
        }
    }

    public void flush() {
        // Stores a partial byte only once the mask has moved off 0x80 and index is still within
        // output.
        if (mask != 0x80 && index < Array.wrap(output).getLength())
        {
            writeByte();
        }
    }

    private void reset() {
        mask = 0x80;
        accumulator = 0x00;
    }

    private void writeByte() {
        output[getIndex()] = (byte)accumulator;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        // Pending bits are written at the old index before the jump.
        flush();
        reset();
        index = value;
    }

    private boolean isLastMask() {
        return mask == 0x01;
    }
}
