package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.signature;

/**
 * Name table of SignatureFlags: each name and value here matches the constant of the same name in SignatureFlags.
 */
final class SignatureFlagsEnum extends com.aspose.ms.System.Enum.FlaggedEnum {
    SignatureFlagsEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("MODE_0", 0);
        do__2("MODE_1", 1);
        do__2("MODE_2", 2);
        do__2("MODE_3", 3);
        do__2("MODE_4", 4);
    }
}
