package com.aspose.imaging.brushes;

import com.aspose.ms.System.ArgumentNullException;

/**
 * The argument check of the gradient brushes.
 */
final class ArgumentChecks
{
    private ArgumentChecks()
    {
    }

    /** Throws ArgumentNullException naming the parameter when the value is null. */
    static void checkNotNull(Object value, String name)
    {
        if (value == null)
        {
            throw new ArgumentNullException(name);
        }
    }
}
