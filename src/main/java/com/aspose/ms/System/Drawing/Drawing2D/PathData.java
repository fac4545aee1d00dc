package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.ExtendedGeneralPath;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * The points of a path and their point types (PathPointType values, with the close and marker
 * bits).
 */
public final class PathData implements ICloneable
{
	private PointF[] _points;
	private byte[] _types;

	public PathData()
	{
		_points = new PointF[0];
		_types = new byte[0];
	}

	/**
	 * Reads the points and types of a shape; quadratic segments come out as cubic Beziers.
	 */
	public PathData(Shape shape)
	{
		ExtendedGeneralPath path;
		if (shape instanceof ExtendedGeneralPath)
			path = (ExtendedGeneralPath) shape;
		else if (shape instanceof GeneralPath)
			path = new ExtendedGeneralPath((GeneralPath) shape);
		else
			path = new ExtendedGeneralPath(shape);
		_types = path.getTypes();
		float[] coords = path.getCoords();
		_points = new PointF[coords.length / 2];
		for (int i = 0; i < _points.length; i++)
		{
			_points[i] = new PointF(coords[2 * i], coords[2 * i + 1]);
		}
	}

	public PointF[] getPoints()
	{
		return _points;
	}

	public byte[] getTypes()
	{
		return _types;
	}

	public Object deepClone()
	{
		PathData copy = new PathData();
		copy._points = new PointF[_points.length];
		for (int i = 0; i < _points.length; i++)
		{
			copy._points[i] = _points[i] == null ? null : _points[i].Clone();
		}
		copy._types = _types.clone();
		return copy;
	}
}
