/*
 * Defines integer codes for when an effect may restart, with -1 for an undefined setting and 0 to
 * 2 for always, when not active and never. The static initializer registers a
 * RestartTypeMarshaller built from this class and Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class EffectRestartTypeEx extends Enum {
    public static final int NotDefined = -1;
    public static final int Always = 0;
    public static final int WhenNotActive = 1;
    public static final int Never = 2;

    private EffectRestartTypeEx() {
    }

    static Class selfClass;
    static Class integerClass;

    static {
        Class clazz1;
        if ((clazz1 = selfClass) == null) {
            clazz1 = new EffectRestartTypeEx[0].getClass().getComponentType();
            selfClass = clazz1;
        }
        Class clazz2;
        if ((clazz2 = integerClass) == null) {
            clazz2 = new Integer[0].getClass().getComponentType();
            integerClass = clazz2;
        }
        register(new RestartTypeMarshaller(clazz1, clazz2));
    }
}
