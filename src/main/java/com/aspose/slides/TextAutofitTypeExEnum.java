package com.aspose.slides;

/**
 * Name table of TextAutofitTypeEx: each name and value here matches the constant of the same name in TextAutofitTypeEx.
 */
final class TextAutofitTypeExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TextAutofitTypeExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("None", 0);
        do__2("Normal", 1);
        do__2("Shape", 2);
    }
}
