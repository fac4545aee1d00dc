package com.aspose.slides.util.callout.pdf.forms;

/**
 * Name table of FieldKind: each name and value here matches the constant of the same name in FieldKind.
 */
final class ThreeValueEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ThreeValueEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("BUTTON", 0);
        do__2("TEXT", 1);
        do__2("CHOICE", 2);
        do__2("SIGNATURE", 3);
    }
}
