/*
 * Builds the name table of a SimpleEnum: the constructor hands its enum and value classes to the
 * base constructor, then calls addValue once per name, giving sixteen action names long values in
 * ascending order.
 */
package com.aspose.slides;

final class ShapeActionTypeEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    ShapeActionTypeEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Values run from -1 to 14 with no gaps. Unknown sits at -1, below NoAction at 0.
        this.addValue("Unknown", -1L);
        this.addValue("NoAction", 0L);
        this.addValue("Hyperlink", 1L);
        this.addValue("JumpFirstSlide", 2L);
        this.addValue("JumpPreviousSlide", 3L);
        this.addValue("JumpNextSlide", 4L);
        this.addValue("JumpLastSlide", 5L);
        this.addValue("JumpEndShow", 6L);
        this.addValue("JumpLastViewedSlide", 7L);
        this.addValue("JumpSpecificSlide", 8L);
        this.addValue("StartCustomSlideShow", 9L);
        this.addValue("OpenFile", 10L);
        this.addValue("OpenPresentation", 11L);
        this.addValue("StartStopMedia", 12L);
        this.addValue("StartMacro", 13L);
        // StartProgram at 14 closes the table; a new action appended after it with 15 keeps the
        // run free of gaps.
        this.addValue("StartProgram", 14L);
    }
}
