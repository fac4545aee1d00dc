package com.aspose.slides;

/**
 This enumeration holds values for the transition side direction.
*/
public final class TransitionSideDirectionTypeEx extends com.aspose.ms.System.Enum {
    /**
     Left side direction.
    */
    public static final int Left = 0;
    /**
     Up side direction.
    */
    public static final int Up = 1;
    /**
     Down side direction.
    */
    public static final int Down = 2;
    /**
     Right side direction.
    */
    public static final int Right = 3;
    /**
     * These fields are assigned only in the static block below. The null checks fill each one
     * once.
     */
    static Class enumType;
    static Class integerType;

    static {
        Class enumClass;
        if ((enumClass = enumType) == null) {
            enumClass = TransitionSideDirectionTypeEx[].class.getComponentType();
            enumType = enumClass;
        }

        Class integerClass;
        if ((integerClass = integerType) == null) {
            integerClass = Integer[].class.getComponentType();
            integerType = integerClass;
        }

        // Registers this class with Integer as its underlying value type, through ceb.
        com.aspose.ms.System.Enum.register(new ceb(enumClass, integerClass));
    }

    /**
     * Private so that no instances exist. Only the constants are used.
     */
    private TransitionSideDirectionTypeEx() {
    }
}
