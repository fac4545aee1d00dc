package com.aspose.graphics.imaging;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.Stream;

/**
 * A 32-bit ARGB raster the scene code paints into and saves (format 5: PNG, 0: BMP, 1: JPEG).
 */
public class RasterImage
{
	final Bitmap bitmap;

	public RasterImage(int width, int height)
	{
		bitmap = new Bitmap(Math.max(width, 1), Math.max(height, 1));
	}

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}

	public void save(Stream stream, int format)
	{
		bitmap.save(stream, format == 0 ? ImageFormat.getBmp() : format == 1 ? ImageFormat.getJpeg() : ImageFormat.getPng());
	}

	public void dispose()
	{
		bitmap.dispose();
	}
}
