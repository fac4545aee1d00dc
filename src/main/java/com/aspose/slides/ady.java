/*
 * Six int constants, 0 through 5, grouped as an enumeration type that is registered with Enum when
 * the class loads; the private constructor keeps it from being instantiated.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ady extends Enum
{
    private ady()
    {
    }

    public static final int do__3 = 0;
    public static final int if__2 = 1;
    public static final int for_ = 2;
    public static final int int_ = 3;
    public static final int new_ = 4;
    public static final int try_ = 5;
    
    static Class adyClass;
    static Class integerClass;

    static
    {
        Class adyClass = com.aspose.slides.ady.adyClass;
        
        if (adyClass == null)
        {
            // A zero-length array needs no instance, so getComponentType yields ady's Class
            // despite the private constructor.
            adyClass = new ady[0].getClass().getComponentType();
            com.aspose.slides.ady.adyClass = adyClass;
        }
        Class integerClass = com.aspose.slides.ady.integerClass;
        
        if (integerClass == null)
        {
            // The same step yields Integer's Class.
            integerClass = new Integer[0].getClass().getComponentType();
            com.aspose.slides.ady.integerClass = integerClass;
        }
        // Registration with Enum runs once, at class initialization, and pairs this type with
        // Integer through adz.
        Enum.register(new adz(adyClass,integerClass));
    }

}
