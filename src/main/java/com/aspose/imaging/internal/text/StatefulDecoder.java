/*
 * Fills a byte array from characters through CharsetConverter, keeping a carry value and a flushed
 * flag between calls along with a flush mode fixed at construction. Counting reads that state
 * without changing it, while decodeChars writes the converter's updated state back, so only
 * conversions advance it.
 */
package com.aspose.imaging.internal.text;

final class StatefulDecoder extends Decoder {
    private int carry = 0;
    private boolean flushed = false;
    private boolean flushMode;

    public StatefulDecoder(boolean flush) {
        this.flushMode = flush;
    }


    @Override
    public int countChars(char[] chars, int charIndex, int charCount, boolean flush) {
        // carry and flushed are passed by value, so counting leaves this decoder's state
        // unchanged.
        return CharsetConverter.countBytes(chars, charIndex, charCount, flush, this.carry, this.flushed,
                this.flushMode);
    }

    @Override
    public int decodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        // The converter updates the pending state through one-element arrays.
        int[] carryRef = new int[]{carry};
        boolean[] flushedRef = new boolean[]{flushed};
        int result = CharsetConverter.convert(chars, charIndex, charCount, bytes, byteIndex, flush,
                carryRef, flushedRef, this.flushMode);
        // Written back after every call so the next conversion continues from where this one
        // stopped.
        carry = carryRef[0];
        flushed = flushedRef[0];
        return result;
    }


}
