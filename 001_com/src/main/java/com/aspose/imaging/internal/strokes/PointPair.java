package com.aspose.imaging.internal.strokes;

public class PointPair
{
    /**
     * Both coordinates start at zero until set.
     */
    private com.aspose.imaging.internal.units.UnitValue x = new com.aspose.imaging.internal.units.UnitValue(0.0);
    private com.aspose.imaging.internal.units.UnitValue y = new com.aspose.imaging.internal.units.UnitValue(0.0);

    public com.aspose.imaging.internal.units.UnitValue getX()
    {
        return x;
    }

    public void setX(com.aspose.imaging.internal.units.UnitValue value)
    {
        x = value;
    }

    public com.aspose.imaging.internal.units.UnitValue getY()
    {
        return y;
    }

    public void setY(com.aspose.imaging.internal.units.UnitValue value)
    {
        y = value;
    }

    /**
     * The copy holds the same UnitValue objects as this pair. Changing a value in place shows in
     * both, but replacing one through a setter does not.
     */
    public PointPair copy()
    {
        PointPair result = new PointPair();
        result.setY(getY());
        result.setX(getX());
        return result;
    }
}
