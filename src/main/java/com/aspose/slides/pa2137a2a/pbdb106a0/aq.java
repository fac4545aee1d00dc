package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.IFormatProvider;

/**
 * The Convert role under the name 002's callers use: each member hands on to Convert.
 */
public final class aq {
    private aq() {
    }

    public static int byte__7(Object value) { return Convert.toInt32(value); }

    public static int byte_(Object value) { return Convert.toInt32(value); }

    public static float char__13(Object value) { return Convert.toSingle(value); }

    public static double else__13(Object value) { return Convert.toDouble(value); }

    public static String long__13(Object value, IFormatProvider provider) { return Convert.toString(value, provider); }
}
