/*
 * Holds the integer font style codes and tests whether a value is one of them; Font's constructors
 * run that test and throw on any other value.
 */
package com.aspose.ms.System.Drawing;

import java.util.HashSet;
import java.util.Set;

public class FontStyle {

    public static final int Bold = 1;
    public static final int Italic = 2;
    public static final int Regular = 0;
    public static final int Strikeout = 8;
    public static final int Underline = 4;

    private static Set<Integer> validStyles = new HashSet<Integer>() {{
        add(Bold);
        add(Italic);
        add(Regular);
        add(Strikeout);
        add(Underline);
    }};

    /**
     * Only the five single codes are in the set, so a combined value such as Bold | Italic = 3
     * returns false.
     */
    public static boolean isFontStyle(int style){
        return validStyles.contains(style);
    }

}
