/*
 * Declares the integer codes 0 to 6. When the class loads, it registers a bob built from this
 * class, with Integer as the value type.
 */
package com.aspose.slides;

final class IntCodes extends com.aspose.ms.System.Enum
{
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;

    private IntCodes()
    {
    }

    static Class ownClass = null;
    static Class integerClass = null;

    static 
    {
        Class ownType = ownClass;
        if (ownType == null)
        {
            // The Class object is the component type of an empty array of this class. It is cached
            // in a static field, so a later read skips this step.
            ownType = new IntCodes[0].getClass().getComponentType();
            ownClass = ownType;
        }
        Class valueType = integerClass;
        if (valueType == null)
        {
            valueType = new Integer[0].getClass().getComponentType();
            integerClass = valueType;
        }
        register(new bob(ownType, valueType));
    }
}
