/*
 * Defines integer codes for the preset class of an animation effect: entrance, exit, emphasis,
 * motion path and media call. Loading the class resolves its own Class object and Integer's, and
 * registers a PresetClassMarshaller built from the two.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class EffectPresetClassTypeEx extends Enum {
    public static final int Entrance = 0;
    public static final int Exit = 1;
    public static final int Emphasis = 2;
    public static final int Path = 3;
    public static final int MediaCall = 4;

    private EffectPresetClassTypeEx() {
    }

    static Class selfClass;
    static Class integerClass;

    static {
        Class clazz1;
        if ((clazz1 = selfClass) == null) {
            clazz1 = new EffectPresetClassTypeEx[0].getClass().getComponentType();
            selfClass = clazz1;
        }
        Class clazz2;
        if ((clazz2 = integerClass) == null) {
            clazz2 = new Integer[0].getClass().getComponentType();
            integerClass = clazz2;
        }
        register(new PresetClassMarshaller(clazz1, clazz2));
    }
}
