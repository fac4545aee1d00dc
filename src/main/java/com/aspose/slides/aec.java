package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Nine int constants numbered 0 to 8 form an enumeration type with no instances; the static block
 * caches its Class and Integer's Class in static fields and hands both to Enum through aed.
 */
final class aec extends Enum
{
    private aec()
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
    public static final int char_ = 8;
    
    static Class aecClass;
    static Class integerClass;

    static
    {
        Class aecClass = com.aspose.slides.aec.aecClass;
        
        if (aecClass == null)
        {
            // Building an empty array creates no aec, so the private constructor does not block
            // getting its Class here.
            aecClass = new aec[0].getClass().getComponentType();
            com.aspose.slides.aec.aecClass = aecClass;
        }
        Class integerClass = com.aspose.slides.aec.integerClass;
        
        if (integerClass == null)
        {
            integerClass = new Integer[0].getClass().getComponentType();
            com.aspose.slides.aec.integerClass = integerClass;
        }
        // Registration with Enum runs once, at class initialization, and pairs this type with
        // Integer through aed.
        Enum.register(new aed(aecClass,integerClass));
    }
}
