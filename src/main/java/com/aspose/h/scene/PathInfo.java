/*
 * Holds a scene path's figures with the pen, brush, fill mode and transform that style them. The
 * factories build a closed rectangle or one open line. transform moves the figure points
 * themselves, and getBounds reads the raw points without applying the transform field.
 */
package com.aspose.h.scene;

import com.aspose.h.paint.BrushValue;
import com.aspose.h.paint.Matrix2;
import com.aspose.h.paint.PenValue;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of the page scene: figures, a pen and a brush (either may be null), a fill mode (0 even-odd,
 * 1 non-zero) and a transform (null for none).
 */
public class PathInfo extends com.aspose.h.f.SceneNode
{
	private final List<PathBuilder> figures = new ArrayList<PathBuilder>();
	private PenValue pen;
	private BrushValue brush;
	/**
	 * Defaults to 0, so a new path fills even-odd until it is set to 1.
	 */
	private int fillMode;
	private Matrix2 transform;

	public static PathInfo create(RectangleF rect)
	{
		PathInfo path = new PathInfo();
		path.addFigure(PathBuilder.fromRectangle(rect));
		return path;
	}

	public static PathInfo create(PointF from, PointF to)
	{
		// The figure starts at from and holds one line segment to to; it stays open.
		PathInfo path = new PathInfo();
		PathBuilder figure = new PathBuilder();
		figure.addLines(new PointF[] {from, to});
		path.addFigure(figure);
		return path;
	}

	public void addFigure(PathBuilder figure)
	{
		figures.add(figure);
	}

	public List<PathBuilder> getFigures()
	{
		return figures;
	}

	public int getFigureCount()
	{
		return figures.size();
	}

	public PenValue getPen()
	{
		return pen;
	}

	public void setPen(PenValue pen)
	{
		this.pen = pen;
	}

	public BrushValue getBrush()
	{
		return brush;
	}

	public void setBrush(BrushValue brush)
	{
		this.brush = brush;
	}

	public int getFillMode()
	{
		return fillMode;
	}

	public void setFillMode(int fillMode)
	{
		this.fillMode = fillMode;
	}

	public Matrix2 getTransform()
	{
		return transform;
	}

	public void setTransform(Matrix2 transform)
	{
		this.transform = transform;
	}

	/**
	 * Moves every point of every figure by the matrix.
	 */
	public void transform(Matrix2 matrix)
	{
		// Rewrites the gathered point objects in place; the transform field is left as it is.
		for (PathBuilder figure : figures)
			matrix.transformPoints(figure.getAllPoints().toArray(new PointF[0]));
	}

	/**
	 * The bounds of the points (control points included), untransformed.
	 */
	public RectangleF getBounds()
	{
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (PathBuilder figure : figures)
			for (PointF p : figure.getAllPoints())
			{
				minX = Math.min(minX, p.getX());
				minY = Math.min(minY, p.getY());
				maxX = Math.max(maxX, p.getX());
				maxY = Math.max(maxY, p.getY());
			}
		// With no points, min stays above max, which gives an empty rectangle; points (2,5) and
		// (6,1) give x 2, y 1, width 4, height 4.
		return minX > maxX ? new RectangleF() : new RectangleF(minX, minY, maxX - minX, maxY - minY);
	}
}
