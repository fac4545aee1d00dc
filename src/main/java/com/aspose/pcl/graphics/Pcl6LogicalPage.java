package com.aspose.pcl.graphics;

import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.page.PageModel;

import java.awt.geom.Point2D;

/**
 * The logical page of the PCL 6 composer: the whole physical page, with a user origin and a user
 * resolution (units per inch; the scale is points per unit).
 */
public class Pcl6LogicalPage extends LogicalPage
{
	public static final Point2D.Float DEFAULT_ORIGIN = new Point2D.Float(0, 0);

	private Point2D.Float origin = DEFAULT_ORIGIN;
	private float resolution = 72.0F;

	public Pcl6LogicalPage(PageModel pageModel)
	{
		super(pageModel);
	}

	@Override
	public float getLeftEdge()
	{
		return origin == null ? 0 : origin.x;
	}

	@Override
	public float getWidth()
	{
		return pageModel == null ? 0 : pageModel.width;
	}

	public float getScale()
	{
		return 72.0F / resolution;
	}

	public void setOrigin(Point2D.Float origin)
	{
		this.origin = origin;
	}

	public void setResolution(float resolution)
	{
		if (resolution > 0)
			this.resolution = resolution;
	}

	/** The horizontal motion index in points. */
	public float getHmi()
	{
		return getTextState().hmi;
	}

	public void resetCursor()
	{
		reset();
	}

	public void prepareForPageChange()
	{
		releasePageModel();
	}

	public void applyPageChange()
	{
		recalculateLayout();
	}
}
