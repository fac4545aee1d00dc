package com.aspose.slides;

/**
 * Name table of TrendlineType: each name and value here matches the constant of the same name in TrendlineType.
 */
final class cew extends com.aspose.ms.System.Enum.SimpleEnum {
    cew(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("EXPONENTIAL", 0);
        do__2("LINEAR", 1);
        do__2("LOGARITHMIC", 2);
        do__2("MOVING_AVERAGE", 3);
        do__2("POLYNOMIAL", 4);
        do__2("POWER", 5);
    }
}
