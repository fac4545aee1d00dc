/*
 * Six consecutive int constants from 0 to 5 form a non-instantiable enumeration type whose Class,
 * paired with Integer's, is cached and registered with Enum through aef at class initialization.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class aee extends Enum
{
    private aee()
    {
    }

    public static final int do__3 = 0;
    public static final int if__2 = 1;
    public static final int for_ = 2;
    public static final int int_ = 3;
    public static final int new_ =  4;
    public static final int try_ = 5;

    static Class aeeClass;
    static Class integerClass;
    
    static
    {
        Class aeeClass = com.aspose.slides.aee.aeeClass;
        
        if (aeeClass == null)
        {
            // An empty array of aee gives its Class without calling the private constructor.
            aeeClass = new aee[0].getClass().getComponentType();
            com.aspose.slides.aee.aeeClass = aeeClass;
        }
        Class integerClass = com.aspose.slides.aee.integerClass;
        
        // Each cache field is checked for null before being filled, so a value already present is
        // kept.
        if (integerClass == null)
        {
            integerClass = new Integer[0].getClass().getComponentType();
            com.aspose.slides.aee.integerClass = integerClass;
        }
        // Registration with Enum runs once, at class initialization, and pairs this type with
        // Integer through aef.
        Enum.register(new aef(aeeClass, integerClass));
    }
}
