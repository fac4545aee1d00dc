package com.aspose.slides;

/**
 * Name table of TileFlipEx: each name and value here matches the constant of the same name in TileFlipEx.
 */
final class TileFlipEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TileFlipEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("NoFlip", 0);
        do__2("FlipX", 1);
        do__2("FlipY", 2);
        do__2("FlipBoth", 3);
    }
}
