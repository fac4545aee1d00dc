/*
 * Declares two integer alignment kinds as constants on an Enum subclass that cannot be
 * instantiated; on class load its static block fills the two cached Class fields with
 * AlignmentType and Integer when they are still null and registers a PatternSource built from
 * them.
 */
package com.aspose.slides.text.layout;

import com.aspose.ms.System.Enum;

public final class AlignmentType extends Enum
{
    private AlignmentType()
    {
    }

    static
    {
        Class __arrayType = AlignmentType.alignmentType;
        if (__arrayType == null)
        {
            __arrayType = (new AlignmentType[0]).getClass().getComponentType();
            AlignmentType.alignmentType = __arrayType;
        }

        Class __integerType = AlignmentType.integerType;
        if (__integerType == null)
        {
            __integerType = (new Integer[0]).getClass().getComponentType();
            AlignmentType.integerType = __integerType;
        }

        register(new PatternSource(__arrayType, __integerType));
    }

    static Class integerType;
    static Class alignmentType;
    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;

}
