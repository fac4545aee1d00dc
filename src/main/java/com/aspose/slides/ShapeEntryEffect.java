/*
 * Lists entry animation codes for shapes as int constants, with None at -1. The codes are grouped
 * by hundreds, one block per effect family, and the low digits pick the variant. For example, the
 * Fly directions are 1200 to 1207 and the Wheel spoke counts are 2601 to 2608. The static block
 * registers the class with Integer as its value type. Because the constructor is private, the
 * class only holds constants.
 */
package com.aspose.slides;

/**
 * Specifies different shape transition types
 */
public final class ShapeEntryEffect extends com.aspose.ms.System.Enum {
    /**
     * No shape transition
     */
    public static final int None = -1;
    /**
     * The 12xx block is shared by several families: 1200-1207 are the eight Fly directions,
     * 1208-1211 Peek, 1212-1215 Crowl, 1216-1221 Zoom, 1222-1226 Stretch, 1227 Swivel and 1228
     * Spiral.
     */
    public static final int FlyFromBottom = 1203;
    public static final int FlyFromLeft = 1200;
    public static final int FlyFromRight = 1202;
    public static final int FlyFromTop = 1201;
    public static final int FlyFromBottomLeft = 1206;
    public static final int FlyFromBottomRight = 1207;
    public static final int FlyFromTopLeft = 1204;
    public static final int FlyFromTopRight = 1205;
    public static final int BlindsVertical = 200;
    public static final int BlindsHorizontal = 201;
    public static final int BoxIn = 1101;
    public static final int BoxOut = 1100;
    public static final int DiamondOut = 1700;
    /**
     * Cut is a real effect at 0, kept distinct from None at -1.
     */
    public static final int Cut = 0;
    public static final int CheckerboardAcross = 300;
    public static final int CheckerboardDown = 301;
    public static final int Wedge = 1900;
    public static final int RandomBarsHorizontal = 800;
    public static final int RandomBarsVertical = 801;
    /**
     * The four Strips directions use 904 to 907 within the 9xx block.
     */
    public static final int StripsLeftDown = 906;
    public static final int StripsLeftUp = 904;
    public static final int StripsRightDown = 907;
    public static final int StripsRightUp = 905;
    public static final int FlashOnceFast = 1400;
    public static final int FlashOnceMedium = 1401;
    public static final int FlashOnceSlow = 1402;
    public static final int CrowlFromDown = 1215;
    public static final int CrowlFromLeft = 1212;
    public static final int CrowlFromRight = 1214;
    public static final int CrowlFromUp = 1213;
    public static final int CircleOut = 2700;
    public static final int SplitHorizontalIn = 1301;
    public static final int SplitHorizontalOut = 1300;
    public static final int SplitVerticalIn = 1303;
    public static final int SplitVerticalOut = 1302;
    public static final int WipeDown = 1003;
    public static final int WipeLeft = 1000;
    public static final int WipeRight = 1002;
    public static final int WipeUp = 1001;
    public static final int Dissolve = 500;
    public static final int PeekFromDown = 1209;
    public static final int PeekFromLeft = 1208;
    public static final int PeekFromRight = 1210;
    public static final int PeekFromUp = 1211;
    public static final int Random = 100;
    public static final int RandomXP = 101;
    /**
     * Each Wheel code ends in its spoke count: Wheel8Spokes is 2600 + 8 = 2608.
     */
    public static final int Wheel1Spoke = 2601;
    public static final int Wheel2Spokes = 2602;
    public static final int Wheel3Spokes = 2603;
    public static final int Wheel4Spokes = 2604;
    public static final int Wheel8Spokes = 2608;
    public static final int Swivel = 1227;
    public static final int StretchAcross = 1222;
    public static final int StretchUp = 1224;
    public static final int StretchLeft = 1223;
    public static final int StretchDown = 1226;
    public static final int StretchRight = 1225;
    public static final int Spiral = 1228;
    public static final int ZoomInSlightly = 1217;
    public static final int ZoomCenter = 1220;
    public static final int ZoomIn = 1216;
    public static final int ZoomOutSlightly = 1219;
    public static final int ZoomBottom = 1221;
    public static final int ZoomOut = 1218;
    
    
    /**
     * Both fields are still null when the static block runs, so it always fills them with the
     * component classes of the two empty arrays.
     */
    static Class integerClass;
    static Class ownerClass; 
    
    static {
        Class tmp = ownerClass;
        if (tmp==null) {
            tmp = (new ShapeEntryEffect[0]).getClass().getComponentType();
            ownerClass=tmp;
        }
        Class tmp2 = integerClass;
        if (tmp2==null) {
            tmp2 = (new Integer[0]).getClass().getComponentType();
            integerClass=tmp2;
        }
        // The registration is wrapped in SlideTransitionType, where ShapeElementFillSourceEx wraps
        // its own in EnumInfo.
        register(new SlideTransitionType(tmp,tmp2));
    }

    /**
     * Private, so no instances can be created outside the class.
     */
    private ShapeEntryEffect() {

    }

}
