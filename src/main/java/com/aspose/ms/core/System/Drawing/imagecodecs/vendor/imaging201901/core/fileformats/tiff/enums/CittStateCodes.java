/*
 * Defines thirteen byte-valued state codes, numbered 0 to 12, as constants of an enum emulation.
 * The static block registers every constant under its own name with a SimpleEnum backed by Byte,
 * which lets the enum base map between names and values. The private constructor keeps the class
 * from being instantiated.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

public final class CittStateCodes extends com.aspose.ms.System.Enum
{
    public static final byte Null = 0;

    public static final byte Pass = 1;

    public static final byte Horiz = 2;

    public static final byte V0 = 3;

    public static final byte VR = 4;

    public static final byte VL = 5;

    public static final byte Ext = 6;

    public static final byte TermW = 7;

    public static final byte TermB = 8;

    public static final byte MakeUpW = 9;

    public static final byte MakeUpB = 10;

    public static final byte MakeUp = 11;

    public static final byte EOL = 12;


    static
    {
        register(new SimpleEnum(CittStateCodes.class, Byte.class) {{
            addConstant("Null", Null);
            addConstant("Pass", Pass);
            addConstant("Horiz", Horiz);
            addConstant("V0", V0);
            addConstant("VR", VR);
            addConstant("VL", VL);
            addConstant("Ext", Ext);
            addConstant("TermW", TermW);
            addConstant("TermB", TermB);
            addConstant("MakeUpW", MakeUpW);
            addConstant("MakeUpB", MakeUpB);
            addConstant("MakeUp", MakeUp);
            addConstant("EOL", EOL);
        }});
    }

    private CittStateCodes()
    {
    }
}
