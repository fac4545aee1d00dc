package com.aspose.ms.core.System.Drawing.awt.geom;

import java.awt.geom.Ellipse2D;

/**
 * An ellipse given by its bounding box in float coordinates; its path is four cubic Bezier arcs.
 */
public class Ellipse extends Ellipse2D.Float
{
    private static final long serialVersionUID = 1L;

    public Ellipse(float x, float y, float width, float height)
    {
        super(x, y, width, height);
    }
}
