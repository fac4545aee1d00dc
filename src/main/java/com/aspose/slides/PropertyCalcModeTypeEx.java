package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
*Enum describing property calculation mode
*
*/
public final class PropertyCalcModeTypeEx extends Enum {
    /**
    *NotDefined = -1,
    *
    */
    public static final int NotDefined = -1;
    
    /**
    *Discrete = 0,
    *
    */
    public static final int Discrete = 0;
    
    /**
    *Linear = 1,
    *
    */
    public static final int Linear = 1;
    
    /**
    *Formula = 2
    *
    */
    public static final int Formula = 2;

    static {
        // Registers this class with Enum once, at class initialization. Its values are -1 to
        // 2.
        Enum.register(new PropertyCalcModeTypeTable(PropertyCalcModeTypeEx.class, Integer.class));
    }
    
    /**
     * No instances; only int constants.
     */
    private PropertyCalcModeTypeEx() {
    }

}
