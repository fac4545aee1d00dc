package com.aspose.pcl.document;

import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * A raster image placed on the page: a the scale (points per pixel), c the resolution in dots per
 * inch, d the image, e the colour it is painted in (a pattern or a white mask) and f whether e
 * applies.
 */
public class RasterElement extends PclElement implements Cloneable
{
	public float a;
	public int c = 75;
	public BufferedImage d;
	public PclColor e;
	public boolean f;
	/** The PCL 6 composer's names: the image, its transform, scales (points per pixel), brush and solid. */
	public BufferedImage data;
	public AffineTransform transform;
	public float scaleX = 1.0F;
	public float scaleY = 1.0F;
	public PatternSource brush;
	public boolean solid = true;

	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
