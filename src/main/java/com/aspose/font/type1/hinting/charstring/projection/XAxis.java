/*
 * Projects onto and moves along the horizontal axis: project ignores y, and move shifts only x by
 * the distance and marks x touched.
 */
package com.aspose.font.type1.hinting.charstring.projection;

import com.aspose.font.type1.convert.PointSet;

/**
 * The x axis.
 */
public class XAxis extends Axis
{
    @Override
    public double project(double x, double y)
    {
        return x;
    }

    @Override
    public void move(PointSet points, int point, double distance)
    {
        points.x[point] += distance;
        points.touchedX[point] = true;
    }
}
