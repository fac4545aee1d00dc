/*
 * Lists save format codes as int constants on an Enum subclass that cannot be instantiated, and
 * registers them once in a static block. Ppt and Pps share the value 0, and no constant has the
 * value 8.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class SaveFormat extends Enum
{
    private SaveFormat()
    {

    }
    
    public final static int Ppt = 0;

    public final static int Pps = 0;

    public final static int Pdf = 1;

    public final static int Xps = 2;

    public final static int Pptx = 3;

    public final static int Ppsx = 4;

    public final static int Tiff = 5;

    public final static int Odp = 6;

    public final static int Pptm = 7;

    public final static int Ppsm = 9;

    public final static int Potx = 10;

    public final static int Potm = 11;

    public final static int PdfNotes = 12;

    public final static int Html = 13;

    public final static int TiffNotes = 14;

    static Class enumClass;
    static Class valueClass;
    static
    {
        Class enumType;
        if ((enumType = enumClass) == null)
        {
            // An empty array's component type gives SaveFormat.class, and the Integer array gives
            // Integer.class. Both are cached in the static fields and passed to bkj for
            // registration.
            enumClass = enumType = (new SaveFormat[0]).getClass().getComponentType();
        }
        Class valueType;
        if ((valueType = valueClass) == null)
        {
            valueClass = valueType = (new Integer[0]).getClass().getComponentType();
        }
        register(new bkj(enumType, valueType));
    }
}
