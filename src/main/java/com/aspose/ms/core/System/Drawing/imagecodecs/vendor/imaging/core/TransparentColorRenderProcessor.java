/*
 * Wraps another partial ARGB32 pixel loader. In each chunk of pixels it replaces those equal to
 * the transparent colour, and those that are all zero, with a background colour, then passes the
 * chunk on.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

public class TransparentColorRenderProcessor implements IPartialArgb32PixelLoader
{
	private final int transparentColor;
	private final int backgroundColor;
	private final IPartialArgb32PixelLoader finalProcessor;

	public TransparentColorRenderProcessor(int transparentColor, int backgroundColor, IPartialArgb32PixelLoader finalProcessor)
	{
		this.transparentColor = transparentColor;
		this.backgroundColor = backgroundColor;
		this.finalProcessor = finalProcessor;
	}

	/**
	 * The array is changed in place, so the caller's buffer holds the substituted pixels
	 * afterwards; with a background of 0xFFFFFFFF, a pixel of 0x00000000 becomes 0xFFFFFFFF.
	 */
	public void process(Rectangle rectangle, int[] argb32PixelsPart, Point p1, Point p2)
	{
		// replace with background color
		for (int i = 0; i < argb32PixelsPart.length; i++)
			if (argb32PixelsPart[i] == transparentColor || argb32PixelsPart[i] == 0x00000000)
				argb32PixelsPart[i] = backgroundColor;

		// The rectangle and both points are cloned, so the next loader receives its own copies.
		finalProcessor.process(rectangle.Clone(), argb32PixelsPart, p1.Clone(), p2.Clone());
	}
}
