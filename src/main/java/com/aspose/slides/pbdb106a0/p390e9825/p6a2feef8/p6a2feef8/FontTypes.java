/*
 * Integer constants for the four font types, registered with the Enum helper in a static block;
 * the private constructor prevents instances.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p6a2feef8;

import com.aspose.ms.System.Enum;

public final class FontTypes extends Enum  {
    public static final int FONT_TYPE_0 = 0; //embedded CFF
    public static final int FONT_TYPE_1 = 1;
    public static final int FONT_TYPE_2 = 2;
    public static final int FONT_TYPE_3 = 3; //no embedding


    static {
        Enum.register(new h(FontTypes.class, Integer.class));
    }
    
    private FontTypes() {
    }
}
