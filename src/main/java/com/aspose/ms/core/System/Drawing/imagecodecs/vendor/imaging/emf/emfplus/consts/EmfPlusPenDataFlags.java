/*
 * Thirteen bit flags, 0x0001 through 0x1000, each a distinct power of two, that say which optional
 * pen data items are present. Registering through FlaggedEnum makes any OR of them a valid value,
 * and each one is tested alone with a bitwise AND.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
public final class EmfPlusPenDataFlags extends Enum {

    /**
     * Example: a value of 0x0006 has PenDataStartCap (0x0002) and PenDataEndCap (0x0004) set;
     * 0x0006 & PenDataJoin is 0, so join data is absent.
     */
    public static final int PenDataTransform = 0x0001;
    public static final int PenDataStartCap = 0x0002;
    public static final int PenDataEndCap = 0x0004;
    public static final int PenDataJoin = 0x0008;
    public static final int PenDataMiterLimit = 0x0010;
    public static final int PenDataLineStyle = 0x0020;
    public static final int PenDataDashedLineCap = 0x0040;
    public static final int PenDataDashedLineOffset = 0x0080;
    public static final int PenDataDashedLine = 0x0100;
    public static final int PenDataNonCenter = 0x0200;
    public static final int PenDataCompoundLine = 0x0400;
    public static final int PenDataCustomStartCap = 0x0800;
    /**
     * The highest bit used is 0x1000, so all thirteen flags fit in the low 13 bits and the full
     * set ORs to 0x1FFF.
     */
    public static final int PenDataCustomEndCap = 0x1000;

    private EmfPlusPenDataFlags() {
    }

    static {
        // Entries follow ascending bit value like the fields, and each name string must match its
        // field exactly.
        Enum.register(new FlaggedEnum(EmfPlusPenDataFlags.class, Integer.class) {
            {

                addConstant("PenDataTransform", 0x0001L);
                addConstant("PenDataStartCap", 0x0002L);
                addConstant("PenDataEndCap", 0x0004L);
                addConstant("PenDataJoin", 0x0008L);
                addConstant("PenDataMiterLimit", 0x0010L);
                addConstant("PenDataLineStyle", 0x0020L);
                addConstant("PenDataDashedLineCap", 0x0040L);
                addConstant("PenDataDashedLineOffset", 0x0080L);
                addConstant("PenDataDashedLine", 0x0100L);
                addConstant("PenDataNonCenter", 0x0200L);
                addConstant("PenDataCompoundLine", 0x0400L);
                addConstant("PenDataCustomStartCap", 0x0800L);
                addConstant("PenDataCustomEndCap", 0x1000L);
            }
        });
    }
}
