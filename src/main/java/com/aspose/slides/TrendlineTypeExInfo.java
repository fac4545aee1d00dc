package com.aspose.slides;

/**
 * Name table of TrendlineTypeEx: each name and value here matches the constant of the same name in TrendlineTypeEx.
 */
final class TrendlineTypeExInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    TrendlineTypeExInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Exponential", 0);
        do__2("Linear", 1);
        do__2("Logarithmic", 2);
        do__2("MovingAverage", 3);
        do__2("Polynomial", 4);
        do__2("Power", 5);
    }
}
