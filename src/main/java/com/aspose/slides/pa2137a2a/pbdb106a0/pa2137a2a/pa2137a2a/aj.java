package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

/**
 * Name table of ai: each name and value here matches the constant of the same name in ai.
 */
final class aj extends com.aspose.ms.System.Enum.SimpleEnum {
    aj(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_1", 1);
        do__2("VALUE_3", 3);
        do__2("VALUE_4", 4);
        do__2("VALUE_2", 2);
    }
}
