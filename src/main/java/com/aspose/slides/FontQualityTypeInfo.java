package com.aspose.slides;

/**
 * Name table of FontQuality: each name and value here matches the constant of the same name in FontQuality.
 */
final class FontQualityTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    FontQualityTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("DEFAULT_QUALITY", 0);
        do__2("DRAFT_QUALITY", 1);
        do__2("PROOF_QUALITY", 2);
        do__2("NONANTIALIASED_QUALITY", 3);
        do__2("ANTIALIASED_QUALITY", 4);
        do__2("CLEARTYPE_QUALITY", 5);
    }
}
