/*
 * Supplies a ReplacementFallback's replacement string for undecodable bytes, one character at a
 * time. prepare begins a replacement, nextChar and movePrevious move through it, and reset returns
 * to the inactive state; remaining and nextChar report nothing while inactive.
 */
package com.aspose.imaging.internal.text;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.arrays.TypeMismatchException;

public final class ReplacementFallbackBuffer extends FallbackBuffer {
    private String text;
    private int position;
    private boolean active;

    public ReplacementFallbackBuffer(ReplacementFallback fallback) {
        if (fallback == null) {
            throw new ArgumentNullException("fallback");
        }

        this.text = fallback.getReplacement();
        this.position = 0;
    }

    @Override
    public int remaining() {
        // Nothing is pending while inactive, so a fresh or reset buffer reports 0.
        return active ? this.text.length() - this.position : 0;
    }

    @Override
    public boolean prepare(byte[] unknownBytes, int index) {
        if (unknownBytes == null) {
            throw new ArgumentNullException("bytesUnknown");
        }
        // Re-entry is refused only while an earlier replacement still has unread characters; a
        // fully read or reset buffer can be prepared again.
        if (active && remaining() != 0) {
            throw new TypeMismatchException(
                    "Reentrant Fallback method invocation occured. It might be because either this FallbackBuffer is " +
                            "incorrectly shared by multiple threads, invoked inside Encoding recursively, or Reset invocation is forgotten.");
        }
        // index may equal the array length, so only negative or past-the-end positions fail; e.g.
        // 3 bytes accept indexes 0 through 3.
        if (index < 0 || unknownBytes.length < index) {
            throw new ArgumentOutOfRangeException("index");
        }

        this.active = true;
        this.position = 0;
        // False for an empty replacement, meaning there are no characters to emit.
        return this.text.length() > 0;
    }

    @Override
    public char nextChar() {
        if (!this.active) {
            // 0 is returned both before prepare and after the text is used up.
            return 0;
        }
        if (this.position >= this.text.length()) {
            return 0;
        }
        return text.charAt(this.position++);
    }

    @Override
    public boolean movePrevious() {
        // Works whether active or not; it only steps back while the position is above zero.
        if (position == 0) {
            return false;
        }
        this.position--;
        return true;
    }

    @Override
    public void reset() {
        this.active = false;
        this.position = 0;
    }


}
