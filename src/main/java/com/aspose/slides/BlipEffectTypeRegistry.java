/*
 * Supplies the text form of each BlipEffectType constant by pairing a name with a number. The two
 * class objects from BlipEffectType's static block go to the base constructor.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class BlipEffectTypeRegistry extends Enum.SimpleEnum {
    BlipEffectTypeRegistry(Class t, Class t2) {
        super(t, t2);
        // Each value must equal the BlipEffectType constant of the same position; for example,
        // "blur" is 8, as is BLUR.
        addConstant("alphaBiLevel", 0L);
        addConstant("alphaCeiling", 1L);
        addConstant("alphaFloor", 2L);
        addConstant("alphaInv", 3L);
        addConstant("alphaMod", 4L);
        addConstant("alphaModFix", 5L);
        addConstant("alphaRepl", 6L);
        addConstant("biLevel", 7L);
        addConstant("blur", 8L);
        addConstant("clrChange", 9L);
        addConstant("clrRepl", 10L);
        addConstant("duotone", 11L);
        addConstant("fillOverlay", 12L);
        addConstant("grayscl", 13L);
        addConstant("hsl", 14L);
        addConstant("lum", 15L);
        addConstant("tint", 16L);
    }
}
