/*
 * Combines an array of shapes into one Shape. Its bounds are the union of the parts' bounding
 * boxes, and its path comes from a CompoundPathIterator over this shape. Each contains or
 * intersects call builds a new java.awt.geom.Area from that joint path, so every hit test costs a
 * full area computation. An empty array gives empty bounds at the origin.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Several shapes seen as one: its path is the paths of the parts one after the other.
 */
final class CompoundShape implements Shape
{
    final Shape[] shapes;

    CompoundShape(Shape[] shapes)
    {
        this.shapes = shapes;
    }

    public Rectangle getBounds()
    {
        return getBounds2D().getBounds();
    }

    public Rectangle2D getBounds2D()
    {
        Rectangle2D result = null;
        for (Shape shape : shapes)
        {
            Rectangle2D r = shape.getBounds2D();
            if (result == null)
            {
                // Cloned so that add() below widens a copy, not the first part's own rectangle.
                result = (Rectangle2D) r.clone();
            }
            else
            {
                result.add(r);
            }
        }
        // With no parts the result is an empty rectangle at 0,0 rather than null.
        return result == null ? new Rectangle2D.Float() : result;
    }

    public boolean contains(double x, double y)
    {
        return new Area(this).contains(x, y);
    }

    public boolean contains(Point2D p)
    {
        return contains(p.getX(), p.getY());
    }

    public boolean intersects(double x, double y, double w, double h)
    {
        return new Area(this).intersects(x, y, w, h);
    }

    public boolean intersects(Rectangle2D r)
    {
        return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public boolean contains(double x, double y, double w, double h)
    {
        return new Area(this).contains(x, y, w, h);
    }

    public boolean contains(Rectangle2D r)
    {
        return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public PathIterator getPathIterator(AffineTransform at)
    {
        return new CompoundPathIterator(this, at);
    }

    public PathIterator getPathIterator(AffineTransform at, double flatness)
    {
        // Flattening wraps the full compound iterator, so curves in any part come out as line
        // segments within the given flatness.
        return new java.awt.geom.FlatteningPathIterator(getPathIterator(at), flatness);
    }
}
