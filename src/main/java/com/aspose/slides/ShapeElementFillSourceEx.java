package com.aspose.slides;

/**
 * Specifies fill color source for element.
 */
public final class ShapeElementFillSourceEx extends com.aspose.ms.System.Enum {
    /**
     * Element is not filled.
     */
    public static final byte NoFill = 0;
    /**
     * FIll color is taken from Shape.FillFormat.
     */
    public static final byte Shape = 1;
    /**
     * FIll color is taken from parent shape FillFormat and lightened.
     */
    public static final byte Lighten = 2;
    /**
     * FIll color is taken from parent shape FillFormat and lightened less.
     */
    public static final byte LightenLess = 3;
    /**
     * FIll color is taken from parent shape FillFormat and darkened.
     */
    public static final byte Darken = 4;
    /**
     * FIll color is taken from parent shape FillFormat and darkened less.
     */
    public static final byte DarkenLess = 5;
    /**
     * FIll color is taken from ShapeElementEx.
     */
    public static final byte OwnFill = 6;

    static Class ownerClass;

    static Class byteClass;
    static {
        Class tmp = ownerClass;
        if (tmp == null) {
            tmp = (new ShapeElementFillSourceEx[0]).getClass().getComponentType();
            ownerClass = tmp;
        }
        Class tmp2 = byteClass;
        if (tmp2 == null) {
            tmp2 = (new Byte[0]).getClass().getComponentType();
            byteClass = tmp2;
        }
        register(new com.aspose.slides.EnumInfo(tmp, tmp2));
    }

    private ShapeElementFillSourceEx() {
    }
}
