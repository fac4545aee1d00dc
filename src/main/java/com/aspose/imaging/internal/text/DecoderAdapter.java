/*
 * Adapts an Encoding to the Decoder interface by forwarding counting and conversion to the
 * encoding's byte-count and byte-writing methods, and adopts the encoding's encoder fallback when
 * it has one.
 */
package com.aspose.imaging.internal.text;

final class DecoderAdapter extends Decoder {
    private Encoding encoding;

    public DecoderAdapter(Encoding encoding) {
        this.encoding = encoding;
        EncoderFallback fallback = this.encoding.getEncoderFallback();
        // A null fallback leaves the Decoder's own default in place.
        if (fallback != null) {
            setFallback(fallback);
        }
    }

    @Override
    public int countChars(char[] chars, int charIndex, int charCount, boolean flush) {
        // Returns how many bytes the encoding produces for the character range; the flush flag is
        // not used.
        return encoding.getByteCount(chars, charIndex, charCount);
    }

    @Override
    public int decodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return encoding.getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }
}
