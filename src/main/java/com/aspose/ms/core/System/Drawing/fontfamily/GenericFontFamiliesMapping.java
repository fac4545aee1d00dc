package com.aspose.ms.core.System.Drawing.fontfamily;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.FontFamily;

/**
 * The families behind the generic families (GenericFontFamilies: 0 serif, 1 sans serif,
 * 2 monospace): the Windows font first, then its Linux stand-ins, then the Java logical font.
 */
public final class GenericFontFamiliesMapping {
    private GenericFontFamiliesMapping() {
    }

    private static final String[][] CANDIDATES = {
            {"Times New Roman", "Liberation Serif", "DejaVu Serif", "Serif"},
            {"Microsoft Sans Serif", "Arial", "Liberation Sans", "DejaVu Sans", "SansSerif"},
            {"Courier New", "Liberation Mono", "DejaVu Sans Mono", "Monospaced"}};

    public static FontFamily getDefaultFontFamily(int genericFamily) {
        if (genericFamily < 0 || genericFamily >= CANDIDATES.length) {
            throw new ArgumentException("Invalid generic font family: " + genericFamily);
        }
        RuntimeException last = null;
        for (String name : CANDIDATES[genericFamily]) {
            try {
                return new FontFamily(name);
            } catch (RuntimeException e) {
                last = e;
            }
        }
        throw last;
    }
}
