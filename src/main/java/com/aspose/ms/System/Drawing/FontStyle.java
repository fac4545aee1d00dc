/*
 * Defines text style flags as bit values that callers combine with |; for example, Bold | Italic
 * gives 3.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
public final class FontStyle extends com.aspose.ms.System.Enum {
    /**
    Normal text.
    */
    public static final int Regular = 0;
    /**
    Bold text.
    */
    public static final int Bold = 1;
    /**
    Italic text.
    */
    public static final int Italic = 2;
    /**
    Underlined text.
    */
    public static final int Underline = 4;
    /**
    Text with a line through the middle.
    */
    public static final int Strikeout = 8;

    static {
        // Registers the names with the shared enum support as a flagged enum, so values are
        // handled as combinable bits.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.FlaggedEnum(FontStyle.class, Integer.class) {
            {
                addConstant("Bold", 1L);
                addConstant("Italic", 2L);
                addConstant("Regular", 0L);
                addConstant("Strikeout", 8L);
                addConstant("Underline", 4L);
            }
        });
    }
}
