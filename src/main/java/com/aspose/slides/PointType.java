/*
 * Names the point-type codes 0 to 9 in the same order as Constraint's PT_VALUES list, so a code
 * read from ptType or refPtType lines up with a constant here. The static block caches the Class
 * of PointType and of Integer, wraps them in a pu and registers it with Enum.register.
 */
package com.aspose.slides;

final class PointType extends com.aspose.ms.System.Enum
{

    private PointType()
    {
    }

    public static final int ALL = 0;
    public static final int ASST = 1;
    public static final int DOC = 2;
    public static final int NODE = 3;
    public static final int NON_ASST = 4;
    public static final int NON_NORM = 5;
    public static final int NORM = 6;
    public static final int PAR_TRANS = 7;
    public static final int PRES = 8;
    public static final int SIB_TRANS = 9;
    static Class elementClass;
    static Class integerClass;

    static
    {
        Class class1;
        if((class1 = elementClass) == null)
        {
            elementClass = class1 = (new PointType[0]).getClass().getComponentType();
        }
        Class class2;
        if((class2 = integerClass) == null)
        {
            integerClass = class2 = (new Integer[0]).getClass().getComponentType();
        }
        com.aspose.ms.System.Enum.register(new pu(class1, class2));
    }
}
