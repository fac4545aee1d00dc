package com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd;

import com.aspose.ms.System.FormatException;

/**
 * An XmlConvert helper under the name 002's callers use.
 */
public final class ls {
    private ls() {
    }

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
