package com.aspose.slides;

/**
 * Name table of EffectFillTypeEx: each name and value here matches the constant of the same name in EffectFillTypeEx.
 */
final class um extends com.aspose.ms.System.Enum.SimpleEnum {
    um(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Remove", 0);
        do__2("Freeze", 1);
        do__2("Hold", 2);
        do__2("Transition", 3);
    }
}
