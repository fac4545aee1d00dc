package com.aspose.slides;

/**
 * Name table of MetaCharacterType: each name and value here matches the constant of the same name in MetaCharacterType.
 */
final class MetaCharacterTypeEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    MetaCharacterTypeEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("SlideNumer", 0);
        do__2("DateTime", 1);
        do__2("GenericDateTime", 2);
        do__2("Footer", 3);
        do__2("Header", 4);
        do__2("RtfFormatDateTime", 5);
    }
}
