package com.aspose.slides;

/** 
 <p>Determines how a background image is flipped, and is reflected in the x- and y-coordinates of the image.</p>
*/
public final class TileFlipEx extends com.aspose.ms.System.Enum {
    private TileFlipEx() {
    }

    /**
     * NotDefined sits at -1, which keeps 0 to 3 for the real flips. FlipBoth (3) equals FlipX |
     * FlipY numerically.
     */
    public static final int NotDefined = -1;
    public static final int NoFlip = 0;
    public static final int FlipX = 1;
    public static final int FlipY = 2;
    public static final int FlipBoth = 3;
    static {
        enumType = TileFlipEx.class;
        integerType = Integer.class;
        com.aspose.ms.System.Enum.register(new bzs(TileFlipEx.class, Integer.class));
    }

    static Class enumType;
    static Class integerType;
}
