/*
 * Declares the corner directions LeftDown, LeftUp, RightDown and RightUp as int constants 0 to 3
 * on a class that cannot be instantiated, and registers the class with Integer as value type
 * through cdx.
 */
package com.aspose.slides;

/** 
 <p>Which corner of the slide the Slide Corner Change transition moves towards.</p>
*/
public final class TransitionCornerDirectionTypeEx extends com.aspose.ms.System.Enum {
    private TransitionCornerDirectionTypeEx() {
    }

    public static final int LeftDown = 0;
    public static final int LeftUp = 1;
    public static final int RightDown = 2;
    public static final int RightUp = 3;
    static {
        enumType = TransitionCornerDirectionTypeEx.class;
        integerType = Integer.class;
        com.aspose.ms.System.Enum.register(new cdx(TransitionCornerDirectionTypeEx.class, Integer.class));
    }

    static Class enumType;
    static Class integerType;
}
