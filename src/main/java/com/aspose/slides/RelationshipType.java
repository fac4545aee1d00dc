/*
 * Names the four relationship codes 0 to 3 in the same order as Relationship's TYPE_NAMES, which
 * its read and write use. The static block caches the Class of this type and of Integer, wraps
 * them in a pg and registers it with Enum.register.
 */
package com.aspose.slides;

final class RelationshipType extends com.aspose.ms.System.Enum
{

    private RelationshipType()
    {
    }

    public static final int PAR_OF = 0;
    public static final int PRES_OF = 1;
    public static final int PRES_PAR_OF = 2;
    public static final int UNKNOWN_RELATIONSHIP = 3;
    static Class elementClass;
    static Class integerClass;

    static
    {
        Class class1;
        if((class1 = elementClass) == null)
        {
            elementClass = class1 = (new RelationshipType[0]).getClass().getComponentType();
        }
        Class class2;
        if((class2 = integerClass) == null)
        {
            integerClass = class2 = (new Integer[0]).getClass().getComponentType();
        }
        com.aspose.ms.System.Enum.register(new pg(class1, class2));
    }
}
