/*
 * Mutable point implementing TextPainter: translate shifts x and y in place, and copy returns a
 * new point with the same coordinates.
 */
package com.aspose.bitstream;

public class PointPair implements TextPainter
{
    public double getX()
    { return x; }
    public void setX(double value)
    { x = value; }
    public double getY()
    { return y; }
    public void setY(double value)
    { y = value; }
    public PainterTag getTag()
    { return tag; }
    public void setTag(PainterTag value)
    { tag = value; }

    private double x;
    private double y;
    private PainterTag tag;

    public PointPair(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * The copy's tag is left unset; only x and y carry over.
     */
    public TextPainter copy()
    {
        return new PointPair(x, y);
    }

    public void translate(double dx, double dy)
    {
        x += dx;
        y += dy;
    }
}
