/*
 * Defines the int values of a flagged enum and, when the class initializes, registers br as its
 * name table with bq and Integer as the owner and value types.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

/**
 * Only values are listed here; bq's name table comes from br. for_ combines every flag above 512:
 * 1024+4096+8192+16384+32768 = 62464 (0xF400).
 */
public final class bq extends com.aspose.ms.System.Enum
{
    public static final int do__3 = 0;
    public static final int if__2 = 512;
    public static final int for_ = 62464;
    public static final int int_ = 1024;
    public static final int new_ = 4096;
    public static final int try_ = 8192;
    public static final int byte_ = 16384;
    public static final int case_ = 32768;

    private bq()
    {
    }

    static Class ownerClass;
    static Class valueClass;

    static
    {
        Class ownerType = ownerClass;
        if (ownerType == null)
        {
            // The component type of an empty bq array is bq's own Class, which is cached in
            // ownerClass.
            ownerType = (ownerClass = new bq[0].getClass().getComponentType());
        }
        Class valueType = valueClass;
        if (valueType == null)
        {
            valueType = (valueClass = new Integer[0].getClass().getComponentType());
        }
        // Registration sits in the static initializer, so it runs once, when bq is first
        // initialized.
        com.aspose.ms.System.Enum.register(new br(ownerType, valueType));
    }
}
