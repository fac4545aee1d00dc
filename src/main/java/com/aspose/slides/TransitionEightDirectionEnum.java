package com.aspose.slides;

/**
 * Name table of TransitionEightDirectionTypeEx: each name and value here matches the constant of the same name in TransitionEightDirectionTypeEx.
 */
final class TransitionEightDirectionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TransitionEightDirectionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("LeftDown", 0);
        do__2("LeftUp", 1);
        do__2("RightDown", 2);
        do__2("RightUp", 3);
        do__2("Left", 4);
        do__2("Up", 5);
        do__2("Down", 6);
        do__2("Right", 7);
    }
}
