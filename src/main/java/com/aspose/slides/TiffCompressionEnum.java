package com.aspose.slides;

/**
 * Name table of TiffCompressionTypes: each name and value here matches the constant of the same name in TiffCompressionTypes.
 */
final class TiffCompressionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TiffCompressionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Default", 0);
        do__2("None", 1);
        do__2("CCITT3", 2);
        do__2("CCITT4", 3);
        do__2("LZW", 4);
        do__2("RLE", 5);
    }
}
