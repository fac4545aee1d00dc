/*
 * Hands out a fallback's replacement text one character at a time for each unencodable character
 * or surrogate pair. fallback or fallbackPair starts a replacement, nextChar and movePrevious move
 * the position, and reset ends it; starting again while characters are still pending throws.
 */
package com.aspose.imaging.internal.text;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.arrays.TypeMismatchException;

public final class EncoderReplacementFallbackBuffer extends EncoderFallbackBuffer {
    private String text;
    private int position;
    private boolean active;

    public EncoderReplacementFallbackBuffer(EncoderReplacementFallback fallback) {
        if (fallback == null) {
            throw new ArgumentNullException("fallback");
        }
        text = fallback.getText();
        position = 0;
    }

    @Override
    public int remaining() {
        // Does not check active, so a fresh buffer reports the full text length; e.g. text "?"
        // gives 1 before any fallback.
        return text.length() - position;
    }

    @Override
    public boolean fallback(char unknown, int index) {
        return start(index);
    }

    @Override
    public boolean fallbackPair(char surrogateHigh, char surrogateLow, int index) {
        // A surrogate pair gets one replacement, just like a single character.
        return start(index);
    }

    private boolean start(int index) {
        // A new start is allowed once the previous replacement is fully read or reset was called.
        // Example: with "?" after one nextChar, position is 1 and remaining is 0, so the next
        // fallback succeeds.
        if (active && remaining() != 0) {
            throw new TypeMismatchException("Reentrant Fallback method invocation occured. It might be because either this FallbackBuffer is incorrectly shared by multiple threads, invoked inside Encoding recursively, or Reset invocation is forgotten.");
        }

        if (index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }

        active = true;
        position = 0;
        // False for an empty replacement, meaning there is nothing to emit.
        return text.length() > 0;
    }

    @Override
    public char nextChar() {
        if (position >= text.length()) {
            // 0 marks the end of the replacement text.
            return 0;
        }

        return text.charAt(position++);
    }

    @Override
    public boolean movePrevious() {
        // Cannot move before the first character.
        if (position == 0) {
            return false;
        }

        position--;
        return true;
    }

    @Override
    public void reset() {
        active = false;
        position = 0;
    }

}
