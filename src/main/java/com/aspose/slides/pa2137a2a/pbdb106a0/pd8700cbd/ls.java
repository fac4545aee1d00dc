package com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd;

import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.Xml.XmlConvert;

/**
 * The XmlConvert role under the name 002's callers use: each member hands on to XmlConvert.
 */
public final class ls {
    private ls() {
    }

    public static String do__13(int value) { return XmlConvert.toString_Int32(value); }

    public static double else_(String s) { return XmlConvert.toDouble(s); }

    public static long void_(String s) { return XmlConvert.toInt64(s); }

    public static int break_(String s) { return XmlConvert.toInt32(s); }

    /** xs:boolean: "true" or "1", "false" or "0", surrounded by XML white space. */
    public static boolean new_(String s) {
        String value = s.trim();
        if ("true".equals(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equals(value) || "0".equals(value)) {
            return false;
        }
        throw new FormatException("The string '" + s + "' is not a valid Boolean value.");
    }
}
