/*
 * Declares three integer anchor kinds as constants on an Enum subclass that cannot be
 * instantiated; on class load its static block fills the two cached Class fields with AnchorType
 * and Integer when they are still null and registers an AnchorTypeSource built from them.
 */
package com.aspose.slides.text.layout;

import com.aspose.ms.System.Enum;

public final class AnchorType extends Enum
{
    private AnchorType()
    {
    }

    static
    {
        Class __arrayType = AnchorType.anchorType;
        if (__arrayType == null)
        {
            __arrayType = (new AnchorType[0]).getClass().getComponentType();
            AnchorType.anchorType = __arrayType;
        }

        Class __integerType = AnchorType.integerType;
        if (__integerType == null)
        {
            __integerType = (new Integer[0]).getClass().getComponentType();
            AnchorType.integerType = __integerType;
        }

        register(new AnchorTypeSource(__arrayType, __integerType));
    }

    static Class integerType;
    static Class anchorType;
    public static final int KIND_A = 0;
    public static final int KIND_B = 1;
    public static final int KIND_C = 2;

}
