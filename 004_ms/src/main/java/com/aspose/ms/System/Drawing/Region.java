package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.core.System.Drawing.Drawing2D.GraphicsPathConverter;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * An area of the drawing surface, kept as an AWT {@link Area}. The infinite region is the square
 * from -4194304 to 4194304 on both axes.
 */
public final class Region implements IDisposable
{
	private static final int INFINITE_MIN = -4194304;
	private static final int INFINITE_SIZE = 8388608;

	private Area _area;

	public Region()
	{
		_area = createInfinite();
	}

	public Region(RectangleF rect)
	{
		_area = new Area(RectangleF.toJava(rect));
	}

	public Region(Rectangle rect)
	{
		_area = new Area(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
	}

	public Region(GraphicsPath path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		_area = pathArea(path);
	}

	private Region(Area area)
	{
		_area = area;
	}

	private static Area createInfinite()
	{
		return new Area(new Rectangle2D.Float(INFINITE_MIN, INFINITE_MIN, INFINITE_SIZE, INFINITE_SIZE));
	}

	private static Area pathArea(GraphicsPath path)
	{
		return new Area(GraphicsPathConverter.tryExtendedToNative(path.getNativeObject()));
	}

	/**
	 * The region's area itself (not a copy).
	 */
	public Area getNativeObject()
	{
		return _area;
	}

	public static Region fromJava(Shape shape)
	{
		return new Region(new Area(shape));
	}

	public Region deepClone()
	{
		return new Region((Area) _area.clone());
	}

	public void dispose()
	{
	}

	public void makeInfinite()
	{
		_area = createInfinite();
	}

	public void makeEmpty()
	{
		_area = new Area();
	}

	public boolean isInfinite()
	{
		return _area.equals(createInfinite());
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
		return _area.isEmpty();
	}

	/**
	 * Bounds in the region's own coordinates, rounded out to whole pixels.
	 */
	public java.awt.Rectangle getBounds()
	{
		return _area.getBounds();
	}

	public RectangleF getBounds(Graphics g)
	{
		if (g == null)
		{
			throw new ArgumentNullException("g");
		}
		Rectangle2D b = _area.getBounds2D();
		return new RectangleF((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
	}

	public void intersect(Region region)
	{
		_area.intersect(checkRegion(region)._area);
	}

	public void intersect(RectangleF rect)
	{
		_area.intersect(new Area(RectangleF.toJava(rect)));
	}

	public void intersect(Rectangle rect)
	{
		intersect(new Region(rect));
	}

	public void intersect(GraphicsPath path)
	{
		_area.intersect(pathArea(checkPath(path)));
	}

	public void union(Region region)
	{
		_area.add(checkRegion(region)._area);
	}

	public void union(RectangleF rect)
	{
		_area.add(new Area(RectangleF.toJava(rect)));
	}

	public void union(Rectangle rect)
	{
		union(new Region(rect));
	}

	public void union(GraphicsPath path)
	{
		_area.add(pathArea(checkPath(path)));
	}

	public void xor(Region region)
	{
		_area.exclusiveOr(checkRegion(region)._area);
	}

	public void xor(RectangleF rect)
	{
		_area.exclusiveOr(new Area(RectangleF.toJava(rect)));
	}

	public void xor(Rectangle rect)
	{
		xor(new Region(rect));
	}

	public void xor(GraphicsPath path)
	{
		_area.exclusiveOr(pathArea(checkPath(path)));
	}

	/**
	 * Removes the given area from this region.
	 */
	public void exclude(Region region)
	{
		_area.subtract(checkRegion(region)._area);
	}

	public void exclude(RectangleF rect)
	{
		_area.subtract(new Area(RectangleF.toJava(rect)));
	}

	public void exclude(Rectangle rect)
	{
		exclude(new Region(rect));
	}

	public void exclude(GraphicsPath path)
	{
		_area.subtract(pathArea(checkPath(path)));
	}

	/**
	 * Becomes the part of the given area that is outside this region.
	 */
	public void complement(Region region)
	{
		Area result = (Area) checkRegion(region)._area.clone();
		result.subtract(_area);
		_area = result;
	}

	public void complement(RectangleF rect)
	{
		complement(new Region(rect));
	}

	public void complement(Rectangle rect)
	{
		complement(new Region(rect));
	}

	public void complement(GraphicsPath path)
	{
		complement(new Region(checkPath(path)));
	}

	public void translate(float dx, float dy)
	{
		if (!isInfinite())
		{
			_area.transform(AffineTransform.getTranslateInstance(dx, dy));
		}
	}

	public void translate(int dx, int dy)
	{
		translate((float) dx, (float) dy);
	}

	public void transform(Matrix matrix)
	{
		if (matrix == null)
		{
			throw new ArgumentNullException("matrix");
		}
		if (!isInfinite())
		{
			_area.transform(matrix.getNativeObject());
		}
	}

	public boolean isVisible(float x, float y)
	{
		return _area.contains(x, y);
	}

	public boolean isVisible(PointF point)
	{
		return _area.contains(point.getX(), point.getY());
	}

	public boolean isVisible(Point point)
	{
		return _area.contains(point.getX(), point.getY());
	}

	public boolean isVisible(RectangleF rect)
	{
		return _area.intersects(RectangleF.toJava(rect));
	}

	public boolean isVisible(float x, float y, Graphics g)
	{
		return isVisible(x, y);
	}

	public boolean equals(Region region, Graphics g)
	{
		if (g == null)
		{
			throw new ArgumentNullException("g");
		}
		return _area.equals(checkRegion(region)._area);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Region && _area.equals(((Region) obj)._area);
	}

	@Override
	public int hashCode()
	{
		return _area.getBounds().hashCode();
	}

	public static boolean op_Equality(Region r1, Region r2)
	{
		if (r1 == null || r2 == null)
		{
			return r1 == r2;
		}
		return r1._area.equals(r2._area);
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
