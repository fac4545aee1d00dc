/*
 * Holds a raster pattern's state: the id and the source size in pixels are fixed when it is built,
 * while the destination size, pattern mode and colour, and the mask with its transform are set
 * afterwards through setters.
 */
package com.aspose.pcl.document;

import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * A raster pattern of the PCL 6 composer: its id, source size in pixels, destination size in
 * points, pattern mode and colour, and the colour mask with its transform.
 */
public class RasterImage
{
	private final int id;
	private final int sourceWidth;
	private final int sourceHeight;
	/**
	 * Destination size in points; stays 0 until setWidth or setHeight is called.
	 */
	private float width;
	private float height;
	/**
	 * Stays 0 until setPatternMode is called.
	 */
	private int patternMode;
	private PatternSource patternColor;
	/**
	 * The mask and its transform stay null until set; each setter stores the given object itself,
	 * not a copy.
	 */
	private BufferedImage mask;
	private AffineTransform maskTransform;

	public RasterImage(int id, int sourceWidth, int sourceHeight)
	{
		this.id = id;
		this.sourceWidth = sourceWidth;
		this.sourceHeight = sourceHeight;
	}

	public int getId()
	{
		return id;
	}

	public int getSourceWidth()
	{
		return sourceWidth;
	}

	public int getSourceHeight()
	{
		return sourceHeight;
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float width)
	{
		this.width = width;
	}

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float height)
	{
		this.height = height;
	}

	public int getPatternMode()
	{
		return patternMode;
	}

	public void setPatternMode(int patternMode)
	{
		this.patternMode = patternMode;
	}

	public PatternSource getPatternColor()
	{
		return patternColor;
	}

	public void setPatternColor(PatternSource patternColor)
	{
		this.patternColor = patternColor;
	}

	public BufferedImage getMask()
	{
		return mask;
	}

	public void setMask(BufferedImage mask)
	{
		this.mask = mask;
	}

	public AffineTransform getMaskTransform()
	{
		return maskTransform;
	}

	public void setMaskTransform(AffineTransform maskTransform)
	{
		this.maskTransform = maskTransform;
	}
}
