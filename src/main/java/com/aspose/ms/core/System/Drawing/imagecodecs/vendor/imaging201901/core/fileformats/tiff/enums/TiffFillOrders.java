/*
 * Two fill-order codes, 1 and 2, registered by name with an Integer-backed enum. The class only
 * holds constants and cannot be instantiated.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

public final class TiffFillOrders extends com.aspose.ms.System.Enum
{
    public static final int Msb2Lsb = 0x1;

    public static final int Lsb2Msb = 0x2;

    static
    {
        register(new SimpleEnum(TiffFillOrders.class, Integer.class) {{
            addConstant("Msb2Lsb", Msb2Lsb);
            addConstant("Lsb2Msb", Lsb2Msb);
        }});
    }

    private TiffFillOrders()
    {
    }
}
