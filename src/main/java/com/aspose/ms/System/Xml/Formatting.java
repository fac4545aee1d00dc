/*
 * Output formatting choice, None (0) or Indented (1), registered as a simple enum under the same
 * names and values.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Enum;

public final class Formatting extends Enum {
    public static final int None = 0x00000000;
    public static final int Indented = 0x00000001;
    static {
        Enum.register(new SimpleEnum(Formatting.class, Integer.class) {{
            this.addConstant("None", 0L);
            this.addConstant("Indented", 1L);
        }});
    }
    private Formatting() {
    }
}
