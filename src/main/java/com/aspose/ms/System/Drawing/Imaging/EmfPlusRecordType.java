/*
 * Defines record-type codes as public int constants on a final class and registers every name with
 * its value in a static initializer, using the library's Enum base. The values fall into three
 * ranges that do not overlap. Emf-prefixed codes run from 1 to 122. Unprefixed codes run from
 * 16384 to 16439. Wmf-prefixed codes run from 65566 to 69443, above a base value of 65536. Callers
 * read the int fields directly. The registration block repeats every number as a literal, so a
 * field and its addConstant line must always be changed together.
 */
package com.aspose.ms.System.Drawing.Imaging;

/**
 * The class has no instances or instance members, so it only groups int codes under one name. Any
 * int can be passed where one of these codes is expected, and nothing in the type system limits a
 * value to the listed ones. Several names share one value (Invalid with EmfPlusRecordBase, Header
 * with Min, DrawDriverString with Max, EmfHeader with EmfMin, EmfMax with EmfCreateColorSpaceW),
 * so a value alone does not pick out a single name.
 */
public final class EmfPlusRecordType extends com.aspose.ms.System.Enum
{
    /**
     * Each unprefixed code equals EmfPlusRecordBase (16384) plus a small offset. For example,
     * 16423 - 16384 = 39 for this constant. To get an offset, subtract the base; to rebuild a
     * code, add the base back.
     */
    public static final int BeginContainer = 16423;

    public static final int BeginContainerNoParams = 16424;

    public static final int Clear = 16393;

    public static final int Comment = 16387;

    public static final int DrawArc = 16402;

    public static final int DrawBeziers = 16409;

    public static final int DrawClosedCurve = 16407;

    public static final int DrawCurve = 16408;

    /**
     * 16438 is the highest unprefixed record code and is also the value of Max, so this constant
     * and Max register two names for the same number.
     */
    public static final int DrawDriverString = 16438;

    public static final int DrawEllipse = 16399;

    public static final int DrawImage = 16410;

    public static final int DrawImagePoints = 16411;

    public static final int DrawLines = 16397;

    public static final int DrawPath = 16405;

    public static final int DrawPie = 16401;

    public static final int DrawRects = 16395;

    public static final int DrawString = 16412;

    /**
     * Emf-prefixed codes use no base offset. They sit in 1..122, far below 16384, so no Emf value
     * can be mistaken for an unprefixed or Wmf value.
     */
    public static final int EmfAbortPath = 68;

    public static final int EmfAlphaBlend = 114;

    public static final int EmfAngleArc = 41;

    public static final int EmfArcTo = 55;

    public static final int EmfBeginPath = 59;

    public static final int EmfBitBlt = 76;

    public static final int EmfChord = 46;

    public static final int EmfCloseFigure = 61;

    public static final int EmfColorCorrectPalette = 111;

    public static final int EmfColorMatchToTargetW = 121;

    public static final int EmfCreateBrushIndirect = 39;

    public static final int EmfCreateColorSpace = 99;

    public static final int EmfCreateColorSpaceW = 122;

    public static final int EmfCreateDibPatternBrushPt = 94;

    public static final int EmfCreateMonoBrush = 93;

    public static final int EmfCreatePalette = 49;

    public static final int EmfCreatePen = 38;

    public static final int EmfDeleteColorSpace = 101;

    public static final int EmfDeleteObject = 40;

    public static final int EmfDrawEscape = 105;

    public static final int EmfEllipse = 42;

    public static final int EmfEndPath = 60;

    public static final int EmfEof = 14;

    public static final int EmfExcludeClipRect = 29;

    public static final int EmfExtCreateFontIndirect = 82;

    public static final int EmfExtCreatePen = 95;

    public static final int EmfExtEscape = 106;

    public static final int EmfExtFloodFill = 53;

    public static final int EmfExtSelectClipRgn = 75;

    public static final int EmfExtTextOutA = 83;

