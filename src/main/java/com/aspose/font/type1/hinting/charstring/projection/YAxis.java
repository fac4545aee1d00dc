/*
 * Projects onto and moves along the vertical axis: project ignores x, and move shifts only y by
 * the distance and marks y touched.
 */
package com.aspose.font.type1.hinting.charstring.projection;

import com.aspose.font.type1.convert.PointSet;

/**
 * The y axis.
 */
public class YAxis extends Axis
{
    @Override
    public double project(double x, double y)
    {
        return y;
    }

    @Override
    public void move(PointSet points, int point, double distance)
    {
        points.y[point] += distance;
        points.touchedY[point] = true;
    }
}
