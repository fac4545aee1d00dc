/*
 * A mutable set of points on the plane, stored as a java.awt.geom.Area in the BasicShape base and
 * reached through area(). Constructors turn a rectangle, a path or the fixed infinite square into
 * an Area; union, intersect, xor and exclude change that Area in place, while complement builds a
 * new one and swaps it in. Infiniteness is a geometric match against a freshly built square, which
 * is why translate and transform leave an infinite region alone. The Graphics arguments are only
 * checked for null.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.core.System.Drawing.Drawing2D.GraphicsPathConverter;

import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * An area of the drawing surface, kept as an AWT {@link Area} (and usable as a java.awt Shape).
 * The infinite region is the square from -4194304 to 4194304 on both axes.
 */
public final class Region extends BasicShape implements IDisposable
{
	/**
	 * INFINITE_MIN plus INFINITE_SIZE is 4194304, the far edge; both feed createInfinite, which
	 * isInfinite compares against.
	 */
	private static final int INFINITE_MIN = -4194304;
	private static final int INFINITE_SIZE = 8388608;

	public Region()
	{
		super(createInfinite());
	}

	public Region(RectangleF rect)
	{
		super(new Area(RectangleF.toJava(rect)));
	}

	public Region(Rectangle rect)
	{
		super(new Area(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())));
	}

	public Region(GraphicsPath path)
	{
		super(pathArea(checkPath(path)));
	}

	private Region(Area area)
	{
		super(area);
	}

	private Area area()
	{
		// The cast holds because every constructor and setShape call in this class stores an Area.
		return (Area) getShape();
	}

	private static Area createInfinite()
	{
		return new Area(new Rectangle2D.Float(INFINITE_MIN, INFINITE_MIN, INFINITE_SIZE, INFINITE_SIZE));
	}

	private static Area pathArea(GraphicsPath path)
	{
		// Wrapping the converted shape in an Area closes any open subpath, so an unclosed path
		// still encloses an area.
		return new Area(GraphicsPathConverter.tryExtendedToNative(path.getNativeObject()));
	}

	/**
	 * The region's area itself (not a copy).
	 */
	public Area getNativeObject()
	{
		return area();
	}

	public Region deepClone()
	{
		// Area.clone gives an independent copy, so later operations on either region leave the
		// other alone.
		return new Region((Area) area().clone());
	}

	public void dispose()
	{
	}

	public void makeEmpty()
	{
		setShape(new Area());
	}

	public boolean isInfinite()
	{
		// The comparison is geometric: a region intersected with anything smaller stops being
		// infinite, and one rebuilt to cover exactly the square counts as infinite again.
		return area().equals(createInfinite());
	}

	public boolean isInfinite(Graphics g)
	{
		if (g == null)
		{
			throw new ArgumentNullException("g");
		}
		return isInfinite();
	}

	public boolean isEmpty(Graphics g)
	{
		if (g == null)
		{
			throw new ArgumentNullException("g");
		}
		return area().isEmpty();
	}

	public RectangleF getBounds(Graphics g)
	{
		if (g == null)
		{
			throw new ArgumentNullException("g");
		}
		Rectangle2D b = area().getBounds2D();
		return new RectangleF((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
	}

	public void intersect(Region region)
	{
		area().intersect(checkRegion(region).area());
	}

	public void intersect(RectangleF rect)
	{
		area().intersect(new Area(RectangleF.toJava(rect)));
	}

	public void intersect(GraphicsPath path)
	{
		area().intersect(pathArea(checkPath(path)));
	}

	public void union(Region region)
	{
		area().add(checkRegion(region).area());
	}

	public void union(RectangleF rect)
	{
		area().add(new Area(RectangleF.toJava(rect)));
	}

	public void union(Rectangle rect)
	{
		union(new Region(rect));
	}

	public void union(GraphicsPath path)
	{
		area().add(pathArea(checkPath(path)));
	}

	public void xor(Region region)
	{
		area().exclusiveOr(checkRegion(region).area());
	}

	public void xor(RectangleF rect)
	{
		area().exclusiveOr(new Area(RectangleF.toJava(rect)));
	}

	public void xor(GraphicsPath path)
	{
		area().exclusiveOr(pathArea(checkPath(path)));
	}

	/**
	 * Removes the given area from this region.
	 */
	public void exclude(Region region)
	{
		area().subtract(checkRegion(region).area());
	}

	public void exclude(RectangleF rect)
	{
		area().subtract(new Area(RectangleF.toJava(rect)));
	}

	public void exclude(Rectangle rect)
	{
		exclude(new Region(rect));
	}

	public void exclude(GraphicsPath path)
	{
		area().subtract(pathArea(checkPath(path)));
	}

	/**
	 * Becomes the part of the given area that is outside this region.
	 */
	public void complement(Region region)
	{
		// The argument's area is cloned so that region stays unchanged. With this (0, 0, 10, 10)
		// and region (5, 0, 10, 10), the result is the strip (10, 0, 5, 10).
		Area result = (Area) checkRegion(region).area().clone();
		result.subtract(area());
		setShape(result);
	}

	public void complement(RectangleF rect)
	{
		complement(new Region(rect));
	}

	public void complement(GraphicsPath path)
	{
		complement(new Region(checkPath(path)));
	}

	public void translate(float dx, float dy)
	{
		// Moving the infinite square would make isInfinite false, so an infinite region is left in
		// place.
		if (!isInfinite())
		{
			area().transform(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy));
		}
	}

	public void transform(Matrix matrix)
	{
		if (matrix == null)
		{
			throw new ArgumentNullException("matrix");
		}
		if (!isInfinite())
		{
			area().transform(matrix.getNativeObject());
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Region && area().equals(((Region) obj).area());
	}

	@Override
	public int hashCode()
	{
		// Equal areas have equal integer bounds, so this agrees with equals; different shapes with
		// the same bounds share a hash.
		return area().getBounds().hashCode();
	}

	public static boolean op_Equality(Region r1, Region r2)
	{
		// Two nulls are equal and a single null is unequal; otherwise the geometry is compared as
		// in equals.
		if (r1 == null || r2 == null)
		{
			return r1 == r2;
		}
		return r1.area().equals(r2.area());
	}

	private static Region checkRegion(Region region)
	{
		if (region == null)
		{
			throw new ArgumentNullException("region");
		}
		return region;
	}

	private static GraphicsPath checkPath(GraphicsPath path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		return path;
	}
}
