package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.SingleExtensions;

/**
 * Formats floats through the runtime's {@link SingleExtensions}.
 */
public final class FloatFormatter {
    private FloatFormatter() {
    }

    public static String format(float value, IFormatProvider provider) {
        return SingleExtensions.toString(value, provider);
    }
}
