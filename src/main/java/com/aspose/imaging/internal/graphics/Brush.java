package com.aspose.imaging.internal.graphics;

/**
 * A brush of the graphics model. Its type code tells the serializers which kind it is: 0 solid, 1 hatch,
 * 2 texture, 3 linear gradient, 4 path gradient.
 */
public abstract class Brush {
    public abstract int getBrushType();
}
