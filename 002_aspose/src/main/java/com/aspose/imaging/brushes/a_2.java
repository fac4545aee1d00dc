package com.aspose.imaging.brushes;

import com.aspose.ms.System.ArgumentNullException;

/**
 * Helpers of the gradient brushes under the short name they call: the argument check.
 */
final class a_2
{
    private a_2()
    {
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
