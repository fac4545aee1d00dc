package com.aspose.slides;

/**
 * Name table of FontAlignmentEx: each name and value here matches the constant of the same name in FontAlignmentEx.
 */
final class FontAlignmentTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    FontAlignmentTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Default", -1);
        do__2("Automatic", 0);
        do__2("Top", 1);
        do__2("Center", 2);
        do__2("Bottom", 3);
        do__2("Baseline", 4);
    }
}
