package com.aspose.pcl.graphics;

import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.page.PclRaster;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * The raster of the PCL 6 composer: a PCL raster that takes the text rotation of the graphics
 * state; its size in points, scales in pixels per point, and its image transform.
 */
public class PointPairHolder extends PclRaster
{
	private float angle;

	public PointPairHolder(LogicalPage logicalPage)
	{
		super(logicalPage);
	}

	public void applyState(DrawState state)
	{
		angle = state.textTransform.rotation;
	}

	public float getAngle()
	{
		return angle;
	}

	public BufferedImage getData()
	{
		return getImage();
	}

	/** Pixels to points, turned by the angle about the destination. */
	public AffineTransform getTransform()
	{
		AffineTransform transform = AffineTransform.getTranslateInstance(x, y);
		if (angle != 0)
			transform.rotate(Math.toRadians(-angle));
		transform.scale(getScale(), getScale());
		return transform;
	}

	public Point2D.Float getDestination()
	{
		return new Point2D.Float(x, y);
	}

	/** Pixels per point. */
	public float getScaleX()
	{
		return resolution / 72.0F;
	}

	public float getScaleY()
	{
		return resolution / 72.0F;
	}

	public int getSourceWidth()
	{
		BufferedImage image = getImage();
		return image == null ? width : image.getWidth();
	}

	public int getSourceHeight()
	{
		return rows.size();
	}

	/** The width in points. */
	public float getWidth()
	{
		return getSourceWidth() * getScale();
	}

	public float getHeight()
	{
		return getSourceHeight() * getScale();
	}
}
