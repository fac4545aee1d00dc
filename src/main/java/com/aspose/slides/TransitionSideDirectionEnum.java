package com.aspose.slides;

/**
 * Name table of TransitionSideDirectionTypeEx: each name and value here matches the constant of the same name in TransitionSideDirectionTypeEx.
 */
final class TransitionSideDirectionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TransitionSideDirectionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Down", 2);
        do__2("Left", 0);
        do__2("Right", 3);
        do__2("Up", 1);
    }
}
