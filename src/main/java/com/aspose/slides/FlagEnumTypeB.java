/*
 * Declares int constants -1, 0, 1 and 2 on a non-instantiable class; initializing it passes its
 * Class object and Integer.class, in a FlagTypeInfoB, to Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class FlagEnumTypeB extends Enum {

    public static final int MINUS_ONE = -1;
    public static final int ZERO      =  0;
    public static final int ONE       =  1;
    public static final int TWO       =  2;
    
    /**
     * Private and never called here, so the type is used only through its static int constants.
     */
    private FlagEnumTypeB() {
    }
    
    // Registers the enum type together with its underlying value type.
    static {
        Class elementClass = FlagEnumTypeB.elementClass;
        if (null == elementClass) elementClass = (FlagEnumTypeB.elementClass = new FlagEnumTypeB[0].getClass().getComponentType());
        Class integerClass = FlagEnumTypeB.integerClass;
        if (null == integerClass) integerClass = (FlagEnumTypeB.integerClass = new Integer[0].getClass().getComponentType());
        
        Enum.register(new FlagTypeInfoB(elementClass, integerClass));
    }
    
    static Class elementClass;
    static Class integerClass;
}
