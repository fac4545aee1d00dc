/*
 * Masks a wrapped context to a shape: getRaster fetches the same tile from it, converts each pixel
 * whose centre lies in the area to default ARGB, and writes zero elsewhere.
 */
package com.aspose.ms.System.Drawing;

import java.awt.PaintContext;
import java.awt.Shape;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints what another context paints inside an area (in device space) and leaves every pixel
 * whose centre is outside it transparent.
 */
class ClampPaintContext implements PaintContext
{
	private final Shape area;
	private final PaintContext context;

	ClampPaintContext(Shape area, PaintContext context)
	{
		this.area = area;
		this.context = context;
	}

	protected boolean isInside(double x, double y)
	{
		return area.contains(x, y);
	}

	public void dispose()
	{
		context.dispose();
	}

	public ColorModel getColorModel()
	{
		return ColorModel.getRGBdefault();
	}

	public Raster getRaster(int x, int y, int w, int h)
	{
		Raster src = context.getRaster(x, y, w, h);
		ColorModel srcModel = context.getColorModel();
		// The result always uses the default ARGB model, whatever model the wrapped context uses.
		WritableRaster result = getColorModel().createCompatibleWritableRaster(w, h);
		int[] row = new int[w];
		Object pixel = null;
		for (int j = 0; j < h; j++)
		{
			for (int i = 0; i < w; i++)
			{
				// Tests the pixel centre: the pixel at device (3, 4) is tested at (3.5, 4.5).
				if (isInside(x + i + 0.5, y + j + 0.5))
				{
					// The source raster may not start at (0, 0), so reads are offset by its
					// minimum coordinates.
					pixel = src.getDataElements(src.getMinX() + i, src.getMinY() + j, pixel);
					row[i] = srcModel.getRGB(pixel);
				}
				else
				{
					row[i] = 0;
				}
			}
			result.setDataElements(0, j, w, 1, row);
		}
		return result;
	}
}
