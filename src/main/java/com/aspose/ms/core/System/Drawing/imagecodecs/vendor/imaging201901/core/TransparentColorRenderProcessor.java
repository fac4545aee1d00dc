/*
 * Replaces matching pixels in place and forwards the array: each ARGB value equal to
 * transparentColor, or equal to 0, becomes backgroundColor, then finalProcessor receives the same
 * array with the rectangle and points passed through Clone().
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;

/**
 * Replaces the transparent color (and fully zero pixels) with the background color before handing the pixels on.
 */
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

	public void process(Rectangle rectangle, int[] pixels, Point start, Point end)
	{
		// The whole array is scanned; rectangle, start and end do not limit which entries are
		// replaced.
		for (int i = 0; i < pixels.length; i++)
		{
			if (pixels[i] == transparentColor || pixels[i] == 0)
			{
				pixels[i] = backgroundColor;
			}
		}

		finalProcessor.process(rectangle.Clone(), pixels, start.Clone(), end.Clone());
	}
}
