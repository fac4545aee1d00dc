/*
 * Static string test: isNotEmpty is false for null and for zero length.
 */
package com.aspose.imaging.internal.support;

/**
 * Checks on strings.
 */
public final class StringChecks
{
    private StringChecks()
    {
    }

    public static boolean isNotEmpty(String s)
    {
        return s != null && s.length() > 0;
    }
}
