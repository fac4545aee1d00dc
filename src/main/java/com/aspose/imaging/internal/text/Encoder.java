/*
 * Base for converters that turn byte ranges into characters, adding argument checks, flushing and
 * chunked conversion on top of two abstract methods that subclasses implement. A replaceable
 * fallback creates, on demand, a cached FallbackBuffer whose state flush resets. convertChunk
 * sizes its work with countCharsFlush and then writes output with decodeCharsFlush.
 */
package com.aspose.imaging.internal.text;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;

public abstract class Encoder {
    /**
     * Defaults to a ReplacementFallback so getFallbackBuffer works even if setFallback is never
     * called.
     */
    private Fallback fallback = new ReplacementFallback();
    private FallbackBuffer fallbackBuffer;

    protected Encoder() {
    }

    public Fallback getFallback() {
        return fallback;
    }

    public void setFallback(Fallback value) {
        if (value == null) {
            throw new ArgumentNullException();
        }
        fallback = value;
        // Dropping the cached buffer makes the next getFallbackBuffer build one from the new
        // fallback instead of reusing one from the old.
        fallbackBuffer = null;
    }

    public FallbackBuffer getFallbackBuffer() {
        if (fallbackBuffer == null) {
            fallbackBuffer = fallback.createFallbackBuffer();
        }
        return fallbackBuffer;
    }

    abstract public int countChars(byte[] bytes, int index, int count);

    abstract public int decodeChars(byte[] bytes, int byteIndex, int byteCount, char[] modifiedChars,
                                    int charIndex);

    public int countCharsFlush(byte[] bytes, int index, int count, boolean flush) {
        if (flush) {
            // Any pending fallback state is reset before counting.
            flush();
        }

        return countChars(bytes, index, count);
    }

    public int decodeCharsFlush(byte[] bytes, int byteIndex, int byteCount, char[] modifiedChars,
                                int charIndex, boolean flush) {
        validateBytes(bytes, byteIndex, byteCount);
        validateChars(modifiedChars, charIndex);

        if (flush) {
            flush();
        }
        return decodeChars(bytes, byteIndex, byteCount, modifiedChars, charIndex);
    }

    public void flush() {
        // Nothing to reset if no buffer was ever requested.
        if (fallbackBuffer != null) {
            fallbackBuffer.reset();
        }
    }

    public void convertChunk(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex,
                             int charCount, boolean flush, int[] bytesUsed, int[] charsUsed, boolean[] completed) {
        validateBytes(bytes, byteIndex, byteCount);
        validateChars(chars, charIndex);

        // The target range from charIndex to charIndex + charCount must lie inside chars.
        if (charCount < 0 || chars.length < charIndex + charCount) {
            throw new ArgumentOutOfRangeException("charCount");
        }

        // Starts with the whole input; bytesUsed, charsUsed and completed are one-element arrays
        // that carry results back, so callers must pass arrays of length at least one.
        bytesUsed[0] = byteCount;

        // Halve the byte count until the decoded characters fit into the target range.
        while (true) {
            charsUsed[0] = countCharsFlush(bytes, byteIndex, bytesUsed[0], flush);

            if (charsUsed[0] <= charCount) {
                break;
            }
            // Only the full-input attempt may flush; once the input is cut, later counts and the
            // final decode run without flushing. Example: with 10 bytes that decode to one char
            // each and charCount 3, it tries 10, then 5, then 2, which fits, so bytesUsed is 2 and
            // completed is false.
            flush = false;
            bytesUsed[0] >>= 1;
        }
        completed[0] = bytesUsed[0] == byteCount;
        decodeCharsFlush(bytes, byteIndex, bytesUsed[0], chars, charIndex, flush);

    }

    private void validateChars(char[] chars, int charIndex) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        // charIndex must name an existing slot, so an empty chars array is always rejected.
        if (charIndex < 0 || chars.length <= charIndex) {
            throw new ArgumentOutOfRangeException("charIndex");
        }
    }

    private void validateBytes(byte[] bytes, int byteIndex, int byteCount) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        // byteIndex must name an existing slot, so an empty bytes array is rejected even when
        // byteCount is 0.
        if (byteIndex < 0 || bytes.length <= byteIndex) {
            throw new ArgumentOutOfRangeException("byteIndex");
        }
        if (byteCount < 0 || bytes.length < byteIndex + byteCount) {
            throw new ArgumentOutOfRangeException("byteCount");
        }
    }

}
