package com.aspose.slides.pbdb106a0.p7cce53cf.pbdb106a0.gradient;

/**
 * Name table of BrushKind: each name and value here matches the constant of the same name in BrushKind.
 */
final class BrushKindDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    BrushKindDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("HATCH", 1);
        do__2("LINEAR", 2);
        do__2("RADIAL", 3);
        do__2("SOLID", 0);
    }
}
