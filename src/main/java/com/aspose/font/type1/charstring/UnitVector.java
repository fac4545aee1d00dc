package com.aspose.font.type1.charstring;

/**
 * A direction (projection, dual projection or freedom vector) kept at unit length.
 */
public class UnitVector
{
    public double x;
    public double y;

    public UnitVector(double x, double y)
    {
        set(x, y);
    }

    public void set(double x, double y)
    {
        double length = Math.sqrt(x * x + y * y);
        this.x = length == 0 ? 0 : x / length;
        this.y = length == 0 ? 0 : y / length;
    }
}
