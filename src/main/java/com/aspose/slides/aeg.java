/*
 * Eight int constants, 0 to 7, define an enumeration type; no instance can be made, and class
 * initialization caches this type's Class and Integer's Class and registers them with Enum through
 * aeh.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class aeg extends Enum
{
    private aeg()
    {
    }

    public static final int do__3 = 0;
    public static final int if__2 = 1;
    public static final int for_ = 2;
    public static final int int_ = 3;
    public static final int new_ = 4;
    public static final int try_ = 5;
    public static final int byte_ = 6;
    public static final int case_ = 7;

    static Class aegClass;
    static Class integerClass;

    static
    {
        Class aegClass = com.aspose.slides.aeg.aegClass;
        
        if (aegClass == null)
        {
            // The component type of an empty aeg array is aeg's Class, obtained without creating
            // an aeg.
            aegClass = new aeg[0].getClass().getComponentType();
            com.aspose.slides.aeg.aegClass = aegClass;
        }
        Class integerClass = com.aspose.slides.aeg.integerClass;
        
        if (integerClass == null)
        {
            integerClass = new Integer[0].getClass().getComponentType();
            com.aspose.slides.aeg.integerClass = integerClass;
        }
        // Registration with Enum runs once, at class initialization, and pairs this type with
        // Integer through aeh.
        Enum.register(new aeh(aegClass,integerClass));
    }
}
