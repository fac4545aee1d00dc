package com.aspose.slides;

/**
 * Name table of PropertyValueTypeEx: each name and value here matches the constant of the same name in PropertyValueTypeEx.
 */
final class PropertyValueTypeTable extends com.aspose.ms.System.Enum.SimpleEnum {
    PropertyValueTypeTable(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("String", 0);
        do__2("Number", 1);
        do__2("Color", 2);
    }
}
