/*
 * Lists the 32-bit signatures that identify a colour space in an ICC header. The values are whole
 * codes, not bits, so they are registered as a simple enum rather than a flagged one and are
 * compared by equality. IccProfile's colour space checks compare header.ColorSpace against these
 * constants. IccHeader.toString uses the registration to print a name for ColorSpace and Pcs.
 * Every literal is a positive int below 2^31, so once widened to long it equals a 32-bit read
 * masked with 0xFFFFFFFFL, which is how readBasic stores these fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

public final class ColorSpaceSignature extends com.aspose.ms.System.Enum {
    /**
     * Long.valueOf boxes the literal and the assignment unboxes it again, so each constant is a
     * plain long equal to its hex literal.
     */
    public static final long XyzData = Long.valueOf(0x58595A20);
    public static final long LabData = Long.valueOf(0x4C616220);
    public static final long LuvData = Long.valueOf(0x4C757620);
    public static final long YCbCrData = Long.valueOf(0x59436272);
    public static final long YxyData = Long.valueOf(0x59787920);
    public static final long RgbData = Long.valueOf(0x52474220);
    public static final long GrayData = Long.valueOf(0x47524159);
    public static final long HsvData = Long.valueOf(0x48535620);
    public static final long HlsData = Long.valueOf(0x484C5320);
    public static final long CmykData = Long.valueOf(0x434D594B);
    public static final long CmyData = Long.valueOf(0x434D5920);
    /**
     * The N-colour codes share their three low bytes and differ only in the top byte. Between
     * N9ColorData and N10CcolorData that byte jumps from 0x39 to 0x41 instead of 0x3A, so the
     * values cannot be computed by adding a count to a base.
     */
    public static final long N2ColorData = Long.valueOf(0x32434C52);
    public static final long N3ColorData = Long.valueOf(0x33434C52);
    public static final long N4ColorData = Long.valueOf(0x34434C52);
    public static final long N5ColorData = Long.valueOf(0x35434C52);
    public static final long N6ColorData = Long.valueOf(0x36434C52);
    public static final long N7ColorData = Long.valueOf(0x37434C52);
    public static final long N8ColorData = Long.valueOf(0x38434C52);
    public static final long N9ColorData = Long.valueOf(0x39434C52);
    public static final long N10CcolorData = Long.valueOf(0x41434C52);
    public static final long N11ColorData = Long.valueOf(0x42434C52);
    public static final long N12ColorData = Long.valueOf(0x43434C52);
    public static final long N13ColorData = Long.valueOf(0x44434C52);
    public static final long N14ColorData = Long.valueOf(0x45434C52);
    public static final long N15ColorData = Long.valueOf(0x46434C52);
    public static final long NamedData = Long.valueOf(0X6E6D636C);
    /**
     * UnknownData is simply one more registered value; readBasic stores the masked raw signature
     * and never substitutes this one for an unmatched code.
     */
    public static final long UnknownData = Long.valueOf(0x3F3F3F3F);

    static {
        // Pairs each name string with its value for EnumExtensions.toString; a constant added
        // above without its own addConstant line here gets no registered name.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ColorSpaceSignature.class, Long.class) {
            {
                addConstant("XyzData", ColorSpaceSignature.XyzData);
                addConstant("LabData", ColorSpaceSignature.LabData);
                addConstant("LuvData", ColorSpaceSignature.LuvData);
                addConstant("YCbCrData", ColorSpaceSignature.YCbCrData);
                addConstant("YxyData", ColorSpaceSignature.YxyData);
                addConstant("RgbData", ColorSpaceSignature.RgbData);
                addConstant("GrayData", ColorSpaceSignature.GrayData);
                addConstant("HsvData", ColorSpaceSignature.HsvData);
                addConstant("HlsData", ColorSpaceSignature.HlsData);
                addConstant("CmykData", ColorSpaceSignature.CmykData);
                addConstant("CmyData", ColorSpaceSignature.CmyData);
                addConstant("N2ColorData", ColorSpaceSignature.N2ColorData);
                addConstant("N3ColorData", ColorSpaceSignature.N3ColorData);
                addConstant("N4ColorData", ColorSpaceSignature.N4ColorData);
                addConstant("N5ColorData", ColorSpaceSignature.N5ColorData);
                addConstant("N6ColorData", ColorSpaceSignature.N6ColorData);
                addConstant("N7ColorData", ColorSpaceSignature.N7ColorData);
                addConstant("N8ColorData", ColorSpaceSignature.N8ColorData);
                addConstant("N9ColorData", ColorSpaceSignature.N9ColorData);
                addConstant("N10CcolorData", ColorSpaceSignature.N10CcolorData);
                addConstant("N11ColorData", ColorSpaceSignature.N11ColorData);
                addConstant("N12ColorData", ColorSpaceSignature.N12ColorData);
                addConstant("N13ColorData", ColorSpaceSignature.N13ColorData);
                addConstant("N14ColorData", ColorSpaceSignature.N14ColorData);
                addConstant("N15ColorData", ColorSpaceSignature.N15ColorData);
                addConstant("NamedData", ColorSpaceSignature.NamedData);
                addConstant("UnknownData", ColorSpaceSignature.UnknownData);
            }
        });
    }

    private ColorSpaceSignature() {
    }
}
