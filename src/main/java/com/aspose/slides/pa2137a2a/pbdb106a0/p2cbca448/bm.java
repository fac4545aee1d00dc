/*
 * Declares the integer flag values for a parameter's attributes. At class load it registers them
 * with the enum framework through bn, which pairs each value with its name. Most values are single
 * bits that can be ORed together.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

public final class bm extends com.aspose.ms.System.Enum
{
    public static final int do__3 = 0; // None
    public static final int if__2 = 1; // In
    public static final int for_ = 2; // Out
    public static final int int_ = 4; // Lcid
    public static final int new_ = 8; // Retval
    public static final int try_ = 16; // Optional
    /**
     * 61440 is 0xF000, the union of exactly the four bits 4096, 8192, 16384 and 32768 declared
     * below. Testing against it therefore overlaps those flags rather than testing a separate bit.
     */
    public static final int byte_ = 61440; // ReservedMask
    public static final int case_ = 4096; // HasDefault
    public static final int char_ = 8192; // HasFieldMarshal
    public static final int else_ = 16384; // Reserved3
    public static final int goto_ = 32768; // Reserved4

    private bm()
    {
    }

    static Class ownerClass;
    static Class valueClass;

    static
    {
        Class ownerType = ownerClass;
        if (ownerType == null)
        {
            // new bm[0].getClass().getComponentType() yields bm's own Class. It is computed only
            // while the cached field is still null.
            ownerType = (ownerClass = new bm[0].getClass().getComponentType());
        }
        Class valueType = valueClass;
        if (valueType == null)
        {
            valueType = (valueClass = new Integer[0].getClass().getComponentType());
        }
        com.aspose.ms.System.Enum.register(new bn(ownerType, valueType));
    }
}