    public static final int EmfExtTextOutW = 84;

    public static final int EmfFillPath = 62;

    public static final int EmfFillRgn = 71;

    public static final int EmfFlattenPath = 65;

    public static final int EmfForceUfiMapping = 109;

    public static final int EmfFrameRgn = 72;

    public static final int EmfGdiComment = 70;

    public static final int EmfGlsBoundedRecord = 103;

    public static final int EmfGlsRecord = 102;

    public static final int EmfGradientFill = 118;

    /**
     * Shares the value 1 with EmfMin, so the lowest Emf record code is also the group's inclusive
     * lower bound.
     */
    public static final int EmfHeader = 1;

    public static final int EmfIntersectClipRect = 30;

    public static final int EmfInvertRgn = 73;

    public static final int EmfLineTo = 54;

    public static final int EmfMaskBlt = 78;

    /**
     * Inclusive upper bound of the Emf-prefixed group. It shares the value 122 with
     * EmfCreateColorSpaceW, so a check such as value >= EmfMin && value <= EmfMax accepts exactly
     * 122 values. Every integer in that span has an Emf-prefixed name.
     */
    public static final int EmfMax = 122;

    /**
     * Inclusive lower bound of the Emf-prefixed group, equal to EmfHeader. A value of 0 falls
     * below it and has no Emf-prefixed name in this class.
     */
    public static final int EmfMin = 1;

    public static final int EmfModifyWorldTransform = 36;

    public static final int EmfMoveToEx = 27;

    public static final int EmfNamedEscpae = 110;

    public static final int EmfOffsetClipRgn = 26;

    public static final int EmfPaintRgn = 74;

    public static final int EmfPie = 47;

    public static final int EmfPixelFormat = 104;

    public static final int EmfPlgBlt = 79;

    /**
     * 16384 is 2 to the 14th power, the same value as Invalid. Subtracting it from Header through
     * DrawDriverString gives offsets 1 through 54.
     */
    public static final int EmfPlusRecordBase = 16384;

    public static final int EmfPolyBezier = 2;

    public static final int EmfPolyBezier16 = 85;

    public static final int EmfPolyBezierTo = 5;

    public static final int EmfPolyBezierTo16 = 88;

    public static final int EmfPolyDraw = 56;

    public static final int EmfPolyDraw16 = 92;

    public static final int EmfPolygon = 3;

    public static final int EmfPolygon16 = 86;

    public static final int EmfPolyline = 4;

    public static final int EmfPolyline16 = 87;

    public static final int EmfPolyLineTo = 6;

    public static final int EmfPolylineTo16 = 89;

    public static final int EmfPolyPolygon = 8;

    public static final int EmfPolyPolygon16 = 91;

    public static final int EmfPolyPolyline = 7;

    public static final int EmfPolyPolyline16 = 90;

    public static final int EmfPolyTextOutA = 96;

    public static final int EmfPolyTextOutW = 97;

    public static final int EmfRealizePalette = 52;

    public static final int EmfRectangle = 43;

    /**
     * This constant and EmfReserved117 name the values 69 and 117. With them, no value between
     * EmfMin and EmfMax is left without a name.
     */
    public static final int EmfReserved069 = 69;

    public static final int EmfReserved117 = 117;

    public static final int EmfResizePalette = 51;

    public static final int EmfRestoreDC = 34;

    public static final int EmfRoundArc = 45;

    public static final int EmfRoundRect = 44;

    public static final int EmfSaveDC = 33;

    public static final int EmfScaleViewportExtEx = 31;

    public static final int EmfScaleWindowExtEx = 32;

    public static final int EmfSelectClipPath = 67;

    public static final int EmfSelectObject = 37;

    public static final int EmfSelectPalette = 48;

    public static final int EmfSetArcDirection = 57;

    public static final int EmfSetBkColor = 25;

    public static final int EmfSetBkMode = 18;

    public static final int EmfSetBrushOrgEx = 13;

