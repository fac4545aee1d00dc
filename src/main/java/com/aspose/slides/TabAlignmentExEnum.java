package com.aspose.slides;

/**
 * Name table of TabAlignmentEx: each name and value here matches the constant of the same name in TabAlignmentEx.
 */
final class TabAlignmentExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TabAlignmentExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Left", 0);
        do__2("Center", 1);
        do__2("Right", 2);
        do__2("Decimal", 3);
    }
}
