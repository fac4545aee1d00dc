package com.aspose.slides;

/**
 * Name table of BulletTypeEx: each name and value here matches the constant of the same name in BulletTypeEx.
 */
final class BulletTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    BulletTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("None", 0);
        do__2("Symbol", 1);
        do__2("Numbered", 2);
        do__2("Picture", 3);
    }
}
