package com.aspose.slides;

/**
 * Name table of EffectRestartTypeEx: each name and value here matches the constant of the same name in EffectRestartTypeEx.
 */
final class RestartTypeMarshaller extends com.aspose.ms.System.Enum.SimpleEnum {
    RestartTypeMarshaller(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Always", 0);
        do__2("WhenNotActive", 1);
        do__2("Never", 2);
    }
}
