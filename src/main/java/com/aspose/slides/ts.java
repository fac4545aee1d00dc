package com.aspose.slides;

/**
 * Name table of DrawingControlDecision: each name and value here matches the constant of the same name in DrawingControlDecision.
 */
final class ts extends com.aspose.ms.System.Enum.SimpleEnum {
    ts(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("DrawAskAboutChildren", 0);
        do__2("Draw", 1);
        do__2("IgnoreAskAboutChildren", 2);
        do__2("Ignore", 3);
    }
}
