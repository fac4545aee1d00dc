/*
 * Integer codes for a property value's kind, with -1 for not defined, registered with Enum at
 * class initialization.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class PropertyValueTypeEx extends Enum {
    public static final int NotDefined = -1;
    public static final int String = 0;
    public static final int Number = 1;
    public static final int Color = 2;

    static {
        Enum.register(new PropertyValueTypeTable(PropertyValueTypeEx.class, Integer.class));
    }

    private PropertyValueTypeEx() {
    }
}
