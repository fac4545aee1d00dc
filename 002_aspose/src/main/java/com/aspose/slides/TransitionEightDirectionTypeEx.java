/*
 * Declares eight direction int constants on a class that cannot be instantiated: the four corners
 * as 0 to 3, with the same order and values as the corner type, then Left, Up, Down and Right as 4
 * to 7. The class registers itself through cdz with Integer as value type.
 */
package com.aspose.slides;

/** 
 <p>The direction from or to which the slide transition will occur.</p>
*/
public final class TransitionEightDirectionTypeEx extends com.aspose.ms.System.Enum {
    private TransitionEightDirectionTypeEx() {
    }

    public static final int LeftDown = 0;
    public static final int LeftUp = 1;
    public static final int RightDown = 2;
    public static final int RightUp = 3;
    public static final int Left = 4;
    public static final int Up = 5;
    public static final int Down = 6;
    public static final int Right = 7;
    static {
        enumType = TransitionEightDirectionTypeEx.class;
        integerType = Integer.class;
        com.aspose.ms.System.Enum.register(new cdz(TransitionEightDirectionTypeEx.class, Integer.class));
    }

    static Class enumType;
    static Class integerType;
}
