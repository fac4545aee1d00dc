package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Decides how a raster image saves pixels.
 */
abstract class RasterImagePixelSaveFactory
{
	public abstract void savePixels(RasterImage rasterImage, Rectangle rectangle, int[] pixels);
}
