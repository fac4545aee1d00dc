/*
 * Projects a point onto a direction given by a unit vector, as a dot product, and moves points
 * along that vector. A point is marked touched on x or y only where the vector's component on that
 * axis is nonzero.
 */
package com.aspose.font.type1.hinting.charstring.projection;

import com.aspose.font.type1.charstring.UnitVector;
import com.aspose.font.type1.convert.PointSet;

/**
 * A direction given by a unit vector.
 */
public class VectorAxis extends Axis
{
    private final double x;
    private final double y;

    public VectorAxis(UnitVector vector)
    {
        x = vector.x;
        y = vector.y;
    }

    @Override
    public double project(double px, double py)
    {
        return px * x + py * y;
    }

    @Override
    public void move(PointSet points, int point, double distance)
    {
        points.x[point] += distance * x;
        points.y[point] += distance * y;
        // A vertical vector (0, 1) leaves x unchanged, so only touchedY is set; a diagonal one
        // sets both.
        if (x != 0)
            points.touchedX[point] = true;
        if (y != 0)
            points.touchedY[point] = true;
    }
}
