/*
 * Declares ten int constants, 0 through 9, on a class with a private constructor, and when the
 * class is initialized passes its own Class object and Integer.class, wrapped in an
 * ExtendedTypeInfoA, to Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ExtendedEnumTypeA extends Enum {

    public static final int ZERO =  0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    
    private ExtendedEnumTypeA() {
    }
    
    // Registers the enum type together with its underlying value type.
    static {
        Class elementClass = ExtendedEnumTypeA.elementClass;
        // An empty array's component type is this class itself; the null check fills the static
        // field only while it is still unset.
        if (null == elementClass) elementClass = (ExtendedEnumTypeA.elementClass = new ExtendedEnumTypeA[0].getClass().getComponentType());
        Class integerClass = ExtendedEnumTypeA.integerClass;
        if (null == integerClass) integerClass = (ExtendedEnumTypeA.integerClass = new Integer[0].getClass().getComponentType());
        
        Enum.register(new ExtendedTypeInfoA(elementClass, integerClass));
    }
    
    static Class elementClass;
    static Class integerClass;
}
