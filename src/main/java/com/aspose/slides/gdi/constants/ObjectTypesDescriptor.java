package com.aspose.slides.gdi.constants;

/**
 * Name table of ObjectTypes: each name and value here matches the constant of the same name in ObjectTypes.
 */
final class ObjectTypesDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    ObjectTypesDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_ONE", 1);
        do__2("TYPE_TWO", 2);
        do__2("TYPE_FOUR", 4);
        do__2("TYPE_SIX", 6);
    }
}
