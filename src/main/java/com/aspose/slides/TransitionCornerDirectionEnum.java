package com.aspose.slides;

/**
 * Name table of TransitionCornerDirectionTypeEx: each name and value here matches the constant of the same name in TransitionCornerDirectionTypeEx.
 */
final class TransitionCornerDirectionEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TransitionCornerDirectionEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("LeftDown", 0);
        do__2("LeftUp", 1);
        do__2("RightDown", 2);
        do__2("RightUp", 3);
    }
}
