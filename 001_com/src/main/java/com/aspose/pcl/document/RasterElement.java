package com.aspose.pcl.document;

import java.awt.image.BufferedImage;

/**
 * A raster image placed on the page: a the scale (points per pixel), c the resolution in dots per
 * inch, d the image, e the colour it is painted in (a pattern or a white mask) and f whether e
 * applies.
 */
public class RasterElement extends DocumentElement implements Cloneable
{
	public float a;
	public int c = 75;
	public BufferedImage d;
	public PclColor e;
	public boolean f;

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
