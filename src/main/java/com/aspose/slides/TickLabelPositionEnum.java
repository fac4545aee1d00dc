package com.aspose.slides;

/**
 * Name table of TickLabelPositionType: each name and value here matches the constant of the same name in TickLabelPositionType.
 */
final class TickLabelPositionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TickLabelPositionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("High", 0);
        do__2("Low", 1);
        do__2("NextTo", 2);
        do__2("None", 3);
    }
}
