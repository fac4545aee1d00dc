/*
 * Integer constants Auto, Fragment and Document (0, 1, 2), registered in the static block as a
 * simple, non-flag enum with matching names and values.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Enum;

public final class ConformanceLevel extends Enum {
    public static final int Auto = 0x00000000;
    public static final int Fragment = 0x00000001;
    public static final int Document = 0x00000002;
    static {
        Enum.register(new SimpleEnum(ConformanceLevel.class, Integer.class) {{
            this.addConstant("Auto", 0L);
            this.addConstant("Fragment", 1L);
            this.addConstant("Document", 2L);
        }});
    }
    private ConformanceLevel() {
    }
}
