package com.aspose.slides;

/**
 * Name table of CommandEffectTypeEx: each name and value here matches the constant of the same name in CommandEffectTypeEx.
 */
final class CommandEffectKind extends com.aspose.ms.System.Enum.SimpleEnum {
    CommandEffectKind(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Event", 0);
        do__2("Call", 1);
        do__2("Verb", 2);
    }
}
