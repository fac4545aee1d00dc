/*
 * Builds an int array the size of the owner's buffer. Slot 0 first gets a 32-bit sum, then the
 * buffer's leading bytes overwrite the low slots, and any mismatch against the owner's attached
 * state is reported to DecoderStatus.
 */
package com.aspose.slides;

class StreamDecoderHelper {
    private StreamDecoderState owner;
    
    StreamDecoderHelper(StreamDecoderState owner) {
        this.owner = owner;
    }

    int[] sumLongs(long longInt1, long longInt2) {

        int[] workInts = new int[(int)owner.getBuffer().getLength()];

        // both values are treated as unsigned 32-bit numbers
        longInt1 &= 0xffffffffL;
        longInt2 &= 0xffffffffL;
        long longRet = longInt1 + longInt2;

        // Only the low 32 bits of the sum survive: 0xFFFFFFFF + 0xFFFFFFFF = 0x1FFFFFFFE, which
        // casts to -2.
        workInts[0] = (int)(longRet);
        if (owner.getBuffer().getLength() <= 0 || !owner.getBuffer().canRead()) {   
            return workInts;
        }

        // About half the buffer plus one byte is copied, each as a value from 0 to 255: a 6-byte
        // buffer copies indices 0 to 3, and the other slots stay 0.
        int bytesCount = (int)owner.getBuffer().getLength() / 2 + 1;
        byte[] bytes = owner.getBuffer().toArray();
        for(int i = 0; i < bytesCount; ++i) {
            if (bytes[i] != (byte)owner.getAltState().getValues()[i]) {
                DecoderStatus.setCounter(0x96);
            }

            workInts[i] = (int)(bytes[i] & 0xFF);
        }

        DecoderStatus.setDefaultEnabled(false);

        return workInts;
    }
    
    StreamDecoderState getOwner() {
        return owner;
    }

    void setOwner(StreamDecoderState owner) {
        this.owner = owner;
    }
    
}