    public static final int EmfSetColorAdjustment = 23;

    public static final int EmfSetColorSpace = 100;

    public static final int EmfSetDIBitsToDevice = 80;

    public static final int EmfSetIcmMode = 98;

    public static final int EmfSetIcmProfileA = 112;

    public static final int EmfSetIcmProfileW = 113;

    public static final int EmfSetLayout = 115;

    public static final int EmfSetLinkedUfis = 119;

    public static final int EmfSetMapMode = 17;

    public static final int EmfSetMapperFlags = 16;

    public static final int EmfSetMetaRgn = 28;

    public static final int EmfSetMiterLimit = 58;

    public static final int EmfSetPaletteEntries = 50;

    public static final int EmfSetPixelV = 15;

    public static final int EmfSetPolyFillMode = 19;

    public static final int EmfSetROP2 = 20;

    public static final int EmfSetStretchBltMode = 21;

    public static final int EmfSetTextAlign = 22;

    public static final int EmfSetTextColor = 24;

    public static final int EmfSetTextJustification = 120;

    public static final int EmfSetViewportExtEx = 11;

    public static final int EmfSetViewportOrgEx = 12;

    public static final int EmfSetWindowExtEx = 9;

    public static final int EmfSetWindowOrgEx = 10;

    public static final int EmfSetWorldTransform = 35;

    public static final int EmfSmallTextOut = 108;

    public static final int EmfStartDoc = 107;

    public static final int EmfStretchBlt = 77;

    public static final int EmfStretchDIBits = 81;

    public static final int EmfStrokeAndFillPath = 63;

    public static final int EmfStrokePath = 64;

    public static final int EmfTransparentBlt = 116;

    public static final int EmfWidenPath = 66;

    /**
     * EndContainer (16425) directly follows BeginContainer (16423) and BeginContainerNoParams
     * (16424). Any code that compares these three by range relies on the values staying
     * consecutive.
     */
    public static final int EndContainer = 16425;

    /**
     * 16386 is base + 2, the next code after Header.
     */
    public static final int EndOfFile = 16386;

    public static final int FillClosedCurve = 16406;

    public static final int FillEllipse = 16398;

    public static final int FillPath = 16404;

    public static final int FillPie = 16400;

    public static final int FillPolygon = 16396;

    public static final int FillRects = 16394;

    public static final int FillRegion = 16403;

    public static final int GetDC = 16388;

    /**
     * Shares 16385 with Min, so the first unprefixed record code is also that group's inclusive
     * lower bound.
     */
    public static final int Header = 16385;

    /**
     * Shares 16384 with EmfPlusRecordBase and lies one below Min. A range test from Min to Max
     * therefore rejects it.
     */
    public static final int Invalid = 16384;

    /**
     * Inclusive upper bound for unprefixed record codes, equal to DrawDriverString. Every value
     * from Min (16385) to here has an unprefixed name, since the run is checked to have no gaps.
     */
    public static final int Max = 16438;

    /**
     * Inclusive lower bound for unprefixed record codes, equal to Header.
     */
    public static final int Min = 16385;

    public static final int MultiFormatEnd = 16391;

    public static final int MultiFormatSection = 16390;

    public static final int MultiFormatStart = 16389;

    public static final int MultiplyWorldTransform = 16428;

    public static final int Object = 16392;

    public static final int OffsetClip = 16437;

    public static final int ResetClip = 16433;

    public static final int ResetWorldTransform = 16427;

    public static final int Restore = 16422;

    public static final int RotateWorldTransform = 16431;

    public static final int Save = 16421;

    public static final int ScaleWorldTransform = 16430;

    public static final int SetAntiAliasMode = 16414;

    public static final int SetClipPath = 16435;

    public static final int SetClipRect = 16434;

    public static final int SetClipRegion = 16436;

    public static final int SetCompositingMode = 16419;

    public static final int SetCompositingQuality = 16420;

    public static final int SetInterpolationMode = 16417;

