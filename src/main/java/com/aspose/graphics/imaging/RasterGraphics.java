package com.aspose.graphics.imaging;

import com.aspose.ms.System.Drawing.Graphics;

/**
 * A System.Drawing graphics that paints on a raster image.
 */
public class RasterGraphics
{
	private final Graphics graphics;

	public RasterGraphics(RasterImage image)
	{
		graphics = Graphics.fromImage(image.bitmap);
	}

	public Graphics getGraphics()
	{
		return graphics;
	}

	public void dispose()
	{
		graphics.dispose();
	}
}
