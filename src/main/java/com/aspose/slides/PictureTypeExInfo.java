package com.aspose.slides;

/**
 * Name table of PictureTypeEx: each name and value here matches the constant of the same name in PictureTypeEx.
 */
final class PictureTypeExInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    PictureTypeExInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Stack", 0);
        do__2("StackScale", 1);
        do__2("Stretch", 2);
    }
}
