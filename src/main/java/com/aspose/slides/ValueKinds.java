/*
 * Six integer constants, 0 through 5, registered at class initialization through the Enum base
 * class's register method with an xn built from this class and Integer, in the same way as
 * RecordTypes.
 */
package com.aspose.slides;

final class ValueKinds extends com.aspose.ms.System.Enum {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    static Class ownClass;
    static Class integerClass;

    /**
     * The private constructor keeps other code from creating instances.
     */
    private ValueKinds() {
    }

    static
    {
        Class tempVar9 = ownClass;
        if (tempVar9 == null)
        {
            tempVar9 = new ValueKinds[0].getClass().getComponentType();
            ownClass = tempVar9;
        }
        Class tempVar10 = integerClass;
        if (tempVar10 == null)
        {
            tempVar10 = new Integer[0].getClass().getComponentType();
            integerClass = tempVar10;
        }
        com.aspose.ms.System.Enum.register(new xn(tempVar9, tempVar10));
    }
}
