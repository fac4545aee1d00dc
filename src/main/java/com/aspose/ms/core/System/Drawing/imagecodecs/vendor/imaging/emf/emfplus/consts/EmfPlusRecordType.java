/*
 * Short record type codes from 0x4001 to 0x403A, one per record kind, consecutive with no gaps, so
 * there are 58 in all. They are kept as constants for direct comparison and also registered with
 * the Enum base under the same names. Every code sets bit 0x4000, so subtracting 0x4000 gives an
 * ordinal from 1 for EmfPlusHeader to 58 for EmfPlusSetTSClip.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusRecordType extends Enum {

    /**
     * Header is the lowest code; 0x4001 - 0x4000 = 1, and each later field adds one.
     */
    public static final short EmfPlusHeader = 0x4001;
    public static final short EmfPlusEndOfFile = 0x4002;
    public static final short EmfPlusComment = 0x4003;
    public static final short EmfPlusGetDC = 0x4004;
    /**
     * The three multi-format codes are consecutive, 0x4005 to 0x4007, in the order start, section,
     * end.
     */
    public static final short EmfPlusMultiFormatStart = 0x4005;
    public static final short EmfPlusMultiFormatSection = 0x4006;
    public static final short EmfPlusMultiFormatEnd = 0x4007;
    public static final short EmfPlusObject = 0x4008;
    public static final short EmfPlusClear = 0x4009;
    /**
     * Several shapes have a fill code followed directly by a draw code: rects 0x400A/0x400B,
     * ellipse 0x400E/0x400F, pie 0x4010/0x4011, closed curve 0x4016/0x4017; path is the other way
     * round, fill 0x4014 then draw 0x4015.
     */
    public static final short EmfPlusFillRects = 0x400A;
    public static final short EmfPlusDrawRects = 0x400B;
    public static final short EmfPlusFillPolygon = 0x400C;
    public static final short EmfPlusDrawLines = 0x400D;
    public static final short EmfPlusFillEllipse = 0x400E;
    public static final short EmfPlusDrawEllipse = 0x400F;
    public static final short EmfPlusFillPie = 0x4010;
    public static final short EmfPlusDrawPie = 0x4011;
    public static final short EmfPlusDrawArc = 0x4012;
    public static final short EmfPlusFillRegion = 0x4013;
    public static final short EmfPlusFillPath = 0x4014;
    public static final short EmfPlusDrawPath = 0x4015;
    public static final short EmfPlusFillClosedCurve = 0x4016;
    public static final short EmfPlusDrawClosedCurve = 0x4017;
    public static final short EmfPlusDrawCurve = 0x4018;
    public static final short EmfPlusDrawBeziers = 0x4019;
    public static final short EmfPlusDrawImage = 0x401A;
    public static final short EmfPlusDrawImagePoints = 0x401B;
    public static final short EmfPlusDrawString = 0x401C;
    /**
     * Codes 0x401D through 0x4024 set single rendering settings, from rendering origin to
     * compositing quality.
     */
    public static final short EmfPlusSetRenderingOrigin = 0x401D;
    public static final short EmfPlusSetAntiAliasMode = 0x401E;
    public static final short EmfPlusSetTextRenderingHint = 0x401F;
    public static final short EmfPlusSetTextContrast = 0x4020;
    public static final short EmfPlusSetInterpolationMode = 0x4021;
    public static final short EmfPlusSetPixelOffsetMode = 0x4022;
    public static final short EmfPlusSetCompositingMode = 0x4023;
    public static final short EmfPlusSetCompositingQuality = 0x4024;
    /**
     * Save and restore, 0x4025 and 0x4026, are followed by the three container codes, 0x4027 to
     * 0x4029.
     */
    public static final short EmfPlusSave = 0x4025;
    public static final short EmfPlusRestore = 0x4026;
    public static final short EmfPlusBeginContainer = 0x4027;
    public static final short EmfPlusBeginContainerNoParams = 0x4028;
    public static final short EmfPlusEndContainer = 0x4029;
    /**
     * World transform codes run 0x402A to 0x402F, from set to rotate, and the page transform comes
     * next at 0x4030.
     */
    public static final short EmfPlusSetWorldTransform = 0x402A;
    public static final short EmfPlusResetWorldTransform = 0x402B;
    public static final short EmfPlusMultiplyWorldTransform = 0x402C;
    public static final short EmfPlusTranslateWorldTransform = 0x402D;
    public static final short EmfPlusScaleWorldTransform = 0x402E;
    public static final short EmfPlusRotateWorldTransform = 0x402F;
    public static final short EmfPlusSetPageTransform = 0x4030;
    /**
     * Clip codes run 0x4031 to 0x4035, from reset to offset.
     */
    public static final short EmfPlusResetClip = 0x4031;
    public static final short EmfPlusSetClipRect = 0x4032;
    public static final short EmfPlusSetClipPath = 0x4033;
    public static final short EmfPlusSetClipRegion = 0x4034;
    public static final short EmfPlusOffsetClip = 0x4035;
    public static final short EmfPlusDrawDriverString = 0x4036;
    public static final short EmfPlusStrokeFillPath = 0x4037;
    public static final short EmfPlusSerializableObject = 0x4038;
    public static final short EmfPlusSetTSGraphics = 0x4039;
    /**
     * SetTSClip is the last and highest code, 0x403A; a code beyond it is not one of these
     * constants.
     */
    public static final short EmfPlusSetTSClip = 0x403A;

    private EmfPlusRecordType() {
    }

    static {
        // Short.class matches the short fields; every value is below 0x7FFF, so none turns
        // negative as a short.
        Enum.register(new SimpleEnum(EmfPlusRecordType.class, Short.class) {
            {

                // Names and values must match the fields one for one; a misspelled string would
                // register a name no field carries, and a wrong number would pair a name with
                // another record's code.
                addConstant("EmfPlusHeader", 0x4001L);
                addConstant("EmfPlusEndOfFile", 0x4002L);
                addConstant("EmfPlusComment", 0x4003L);
                addConstant("EmfPlusGetDC", 0x4004L);
                addConstant("EmfPlusMultiFormatStart", 0x4005L);
                addConstant("EmfPlusMultiFormatSection", 0x4006L);
                addConstant("EmfPlusMultiFormatEnd", 0x4007L);
                addConstant("EmfPlusObject", 0x4008L);
                addConstant("EmfPlusClear", 0x4009L);
                addConstant("EmfPlusFillRects", 0x400AL);
                addConstant("EmfPlusDrawRects", 0x400BL);
                addConstant("EmfPlusFillPolygon", 0x400CL);
                addConstant("EmfPlusDrawLines", 0x400DL);
                addConstant("EmfPlusFillEllipse", 0x400EL);
                addConstant("EmfPlusDrawEllipse", 0x400FL);
                addConstant("EmfPlusFillPie", 0x4010L);
                addConstant("EmfPlusDrawPie", 0x4011L);
                addConstant("EmfPlusDrawArc", 0x4012L);
                addConstant("EmfPlusFillRegion", 0x4013L);
                addConstant("EmfPlusFillPath", 0x4014L);
                addConstant("EmfPlusDrawPath", 0x4015L);
                addConstant("EmfPlusFillClosedCurve", 0x4016L);
                addConstant("EmfPlusDrawClosedCurve", 0x4017L);
                addConstant("EmfPlusDrawCurve", 0x4018L);
                addConstant("EmfPlusDrawBeziers", 0x4019L);
                addConstant("EmfPlusDrawImage", 0x401AL);
                addConstant("EmfPlusDrawImagePoints", 0x401BL);
                addConstant("EmfPlusDrawString", 0x401CL);
                addConstant("EmfPlusSetRenderingOrigin", 0x401DL);
                addConstant("EmfPlusSetAntiAliasMode", 0x401EL);
                addConstant("EmfPlusSetTextRenderingHint", 0x401FL);
                addConstant("EmfPlusSetTextContrast", 0x4020L);
                addConstant("EmfPlusSetInterpolationMode", 0x4021L);
                addConstant("EmfPlusSetPixelOffsetMode", 0x4022L);
                addConstant("EmfPlusSetCompositingMode", 0x4023L);
                addConstant("EmfPlusSetCompositingQuality", 0x4024L);
                addConstant("EmfPlusSave", 0x4025L);
                addConstant("EmfPlusRestore", 0x4026L);
                addConstant("EmfPlusBeginContainer", 0x4027L);
                addConstant("EmfPlusBeginContainerNoParams", 0x4028L);
                addConstant("EmfPlusEndContainer", 0x4029L);
                addConstant("EmfPlusSetWorldTransform", 0x402AL);
                addConstant("EmfPlusResetWorldTransform", 0x402BL);
                addConstant("EmfPlusMultiplyWorldTransform", 0x402CL);
                addConstant("EmfPlusTranslateWorldTransform", 0x402DL);
                addConstant("EmfPlusScaleWorldTransform", 0x402EL);
                addConstant("EmfPlusRotateWorldTransform", 0x402FL);
                addConstant("EmfPlusSetPageTransform", 0x4030L);
                addConstant("EmfPlusResetClip", 0x4031L);
                addConstant("EmfPlusSetClipRect", 0x4032L);
                addConstant("EmfPlusSetClipPath", 0x4033L);
                addConstant("EmfPlusSetClipRegion", 0x4034L);
                addConstant("EmfPlusOffsetClip", 0x4035L);
                addConstant("EmfPlusDrawDriverString", 0x4036L);
                addConstant("EmfPlusStrokeFillPath", 0x4037L);
                addConstant("EmfPlusSerializableObject", 0x4038L);
                addConstant("EmfPlusSetTSGraphics", 0x4039L);
                // The list ends with the same code as the fields; a new field also needs an entry
                // here, or it stays unknown to the Enum base.
                addConstant("EmfPlusSetTSClip", 0x403AL);
            }
        });
    }
}
