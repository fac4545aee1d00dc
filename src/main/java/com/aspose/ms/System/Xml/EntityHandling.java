/*
 * Two entity-handling modes, valued 1 and 2, registered as a simple enum; no constant is 0, so 0
 * names neither mode.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Enum;

public final class EntityHandling extends Enum {
    public static final int ExpandEntities = 0x00000001;
    public static final int ExpandCharEntities = 0x00000002;
    static {
        Enum.register(new SimpleEnum(EntityHandling.class, Integer.class) {{
            this.addConstant("ExpandEntities", 1L);
            this.addConstant("ExpandCharEntities", 2L);
        }});
    }
    private EntityHandling() {
    }
}
