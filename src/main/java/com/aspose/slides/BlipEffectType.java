/*
 * Names seventeen blip effect kinds as int constants 0 through 16. When the class is initialized,
 * it registers a BlipEffectTypeRegistry that maps text names to the same numbers. The private
 * constructor means the class is never instantiated; callers use the constants directly.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class BlipEffectType extends Enum {
    public final static int ALPHA_BI_LEVEL = 0;
    public final static int ALPHA_CEILING = 1;
    public final static int ALPHA_FLOOR = 2;
    public final static int ALPHA_INV = 3;
    public final static int ALPHA_MOD = 4;
    public final static int ALPHA_MOD_FIX = 5;
    public final static int ALPHA_REPL = 6;
    public final static int BI_LEVEL = 7;
    public final static int BLUR = 8;
    public final static int CLR_CHANGE = 9;
    public final static int CLR_REPL = 10;
    public final static int DUOTONE = 11;
    public final static int FILL_OVERLAY = 12;
    public final static int GRAYSCALE = 13;
    public final static int HSL = 14;
    public final static int LUM = 15;
    public final static int TINT = 16;
    static Class effectComponentType;

    static {
        Class effectType = effectComponentType;
        if (effectType == null) {
            effectType = new BlipEffectType[0].getClass().getComponentType();
            effectComponentType = effectType;
        }

        // The field is qualified with the class name because it is declared further down. Reading
        // it by simple name here would be an illegal forward reference.
        Class integerType = BlipEffectType.integerComponentType;
        if (integerType == null) {
            integerType = new Integer[0].getClass().getComponentType();
            integerComponentType = integerType;
        }

        register(new BlipEffectTypeRegistry(effectType, integerType));
    }

    private BlipEffectType() {
    }
    /**
     * This field has no initializer, so the value the static block above stores is kept. An
     * initializer here would run after that block and overwrite it.
     */
    static Class integerComponentType;
}
