/*
 * Builds the enum table of slide transition codes by pairing each transition name with an integer
 * code. Most families take their own hundred, for example Wipe 1000–1003 and Box 1100–1101, while
 * several directional families share the 1200s. Within a family, the last digits tell the variants
 * apart.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Name-to-code table. Codes are grouped by family, not listed in numeric order. Fly is 1200–1207,
 * Peek 1208–1211, Crowl 1212–1215, Zoom 1216–1221, Stretch 1222–1226, then Swivel 1227 and Spiral
 * 1228.
 */
final class SlideTransitionType extends Enum.SimpleEnum { 

    SlideTransitionType(Class enumClass, Class descriptor) { 
        super(enumClass, descriptor); 
        // None (-1) is distinct from Cut (0). Code 0 still names a transition.
        addValue("None", -1);
        // Fly codes follow the order left, top, right, bottom (1200–1203), then the corners from
        // TopLeft (1204) to BottomRight (1207). The lines are not in code order.
        addValue("FlyFromBottom", 1203);
        addValue("FlyFromLeft", 1200);
        addValue("FlyFromRight", 1202);
        addValue("FlyFromTop", 1201);
        addValue("FlyFromBottomLeft", 1206);
        addValue("FlyFromBottomRight", 1207);
        addValue("FlyFromTopLeft", 1204);
        addValue("FlyFromTopRight", 1205);
        addValue("BlindsVertical", 200);
        addValue("BlindsHorizontal", 201);
        addValue("BoxIn", 1101);
        addValue("BoxOut", 1100);
        addValue("DiamondOut", 1700);
        addValue("Cut", 0);
        addValue("CheckerboardAcross", 300);
        addValue("CheckerboardDown", 301);
        addValue("Wedge", 1900);
        addValue("RandomBarsHorizontal", 800);
        addValue("RandomBarsVertical", 801);
        addValue("StripsLeftDown", 906);
        addValue("StripsLeftUp", 904);
        addValue("StripsRightDown", 907);
        addValue("StripsRightUp", 905);
        // Within FlashOnce, the last digit orders the speed: 1400 fast, 1401 medium, 1402 slow.
        addValue("FlashOnceFast", 1400);
        addValue("FlashOnceMedium", 1401);
        addValue("FlashOnceSlow", 1402);
        // Crowl keeps Fly's side order, offset by 12: Left 1212, Up 1213, Right 1214, Down 1215.
        addValue("CrowlFromDown", 1215);
        addValue("CrowlFromLeft", 1212);
        addValue("CrowlFromRight", 1214);
        addValue("CrowlFromUp", 1213);
        addValue("CircleOut", 2700);
        // Out variants are even and In variants odd. For example, HorizontalOut is 1300 and
        // HorizontalIn is 1301.
        addValue("SplitHorizontalIn", 1301);
        addValue("SplitHorizontalOut", 1300);
        addValue("SplitVerticalIn", 1303);
        addValue("SplitVerticalOut", 1302);
        addValue("WipeDown", 1003);
        addValue("WipeLeft", 1000);
        addValue("WipeRight", 1002);
        addValue("WipeUp", 1001);
        addValue("Dissolve", 500);
        // Peek uses a different order: Left 1208, Down 1209, Right 1210, Up 1211. Its suffixes
        // cannot be derived from Fly or Crowl.
        addValue("PeekFromDown", 1209);
        addValue("PeekFromLeft", 1208);
        addValue("PeekFromRight", 1210);
        addValue("PeekFromUp", 1211);
        addValue("Random", 100);
        addValue("RandomXP", 101);
        // The last digit of a Wheel code is its spoke count. For example, Wheel8Spokes is 2608.
        addValue("Wheel1Spoke", 2601);
        addValue("Wheel2Spokes", 2602);
        addValue("Wheel3Spokes", 2603);
        addValue("Wheel4Spokes", 2604);
        addValue("Wheel8Spokes", 2608);
        addValue("Swivel", 1227);
        // Stretch runs Across 1222, Left 1223, Up 1224, Right 1225, Down 1226.
        addValue("StretchAcross", 1222);
        addValue("StretchUp", 1224);
        addValue("StretchLeft", 1223);
        addValue("StretchDown", 1226);
        addValue("StretchRight", 1225);
        addValue("Spiral", 1228);
        // Zoom runs In 1216, InSlightly 1217, Out 1218, OutSlightly 1219, Center 1220, Bottom
        // 1221.
        addValue("ZoomInSlightly", 1217);
        addValue("ZoomCenter", 1220);
        addValue("ZoomIn", 1216);
        addValue("ZoomOutSlightly", 1219);
        addValue("ZoomBottom", 1221);
        addValue("ZoomOut", 1218);
    } 

}
