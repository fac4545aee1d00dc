/*
 * Wraps a partial ARGB32 pixel processor so each block it receives is also written to an image
 * through a pixel saver.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPixelsSaver;

class PartialProcessorSaver implements IPartialArgb32PixelLoader
{

	private final IPixelsSaver image;

	private final IPartialArgb32PixelLoader finalProcessor;

	public PartialProcessorSaver(IPixelsSaver image, IPartialArgb32PixelLoader finalProcessor)
	{
		this.image = image;
		this.finalProcessor = finalProcessor;
	}

	public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
	{
		// The wrapped processor runs before the save and gets the same pixels array, so any
		// changes it makes to that array are what gets saved.
		finalProcessor.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
		// Only the rectangle and pixels are saved; start and end go to the wrapped processor
		// alone.
		image.saveArgb32Pixels(pixelsRectangle.Clone(), pixels);
	}
}
