/*
 * Holds a mutable pair of ScaledValue coordinates, and each new pair starts with its own
 * ScaledValue(0.0) for both x and y.
 */
package com.aspose.imaging.internal.strokes;

public class PointPair
{
    private com.aspose.slides.console.callout.console.chars.ScaledValue x = new com.aspose.slides.console.callout.console.chars.ScaledValue(0.0);
    private com.aspose.slides.console.callout.console.chars.ScaledValue y = new com.aspose.slides.console.callout.console.chars.ScaledValue(0.0);

    public com.aspose.slides.console.callout.console.chars.ScaledValue getX()
    {
        return x;
    }

    public void setX(com.aspose.slides.console.callout.console.chars.ScaledValue value)
    {
        x = value;
    }

    public com.aspose.slides.console.callout.console.chars.ScaledValue getY()
    {
        return y;
    }

    public void setY(com.aspose.slides.console.callout.console.chars.ScaledValue value)
    {
        y = value;
    }

    /**
     * The copy is shallow: the new pair refers to the same ScaledValue objects, so replacing a
     * coordinate through setX or setY affects only one pair, while the coordinate objects stay
     * shared.
     */
    public PointPair copy()
    {
        PointPair result = new PointPair();
        result.setY(getY());
        result.setX(getX());
        return result;
    }
}
