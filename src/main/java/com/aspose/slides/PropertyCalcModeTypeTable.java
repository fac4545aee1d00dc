package com.aspose.slides;

/**
 * Name table of PropertyCalcModeTypeEx: each name and value here matches the constant of the same name in PropertyCalcModeTypeEx.
 */
final class PropertyCalcModeTypeTable extends com.aspose.ms.System.Enum.SimpleEnum {
    PropertyCalcModeTypeTable(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Discrete", 0);
        do__2("Linear", 1);
        do__2("Formula", 2);
    }
}
