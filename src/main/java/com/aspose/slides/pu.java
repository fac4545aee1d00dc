package com.aspose.slides;

/**
 * Name table of PointType: each name and value here matches the constant of the same name in PointType.
 */
final class pu extends com.aspose.ms.System.Enum.SimpleEnum {
    pu(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ALL", 0);
        do__2("ASST", 1);
        do__2("DOC", 2);
        do__2("NODE", 3);
        do__2("NON_ASST", 4);
        do__2("NON_NORM", 5);
        do__2("NORM", 6);
        do__2("PAR_TRANS", 7);
        do__2("PRES", 8);
        do__2("SIB_TRANS", 9);
    }
}
