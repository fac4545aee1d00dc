/*
 * Declares bit-flag integer style constants, where BOLD_ITALIC is the union of BOLD and ITALIC
 * (value 3), and registers the type with the Enum runtime when the class loads.
 */
package com.aspose.slides.textlayout;

import com.aspose.ms.System.Enum;

public final class FontStyle extends Enum  {
    public static final int REGULAR      = 0x0000;
    public static final int BOLD         = 0x0001;
    public static final int ITALIC       = 0x0002;
    public static final int BOLD_ITALIC  = BOLD | ITALIC;

    static Class ownClass;
    static Class integerClass;

    // static class initializer
    static {
        Class oc;
        if ((oc = FontStyle.ownClass) == null) {
            FontStyle.ownClass = (oc = (new FontStyle[0]).getClass().getComponentType());
        }
        Class ic;
        if ((ic = FontStyle.integerClass) == null) {
            FontStyle.integerClass = (ic = (new Integer[0]).getClass().getComponentType());
        }
        // Registers a descriptor pairing this class with Integer as its underlying type.
        Enum.register(new FontStyleType(oc, ic));
    }

    private FontStyle() {
    }
}
