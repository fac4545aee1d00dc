/*
 * Declares int constants 0 through 3 on a non-instantiable class; initializing it passes the
 * class's Class object and Integer.class, in a FlagTypeInfoA, to Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class FlagEnumTypeA extends Enum {

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    
    private FlagEnumTypeA() {
    }
    
    // Registers the enum type together with its underlying value type.
    static {
        Class elementClass = FlagEnumTypeA.elementClass;
        if (null == elementClass) elementClass = (FlagEnumTypeA.elementClass = new FlagEnumTypeA[0].getClass().getComponentType());
        Class integerClass = FlagEnumTypeA.integerClass;
        // The empty Integer array exists only to reach Integer.class through its component type,
        // which is then cached in integerClass.
        if (null == integerClass) integerClass = (FlagEnumTypeA.integerClass = new Integer[0].getClass().getComponentType());
        
        Enum.register(new FlagTypeInfoA(elementClass, integerClass));
    }
    
    static Class elementClass;
    static Class integerClass;
}
