/*
 * Declares five int constants, 0 through 4, on a class that cannot be instantiated, and on class
 * initialization passes its Class object and Integer.class, inside an ExtendedTypeInfoB, to
 * Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ExtendedEnumTypeB extends Enum {

    public static final int ZERO =  0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    
    private ExtendedEnumTypeB() {
    }
    
    // Registers the enum type together with its underlying value type.
    static {
        Class elementClass = ExtendedEnumTypeB.elementClass;
        if (null == elementClass) elementClass = (ExtendedEnumTypeB.elementClass = new ExtendedEnumTypeB[0].getClass().getComponentType());
        Class integerClass = ExtendedEnumTypeB.integerClass;
        if (null == integerClass) integerClass = (ExtendedEnumTypeB.integerClass = new Integer[0].getClass().getComponentType());
        
        Enum.register(new ExtendedTypeInfoB(elementClass, integerClass));
    }
    
    /**
     * Left without initializers on purpose in effect: an explicit = null here would run after the
     * static block above and wipe what it stored.
     */
    static Class elementClass;
    static Class integerClass;
}