    public static final int SetPageTransform = 16432;

    public static final int SetPixelOffsetMode = 16418;

    public static final int SetRenderingOrigin = 16413;

    public static final int SetTextContrast = 16416;

    public static final int SetTextRenderingHint = 16415;

    public static final int SetWorldTransform = 16426;

    /**
     * Exclusive upper bound, one above Max. Total - Min = 16439 - 16385 = 54, the number of
     * distinct codes from Header to DrawDriverString, so a loop for t from Min while t < Total
     * visits each of them once. Total - EmfPlusRecordBase = 55, because that count also includes
     * Invalid.
     */
    public static final int Total = 16439;

    public static final int TranslateWorldTransform = 16429;

    /**
     * Wmf-prefixed values are not consecutive, unlike the other two groups, and this group has no
     * Min or Max constant. 66614 is WmfRecordBase + 1078.
     */
    public static final int WmfAnimatePalette = 66614;

    public static final int WmfArc = 67607;

    public static final int WmfBitBlt = 67874;

    public static final int WmfChord = 67632;

    public static final int WmfCreateBrushIndirect = 66300;

    public static final int WmfCreateFontIndirect = 66299;

    public static final int WmfCreatePalette = 65783;

    public static final int WmfCreatePatternBrush = 66041;

    public static final int WmfCreatePenIndirect = 66298;

    public static final int WmfCreateRegion = 67327;

    public static final int WmfDeleteObject = 66032;

    public static final int WmfDibBitBlt = 67904;

    public static final int WmfDibCreatePatternBrush = 65858;

    public static final int WmfDibStretchBlt = 68417;

    public static final int WmfEllipse = 66584;

    public static final int WmfEscape = 67110;

    public static final int WmfExcludeClipRect = 66581;

    public static final int WmfExtFloodFill = 66888;

    public static final int WmfExtTextOut = 68146;

    public static final int WmfFillRegion = 66088;

    public static final int WmfFloodFill = 66585;

    public static final int WmfFrameRegion = 66601;

    public static final int WmfIntersectClipRect = 66582;

    public static final int WmfInvertRegion = 65834;

    public static final int WmfLineTo = 66067;

    public static final int WmfMoveTo = 66068;

    public static final int WmfOffsetCilpRgn = 66080;

    public static final int WmfOffsetViewportOrg = 66065;

    public static final int WmfOffsetWindowOrg = 66063;

    public static final int WmfPaintRegion = 65835;

    public static final int WmfPatBlt = 67101;

    public static final int WmfPie = 67610;

    public static final int WmfPolygon = 66340;

    public static final int WmfPolyline = 66341;

    public static final int WmfPolyPolygon = 66872;

    public static final int WmfRealizePalette = 65589;

    /**
     * 65536 is 2 to the 16th power. It sits below every Wmf-prefixed record code: the lowest,
     * WmfSaveDC, is base + 30, and the highest, WmfStretchDib, is base + 3907. None of these
     * values fits in 16 bits. Casting 65566 to short, for example, wraps it to 30, which is the
     * value of EmfIntersectClipRect.
     */
    public static final int WmfRecordBase = 65536;

    public static final int WmfRectangle = 66587;

    public static final int WmfResizePalette = 65849;

    public static final int WmfRestoreDC = 65831;

    public static final int WmfRoundRect = 67100;

    /**
     * Lowest Wmf-prefixed record code: 65566 - 65536 = 30.
     */
    public static final int WmfSaveDC = 65566;

    public static final int WmfScaleViewportExt = 66578;

    public static final int WmfScaleWindowExt = 66576;

    public static final int WmfSelectClipRegion = 65836;

    public static final int WmfSelectObject = 65837;

    public static final int WmfSelectPalette = 66100;

    public static final int WmfSetBkColor = 66049;

    public static final int WmfSetBkMode = 65794;

    public static final int WmfSetDibToDev = 68915;

    public static final int WmfSetLayout = 65865;

