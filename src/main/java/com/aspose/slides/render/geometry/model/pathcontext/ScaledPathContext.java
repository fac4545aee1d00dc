/*
 * Maps path-space coordinates onto a shape of fixed width and height. setPathSize must run before
 * any scaling: it fixes the path extent, derives one scale factor per axis and resets the current
 * point. scale resolves a coordinate in the context's unit, multiplies it by that axis's factor
 * and rounds it; toPathPoint does this for both axes. buildPath swaps the color transform and
 * geometry list on the shared ShapeContext only for the duration of one createPath call.
 * createStrokeStyle builds the stroke from the shape definition and overrides its compound mode
 * when the flag is set.
 */
package com.aspose.slides.render.geometry.model.pathcontext;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.render.drawing.RenderedPath;
import com.aspose.slides.render.drawing.StrokeStyle;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.colortransform.filter.ColorTransform;
import com.aspose.slides.render.geometry.model.shape.ShapeContext;
import com.aspose.slides.render.geometry.TransformBase;
import com.aspose.slides.render.geometry.model.stroke.ShapeDefinition;
import com.aspose.slides.render.geometry.model.units.PathUnit;

public class ScaledPathContext implements PathContext
{
	public ScaledPathContext(double width, double height, ShapeDefinition shapeDefinition, TransformBase transform, ShapeContext shapeContext, PathUnit unit)
	{
		this.width = width;
		this.height = height;
		this.shapeDefinition = shapeDefinition;
		this.transform = transform;
		this.shapeContext = shapeContext;
		this.unit = unit;
	}

	/**
	 * Sets path size, and calculates scale factors.
	 *
	 * @param pathWidth  the path width.
	 * @param pathHeight the path height.
	 */
	public void setPathSize(double pathWidth, double pathHeight)
	{
		// -1 means "use the shape's own size"; e.g. setPathSize(-1, 500) on a 1000 x 800 shape
		// gives pathWidth 1000 and pathHeight 500.
		this.pathWidth = pathWidth == -1 ? width : pathWidth;
		this.pathHeight = pathHeight == -1 ? height : pathHeight;

		// Checked after the -1 substitution, so a non-positive shape size picked up through -1
		// also throws. Rejecting zero here also keeps the divisions below finite.
		if (getPathWidth() <= 0)
			throw new ArgumentOutOfRangeException("pathWidth");
		if (getPathHeight() <= 0)
			throw new ArgumentOutOfRangeException("pathHeight");

		// Example: a 1000 x 800 shape with a 21600 x 21600 path gives scaleX of about 0.0463 and
		// scaleY of about 0.0370.
		scaleX = getWidth() / getPathWidth();
		scaleY = getHeight() / getPathHeight();

		// reset the current point
		setCurrentPoint(PathPoint.EMPTY.copy());
	}

	/**
	 * Maps X and Y from segment coordinates to real shape coordinates.
	 *
	 * @param segment the dedicated segment.
	 * @return mapped PathPoint.
	 */
	public PathPoint toPathPoint(PointSegment segment)
	{
		// Each scaled double is narrowed to float for PathPoint.
		return new PathPoint((float) scale(segment.getX(), true), (float) scale(segment.getY(), false));
	}

	/**
	 * Maps one or another coordinate from path coordinates to
	 * real shape coordinates.
	 *
	 * @param value         the value to scale
	 * @param isXCoordinate a flag which indicate X or Y coordinate scaling
	 * @return scaled coordinate.
	 */
	public double scale(PathCoordinate value, boolean isXCoordinate)
	{
		// scaleX and scaleY are 0 until setPathSize runs, so every coordinate scales to 0 before
		// that. With the 1000 / 21600 factor, a value resolving to 10800 gives 500.
		return MathHelper.roundToEvenDouble(value.resolve(getUnit()) * (isXCoordinate ? scaleX : scaleY));
	}

	@Override
	public StrokeStyle createStrokeStyle()
	{
		StrokeStyle result = shapeDefinition.createStyle(getShapeContext());

		// This overrides whatever compound mode the shape definition set, such as the 0 or 1 from
		// LineStyle.
		if (isFlagged())
			result.setCompoundMode(2);

		return result;
	}

	@Override
	public RenderedPath buildPath(ColorTransform colorTransform, GeometryList geomentryList)
	{
		// The previous values are saved so the finally block can put them back even if createPath
		// throws. Anything else using the same ShapeContext keeps its own color transform and
		// geometry list.
		ColorTransform prevTransform = getShapeContext().getColorTransform();
		GeometryList prevAdjustment = getShapeContext().getGeometryList();

		try
		{
			getShapeContext().setColorTransform(colorTransform);
			getShapeContext().setGeometryList(geomentryList);

			// The transform reads the swapped-in color transform and geometry list from the
			// context while it builds the path.
			return transform.createPath(getShapeContext());
		}
		finally
		{
			getShapeContext().setColorTransform(prevTransform);
			getShapeContext().setGeometryList(prevAdjustment);
		}
	}

	@Override
	public double getWidth()
	{
		return width;
	}

	@Override
	public double getHeight()
	{
		return height;
	}

	public double getPathWidth()
	{
		return pathWidth;
	}

	public double getPathHeight()
	{
		return pathHeight;
	}

	@Override
	public PathPoint getCurrentPoint()
	{
		return currentPoint;
	}

	public void setCurrentPoint(PathPoint value)
	{
		// currentPoint is never reassigned. The setter writes into it with copyTo instead of
		// storing value.
		value.copyTo(currentPoint);
	}

	@Override
	public PathUnit getUnit()
	{
		return unit;
	}

	private ShapeContext shapeContext;

	public ShapeContext getShapeContext()
	{
		return shapeContext;
	}

	private ShapeDefinition shapeDefinition;
	private double width;
	private double height;
	private double pathWidth;
	private double pathHeight;
	private TransformBase transform;
	private PathUnit unit;
	/**
	 * It starts as a copy of EMPTY, so setCurrentPoint always has an instance to write into.
	 */
	private PathPoint currentPoint = PathPoint.EMPTY.copy();
	/**
	 * Both factors stay 0 until setPathSize computes them.
	 */
	private double scaleX;
	private double scaleY;

	public void setFlagged(boolean value)
	{
		flagged = value;
	}

	@Override
	public boolean isFlagged()
	{
		return flagged;
	}

	private boolean flagged;

}
