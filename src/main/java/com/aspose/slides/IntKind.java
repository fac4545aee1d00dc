package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Constants 0 to 2. The static block registers this class with Enum through an hf built over this
 * class and Integer, once, at class initialization.
 */
final class IntKind extends Enum
{
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    static Class enumClass;
    static Class integerClass;
    
    private IntKind() {
    }
    
    static {
        final Class enumClass = IntKind.enumClass;
        Class enumClass2;
        if (enumClass == null) {
            enumClass2 = (IntKind.enumClass = new IntKind[0].getClass().getComponentType());
        }
        else {
            enumClass2 = enumClass;
        }
        final Class integerClass = IntKind.integerClass;
        Class integerClass2;
        if (integerClass == null) {
            integerClass2 = (IntKind.integerClass = new Integer[0].getClass().getComponentType());
        }
        else {
            integerClass2 = integerClass;
        }
        Enum.register(new hf(enumClass2, integerClass2));
    }
}