    public static final int WmfSetMapMode = 65795;

    public static final int WmfSetMapperFlags = 66097;

    public static final int WmfSetPalEntries = 65591;

    public static final int WmfSetPixel = 66591;

    public static final int WmfSetPolyFillMode = 65798;

    public static final int WmfSetRelAbs = 65797;

    public static final int WmfSetROP2 = 65796;

    public static final int WmfSetStretchBltMode = 65799;

    public static final int WmfSetTextAlign = 65838;

    public static final int WmfSetTextCharExtra = 65800;

    public static final int WmfSetTextColor = 66057;

    public static final int WmfSetTextJustification = 66058;

    public static final int WmfSetViewportExt = 66062;

    public static final int WmfSetViewportOrg = 66061;

    public static final int WmfSetWindowExt = 66060;

    public static final int WmfSetWindowOrg = 66059;

    public static final int WmfStretchBlt = 68387;

    /**
     * Highest Wmf-prefixed value in the class: 69443 - 65536 = 3907.
     */
    public static final int WmfStretchDib = 69443;

    /**
     * 66849 is WmfRecordBase + 1313. This is the last field, and the registration block below must
     * list it as well.
     */
    public static final int WmfTextOut = 66849;

    static {
        // A static initializer builds an anonymous SimpleEnum subclass keyed to this class with
        // Integer as its value type. Its instance initializer runs the addConstant calls, and the
        // filled object is passed to Enum.register. That call runs only when the class itself is
        // initialized. Reading one of the int fields does not cause initialization, because javac
        // copies compile-time constants into the calling code.
        com.aspose.ms.System.Enum.register(new SimpleEnum(EmfPlusRecordType.class, Integer.class) {{
            // The addConstant calls follow the same order as the field declarations, which are
            // ordered by name, not by value. Keeping that order makes it easy to check each
            // literal against its field.
            addConstant("BeginContainer", 16423);
            addConstant("BeginContainerNoParams", 16424);
            addConstant("Clear", 16393);
            addConstant("Comment", 16387);
            addConstant("DrawArc", 16402);
            addConstant("DrawBeziers", 16409);
            addConstant("DrawClosedCurve", 16407);
            addConstant("DrawCurve", 16408);
            addConstant("DrawDriverString", 16438);
            addConstant("DrawEllipse", 16399);
            addConstant("DrawImage", 16410);
            addConstant("DrawImagePoints", 16411);
            addConstant("DrawLines", 16397);
            addConstant("DrawPath", 16405);
            addConstant("DrawPie", 16401);
            addConstant("DrawRects", 16395);
            addConstant("DrawString", 16412);
            // Emf-prefixed entries begin here, mixed with the other groups only by name order.
            // Their literals must match the fields above one for one.
            addConstant("EmfAbortPath", 68);
            addConstant("EmfAlphaBlend", 114);
            addConstant("EmfAngleArc", 41);
            addConstant("EmfArcTo", 55);
            addConstant("EmfBeginPath", 59);
            addConstant("EmfBitBlt", 76);
            addConstant("EmfChord", 46);
            addConstant("EmfCloseFigure", 61);
            addConstant("EmfColorCorrectPalette", 111);
            addConstant("EmfColorMatchToTargetW", 121);
            addConstant("EmfCreateBrushIndirect", 39);
            addConstant("EmfCreateColorSpace", 99);
            addConstant("EmfCreateColorSpaceW", 122);
            addConstant("EmfCreateDibPatternBrushPt", 94);
            addConstant("EmfCreateMonoBrush", 93);
            addConstant("EmfCreatePalette", 49);
            addConstant("EmfCreatePen", 38);
            addConstant("EmfDeleteColorSpace", 101);
            addConstant("EmfDeleteObject", 40);
            addConstant("EmfDrawEscape", 105);
            addConstant("EmfEllipse", 42);
            addConstant("EmfEndPath", 60);
            addConstant("EmfEof", 14);
            addConstant("EmfExcludeClipRect", 29);
            addConstant("EmfExtCreateFontIndirect", 82);
            addConstant("EmfExtCreatePen", 95);
            addConstant("EmfExtEscape", 106);
            addConstant("EmfExtFloodFill", 53);
            addConstant("EmfExtSelectClipRgn", 75);
            addConstant("EmfExtTextOutA", 83);
            addConstant("EmfExtTextOutW", 84);
            addConstant("EmfFillPath", 62);
            addConstant("EmfFillRgn", 71);
            addConstant("EmfFlattenPath", 65);
            addConstant("EmfForceUfiMapping", 109);
            addConstant("EmfFrameRgn", 72);
            addConstant("EmfGdiComment", 70);
            addConstant("EmfGlsBoundedRecord", 103);
            addConstant("EmfGlsRecord", 102);
            addConstant("EmfGradientFill", 118);
            addConstant("EmfHeader", 1);
            addConstant("EmfIntersectClipRect", 30);
            addConstant("EmfInvertRgn", 73);
            addConstant("EmfLineTo", 54);
            addConstant("EmfMaskBlt", 78);
            // EmfMax and EmfMin are registered like record names even though they are bounds. The
            // values 122 and 1 each end up under two names.
            addConstant("EmfMax", 122);
            addConstant("EmfMin", 1);
            addConstant("EmfModifyWorldTransform", 36);
            addConstant("EmfMoveToEx", 27);
            addConstant("EmfNamedEscpae", 110);
            addConstant("EmfOffsetClipRgn", 26);
            addConstant("EmfPaintRgn", 74);
            addConstant("EmfPie", 47);
            addConstant("EmfPixelFormat", 104);
            addConstant("EmfPlgBlt", 79);
            // EmfPlusRecordBase is registered with 16384, the same value Invalid gets at the
            // Invalid line below.
            addConstant("EmfPlusRecordBase", 16384);
            addConstant("EmfPolyBezier", 2);
            addConstant("EmfPolyBezier16", 85);
            addConstant("EmfPolyBezierTo", 5);
            addConstant("EmfPolyBezierTo16", 88);
            addConstant("EmfPolyDraw", 56);
            addConstant("EmfPolyDraw16", 92);
            addConstant("EmfPolygon", 3);
            addConstant("EmfPolygon16", 86);
            addConstant("EmfPolyline", 4);
            addConstant("EmfPolyline16", 87);
            addConstant("EmfPolyLineTo", 6);
            addConstant("EmfPolylineTo16", 89);
            addConstant("EmfPolyPolygon", 8);
            addConstant("EmfPolyPolygon16", 91);
            addConstant("EmfPolyPolyline", 7);
            addConstant("EmfPolyPolyline16", 90);
            addConstant("EmfPolyTextOutA", 96);
            addConstant("EmfPolyTextOutW", 97);
            addConstant("EmfRealizePalette", 52);
            addConstant("EmfRectangle", 43);
            addConstant("EmfReserved069", 69);
            addConstant("EmfReserved117", 117);
            addConstant("EmfResizePalette", 51);
            addConstant("EmfRestoreDC", 34);
            addConstant("EmfRoundArc", 45);
            addConstant("EmfRoundRect", 44);
            addConstant("EmfSaveDC", 33);
            addConstant("EmfScaleViewportExtEx", 31);
            addConstant("EmfScaleWindowExtEx", 32);
            addConstant("EmfSelectClipPath", 67);
            addConstant("EmfSelectObject", 37);
            addConstant("EmfSelectPalette", 48);
            addConstant("EmfSetArcDirection", 57);
            addConstant("EmfSetBkColor", 25);
            addConstant("EmfSetBkMode", 18);
            addConstant("EmfSetBrushOrgEx", 13);
            addConstant("EmfSetColorAdjustment", 23);
            addConstant("EmfSetColorSpace", 100);
            addConstant("EmfSetDIBitsToDevice", 80);
            addConstant("EmfSetIcmMode", 98);
            addConstant("EmfSetIcmProfileA", 112);
            addConstant("EmfSetIcmProfileW", 113);
            addConstant("EmfSetLayout", 115);
            addConstant("EmfSetLinkedUfis", 119);
            addConstant("EmfSetMapMode", 17);
            addConstant("EmfSetMapperFlags", 16);
            addConstant("EmfSetMetaRgn", 28);
            addConstant("EmfSetMiterLimit", 58);
            addConstant("EmfSetPaletteEntries", 50);
            addConstant("EmfSetPixelV", 15);
            addConstant("EmfSetPolyFillMode", 19);
            addConstant("EmfSetROP2", 20);
            addConstant("EmfSetStretchBltMode", 21);
            addConstant("EmfSetTextAlign", 22);
            addConstant("EmfSetTextColor", 24);
            addConstant("EmfSetTextJustification", 120);
            addConstant("EmfSetViewportExtEx", 11);
            addConstant("EmfSetViewportOrgEx", 12);
            addConstant("EmfSetWindowExtEx", 9);
            addConstant("EmfSetWindowOrgEx", 10);
            addConstant("EmfSetWorldTransform", 35);
            addConstant("EmfSmallTextOut", 108);
            addConstant("EmfStartDoc", 107);
            addConstant("EmfStretchBlt", 77);
            addConstant("EmfStretchDIBits", 81);
            addConstant("EmfStrokeAndFillPath", 63);
            addConstant("EmfStrokePath", 64);
            addConstant("EmfTransparentBlt", 116);
            addConstant("EmfWidenPath", 66);
            addConstant("EndContainer", 16425);
            addConstant("EndOfFile", 16386);
            addConstant("FillClosedCurve", 16406);
            addConstant("FillEllipse", 16398);
            addConstant("FillPath", 16404);
            addConstant("FillPie", 16400);
            addConstant("FillPolygon", 16396);
            addConstant("FillRects", 16394);
            addConstant("FillRegion", 16403);
            addConstant("GetDC", 16388);
            addConstant("Header", 16385);
            // Invalid, Max and Min are registered as ordinary names. Max duplicates the value of
            // DrawDriverString, and Min duplicates the value of Header.
            addConstant("Invalid", 16384);
            addConstant("Max", 16438);
            addConstant("Min", 16385);
            addConstant("MultiFormatEnd", 16391);
            addConstant("MultiFormatSection", 16390);
            addConstant("MultiFormatStart", 16389);
            addConstant("MultiplyWorldTransform", 16428);
            addConstant("Object", 16392);
            addConstant("OffsetClip", 16437);
            addConstant("ResetClip", 16433);
            addConstant("ResetWorldTransform", 16427);
            addConstant("Restore", 16422);
            addConstant("RotateWorldTransform", 16431);
            addConstant("Save", 16421);
            addConstant("ScaleWorldTransform", 16430);
            addConstant("SetAntiAliasMode", 16414);
            addConstant("SetClipPath", 16435);
            addConstant("SetClipRect", 16434);
            addConstant("SetClipRegion", 16436);
            addConstant("SetCompositingMode", 16419);
            addConstant("SetCompositingQuality", 16420);
            addConstant("SetInterpolationMode", 16417);
            addConstant("SetPageTransform", 16432);
            addConstant("SetPixelOffsetMode", 16418);
            addConstant("SetRenderingOrigin", 16413);
            addConstant("SetTextContrast", 16416);
            addConstant("SetTextRenderingHint", 16415);
            addConstant("SetWorldTransform", 16426);
            // Total is registered with 16439, a value that no record name carries.
            addConstant("Total", 16439);
            addConstant("TranslateWorldTransform", 16429);
            // Wmf-prefixed entries begin here. Their values all lie between 65566 and 69443.
            addConstant("WmfAnimatePalette", 66614);
            addConstant("WmfArc", 67607);
            addConstant("WmfBitBlt", 67874);
            addConstant("WmfChord", 67632);
            addConstant("WmfCreateBrushIndirect", 66300);
            addConstant("WmfCreateFontIndirect", 66299);
            addConstant("WmfCreatePalette", 65783);
            addConstant("WmfCreatePatternBrush", 66041);
            addConstant("WmfCreatePenIndirect", 66298);
            addConstant("WmfCreateRegion", 67327);
            addConstant("WmfDeleteObject", 66032);
            addConstant("WmfDibBitBlt", 67904);
            addConstant("WmfDibCreatePatternBrush", 65858);
            addConstant("WmfDibStretchBlt", 68417);
            addConstant("WmfEllipse", 66584);
            addConstant("WmfEscape", 67110);
            addConstant("WmfExcludeClipRect", 66581);
            addConstant("WmfExtFloodFill", 66888);
            addConstant("WmfExtTextOut", 68146);
            addConstant("WmfFillRegion", 66088);
            addConstant("WmfFloodFill", 66585);
            addConstant("WmfFrameRegion", 66601);
            addConstant("WmfIntersectClipRect", 66582);
            addConstant("WmfInvertRegion", 65834);
            addConstant("WmfLineTo", 66067);
            addConstant("WmfMoveTo", 66068);
            addConstant("WmfOffsetCilpRgn", 66080);
            addConstant("WmfOffsetViewportOrg", 66065);
            addConstant("WmfOffsetWindowOrg", 66063);
            addConstant("WmfPaintRegion", 65835);
            addConstant("WmfPatBlt", 67101);
            addConstant("WmfPie", 67610);
            addConstant("WmfPolygon", 66340);
            addConstant("WmfPolyline", 66341);
            addConstant("WmfPolyPolygon", 66872);
            addConstant("WmfRealizePalette", 65589);
            // WmfRecordBase is registered as a named value even though no record carries 65536.
            addConstant("WmfRecordBase", 65536);
            addConstant("WmfRectangle", 66587);
            addConstant("WmfResizePalette", 65849);
            addConstant("WmfRestoreDC", 65831);
            addConstant("WmfRoundRect", 67100);
            addConstant("WmfSaveDC", 65566);
            addConstant("WmfScaleViewportExt", 66578);
            addConstant("WmfScaleWindowExt", 66576);
            addConstant("WmfSelectClipRegion", 65836);
            addConstant("WmfSelectObject", 65837);
            addConstant("WmfSelectPalette", 66100);
            addConstant("WmfSetBkColor", 66049);
            addConstant("WmfSetBkMode", 65794);
            addConstant("WmfSetDibToDev", 68915);
            addConstant("WmfSetLayout", 65865);
            addConstant("WmfSetMapMode", 65795);
            addConstant("WmfSetMapperFlags", 66097);
            addConstant("WmfSetPalEntries", 65591);
            addConstant("WmfSetPixel", 66591);
            addConstant("WmfSetPolyFillMode", 65798);
            addConstant("WmfSetRelAbs", 65797);
            addConstant("WmfSetROP2", 65796);
            addConstant("WmfSetStretchBltMode", 65799);
            addConstant("WmfSetTextAlign", 65838);
            addConstant("WmfSetTextCharExtra", 65800);
            addConstant("WmfSetTextColor", 66057);
            addConstant("WmfSetTextJustification", 66058);
            addConstant("WmfSetViewportExt", 66062);
            addConstant("WmfSetViewportOrg", 66061);
            addConstant("WmfSetWindowExt", 66060);
            addConstant("WmfSetWindowOrg", 66059);
            addConstant("WmfStretchBlt", 68387);
            addConstant("WmfStretchDib", 69443);
            // Last registered constant. Any new field needs both a declaration above and a
            // matching addConstant line here. Without that line, the field is never added to the
            // object passed to register.
            addConstant("WmfTextOut", 66849);
        }});

    }
}
