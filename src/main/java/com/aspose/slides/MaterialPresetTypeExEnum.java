package com.aspose.slides;

/**
 * Name table of MaterialPresetTypeEx: each name and value here matches the constant of the same name in MaterialPresetTypeEx.
 */
final class MaterialPresetTypeExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    MaterialPresetTypeExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("Clear", 0);
        do__2("DkEdge", 1);
        do__2("Flat", 2);
        do__2("LegacyMatte", 3);
        do__2("LegacyMetal", 4);
        do__2("LegacyPlastic", 5);
        do__2("LegacyWireframe", 6);
        do__2("Matte", 7);
        do__2("Metal", 8);
        do__2("Plastic", 9);
        do__2("Powder", 10);
        do__2("SoftEdge", 11);
        do__2("Softmetal", 12);
        do__2("TranslucentPowder", 13);
        do__2("WarmMatte", 14);
    }
}
