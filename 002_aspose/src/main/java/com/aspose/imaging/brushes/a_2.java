package com.aspose.imaging.brushes;

import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.ArgumentNullException;

/**
 * Helpers of the gradient brushes under the short name they call: the default interpolation colours and the
 * argument check.
 */
final class a_2
{
    private a_2()
    {
    }

    /** A new default colour blend (one colour, one position). */
    static ColorBlend b()
    {
        return new ColorBlend();
    }

    /** Throws ArgumentNullException naming the parameter when the value is null. */
    static void a(Object value, String name)
    {
        if (value == null)
        {
            throw new ArgumentNullException(name);
        }
    }
}
