package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
*Enum describing property calculation mode
*
*/
public final class PropertyCalcModeTypeEx extends EnumBase {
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
        // Registers this class with EnumBase once, at class initialization. Its values are -1 to
        // 2.
        EnumBase.register(new PropertyCalcModeTypeTable(PropertyCalcModeTypeEx.class, Integer.class));
    }
    
    /**
     * No instances; only int constants.
     */
    private PropertyCalcModeTypeEx() {
    }

}
