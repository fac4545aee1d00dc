/*
 * Describes an encoder fallback that substitutes a fixed replacement string, "?" by default, and
 * creates EncoderReplacementFallbackBuffer instances that hand that string out one character at a
 * time. Two fallbacks are equal when their replacement strings are equal, and hashCode follows the
 * string.
 */
package com.aspose.imaging.internal.text;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.imaging.internal.arrays.MessageFormatter;

public final class EncoderReplacementFallback extends EncoderFallback {

    private String replacement;

    public EncoderReplacementFallback() {
        this("?");
    }

    public EncoderReplacementFallback(String replacement) {
        // Null is rejected here, so length, hashCode and the buffers can use the string without
        // null checks.
        if (replacement == null) {
            throw new ArgumentNullException();
        }
        this.replacement = replacement;
    }

    public String getText() {
        return replacement;
    }

    @Override
    public int length() {
        return replacement.length();
    }

    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new EncoderReplacementFallbackBuffer(this);
    }

    @Override
    public boolean equals(Object obj) {
        EncoderReplacementFallback that = obj instanceof EncoderReplacementFallback ? (EncoderReplacementFallback) obj : null;
        // Null or any other type gives false.
        return that != null && MessageFormatter.stringEquals(replacement, that.replacement);
    }

    @Override
    public int hashCode() {
        return replacement.hashCode();
    }
}
