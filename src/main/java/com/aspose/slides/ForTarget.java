/*
 * Names the integer codes for Constraint's "for" and "refFor" attributes, with -1 for none,
 * matching the -1 default read uses. Codes 0 to 2 match the positions of "ch", "des" and "self" in
 * FOR_VALUES. The static block registers the type through Enum.register.
 */
package com.aspose.slides;

final class ForTarget extends com.aspose.ms.System.Enum
{

    private ForTarget()
    {
    }

    public static final int NONE = -1;
    public static final int CHILD = 0;
    public static final int DESCENDANT = 1;
    public static final int SELF = 2;
    static Class elementClass;
    static Class integerClass;

    static
    {
        Class class1;
        if((class1 = elementClass) == null)
        {
            elementClass = class1 = (new ForTarget[0]).getClass().getComponentType();
        }
        Class class2;
        if((class2 = integerClass) == null)
        {
            integerClass = class2 = (new Integer[0]).getClass().getComponentType();
        }
        com.aspose.ms.System.Enum.register(new pk(class1, class2));
    }
}
