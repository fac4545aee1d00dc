/*
 * Byte-order codes registered with an Integer-backed enum. Both bytes of each value are equal, so
 * 0x4d4d or 0x4949 reads the same whether taken big- or little-endian.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

public final class TiffByteOrder extends com.aspose.ms.System.Enum
{
    public static final int BigEndian = 0x4d4d;

    public static final int LittleEndian = 0x4949;

    static
    {
        register(new SimpleEnum(TiffByteOrder.class, Integer.class) {{
            addConstant("BigEndian", BigEndian);
            addConstant("LittleEndian", LittleEndian);
        }});
    }

    private TiffByteOrder()
    {
    }
}
