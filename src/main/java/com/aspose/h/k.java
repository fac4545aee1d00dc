package com.aspose.h;

import java.util.Locale;

/**
 * String tests of the PDF generator's readers.
 */
public final class k
{
    private k()
    {
    }

    /** Whether s contains value, comparing letters without case when ignoreCase is set. */
    public static boolean a(String s, String value, boolean ignoreCase)
    {
        if (ignoreCase)
        {
            return s.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        }
        return s.contains(value);
    }
}
