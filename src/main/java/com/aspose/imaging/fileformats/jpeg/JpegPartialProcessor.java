/*
 * Connects a partial pass over a bitmap to a pixel loader. For each rectangle handed to process,
 * it fills a color buffer sized to that rectangle from the bitmap. It then forwards the buffer
 * with the rectangle, its top-left point and its right/bottom point.
 */
package com.aspose.imaging.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.imaging.internal.pixelreading.PixelGridColorReader;

/** Reads the colors of each processed rectangle from the pixel source and passes them to the pixel loader. */
class JpegPartialProcessor implements IPartialProcessor
{
	private final Bitmap pixelSource;
	private final IPartialPixelLoader pixelLoader;

	public JpegPartialProcessor(Bitmap pixelSource, IPartialPixelLoader pixelLoader)
	{
		this.pixelSource = pixelSource;
		this.pixelLoader = pixelLoader;
	}

	@Override
	public void process(Rectangle rectangle)
    {
        // One Color per pixel, row by row; e.g. a 4x3 rectangle needs 12 entries. Each slot gets
        // its own instance instead of staying null.
        Color[] colors = new Color[rectangle.getWidth() * rectangle.getHeight()];
        for (int i = 0; i < colors.length; i++)
        {
            colors[i] = new Color();
        }
        PixelGridColorReader.readColors(this.pixelSource, colors, rectangle.Clone());
        // The end point is location plus size; e.g. location (10,20) with size 4x3 gives (14,23).
        this.pixelLoader.process(rectangle.Clone(), colors, rectangle.getLocation().Clone(), 
			new Point(rectangle.getRight(), rectangle.getBottom()));
	}
}
