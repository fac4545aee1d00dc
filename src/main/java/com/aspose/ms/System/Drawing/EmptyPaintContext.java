/*
 * Supplies rasters in the default ARGB color model, so anything painted with it stays transparent.
 */
package com.aspose.ms.System.Drawing;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

/**
 * Paints nothing: every pixel is transparent.
 */
class EmptyPaintContext implements PaintContext
{
	public void dispose()
	{
	}

	public ColorModel getColorModel()
	{
		return ColorModel.getRGBdefault();
	}

	public Raster getRaster(int x, int y, int w, int h)
	{
		// A freshly created raster has zero samples, so every alpha is zero.
		return getColorModel().createCompatibleWritableRaster(w, h);
	}
}
