/*
 * Builds a simple enumeration of slide action kinds by passing each name with its long value to
 * do__2 inside the constructor, so every instance carries the same sixteen entries.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class ahw extends SimpleEnum
{
    ahw(final Class class1, final Class class2) {
        super(class1, class2);
        // Unknown takes -1, the only negative value; the rest run from 0 to 14 without gaps.
        this.do__2("Unknown", -1L);
        this.do__2("NoAction", 0L);
        this.do__2("Hyperlink", 1L);
        this.do__2("JumpFirstSlide", 2L);
        this.do__2("JumpPreviousSlide", 3L);
        this.do__2("JumpNextSlide", 4L);
        this.do__2("JumpLastSlide", 5L);
        this.do__2("JumpEndShow", 6L);
        this.do__2("JumpLastViewedSlide", 7L);
        this.do__2("JumpSpecificSlide", 8L);
        this.do__2("StartCustomSlideShow", 9L);
        this.do__2("OpenFile", 10L);
        this.do__2("OpenPresentation", 11L);
        this.do__2("StartStopMedia", 12L);
        this.do__2("StartMacro", 13L);
        this.do__2("StartProgram", 14L);
    }
}
