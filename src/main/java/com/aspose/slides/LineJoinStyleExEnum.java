package com.aspose.slides;

/**
 * Name table of LineJoinStyleEx: each name and value here matches the constant of the same name in LineJoinStyleEx.
 */
final class LineJoinStyleExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    LineJoinStyleExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Round", 0);
        do__2("Bevel", 1);
        do__2("Miter", 2);
    }
}
