package com.aspose.slides;

/**
 * Name table of RelationshipType: each name and value here matches the constant of the same name in RelationshipType.
 */
final class pg extends com.aspose.ms.System.Enum.SimpleEnum {
    pg(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("PAR_OF", 0);
        do__2("PRES_OF", 1);
        do__2("PRES_PAR_OF", 2);
        do__2("UNKNOWN_RELATIONSHIP", 3);
    }
}
