/*
 * Defines int codes for link jump targets and registers a LinkJumpTypeEnum with Enum when the
 * class is initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int codes for jump targets. NoJump is 0, and 1 to 6 name the slide navigation targets.
 */
public final class LinkJumpType extends Enum {
    /**
     * No instances are ever made, so code works with the raw int constants, and only 0 to 6 carry
     * names here.
     */
    private LinkJumpType() {
    }

    public final static int NoJump = 0;
    public final static int NextSlide = 1;
    public final static int PreviousSlide = 2;
    public final static int FirstSlide = 3;
    public final static int LastSlide = 4;
    public final static int LastSlideViewed = 5;
    public final static int EndShow = 6;
    static java.lang.Class valueClass;
    static java.lang.Class enumClass;

    static {
        java.lang.Class enumClass = LinkJumpType.enumClass;
        if (enumClass == null) {
            enumClass = new LinkJumpType[0].getClass().getComponentType();
            LinkJumpType.enumClass = enumClass;
        }
        java.lang.Class valueClass = LinkJumpType.valueClass;
        if (valueClass == null) {
            // Uses Integer.class, matching the int type of every constant in this class.
            valueClass = new Integer[0].getClass().getComponentType();
            LinkJumpType.valueClass = valueClass;
        }
        Enum.register(new LinkJumpTypeEnum(enumClass, valueClass));
    }
}
