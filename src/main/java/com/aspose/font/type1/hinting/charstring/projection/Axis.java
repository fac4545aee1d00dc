package com.aspose.font.type1.hinting.charstring.projection;

import com.aspose.font.type1.convert.PointSet;

/**
 * Measures a distance along a direction (project) and moves a point along one (move), marking it
 * touched on the axes it moves on.
 */
public abstract class Axis
{
    public abstract double project(double x, double y);

    public abstract void move(PointSet points, int point, double distance);
}
