package com.aspose.slides;

/**
 * Name table of LinkJumpType: each name and value here matches the constant of the same name in LinkJumpType.
 */
final class LinkJumpTypeEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    LinkJumpTypeEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NoJump", 0);
        do__2("NextSlide", 1);
        do__2("PreviousSlide", 2);
        do__2("FirstSlide", 3);
        do__2("LastSlide", 4);
        do__2("LastSlideViewed", 5);
        do__2("EndShow", 6);
    }
}
