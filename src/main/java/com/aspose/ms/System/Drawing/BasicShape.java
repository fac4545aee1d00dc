/*
 * Wraps a java.awt Shape and forwards every Shape query to it unchanged. A subclass supplies the
 * wrapped shape and watches hasNativeChanged to learn when setShape has swapped it.
 */
package com.aspose.ms.System.Drawing;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A java.awt {@link Shape} that hands every query to the shape it wraps. hasNativeChanged tells a
 * subclass that the wrapped shape was changed since it last read it.
 */
public abstract class BasicShape implements Shape
{
	private Shape _shape;
	protected boolean hasNativeChanged;

	protected BasicShape(Shape shape)
	{
		// The constructor stores the shape without raising the flag. A null shape is accepted
		// here, but every later query then throws NullPointerException.
		_shape = shape;
	}

	protected Shape getShape()
	{
		return _shape;
	}

	public void setShape(Shape shape)
	{
		// This class never clears the flag; resetting it after reading the new shape is left to
		// subclasses.
		_shape = shape;
		hasNativeChanged = true;
	}

	public Rectangle getBounds()
	{
		// Nothing is cached, so each query reads the current wrapped shape and follows setShape at
		// once.
		return _shape.getBounds();
	}

	public Rectangle2D getBounds2D()
	{
		return _shape.getBounds2D();
	}

	public boolean contains(double x, double y)
	{
		return _shape.contains(x, y);
	}

	public boolean contains(Point2D p)
	{
		return _shape.contains(p);
	}

	public boolean intersects(double x, double y, double w, double h)
	{
		return _shape.intersects(x, y, w, h);
	}

	public boolean intersects(Rectangle2D r)
	{
		return _shape.intersects(r);
	}

	public boolean contains(double x, double y, double w, double h)
	{
		return _shape.contains(x, y, w, h);
	}

	public boolean contains(Rectangle2D r)
	{
		return _shape.contains(r);
	}

	public PathIterator getPathIterator(AffineTransform at)
	{
		return _shape.getPathIterator(at);
	}

	public PathIterator getPathIterator(AffineTransform at, double flatness)
	{
		return _shape.getPathIterator(at, flatness);
	}
}
