package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

/**
 * Saves ARGB32 pixel data part by part into the given raster image.
 */
public class PartialPixelSaver implements IPartialArgb32PixelLoader
{
	private final RasterImage rasterImage;

	/**
	 * Constructor of objects of the class.
	 *
	 * @param rasterImage a raster image, which will be used to save processed pixels.
	 */
	public PartialPixelSaver(RasterImage rasterImage)
	{
		this.rasterImage = rasterImage;
	}

	/**
	 * Processes the given rectangle with the given pixels and saves them on the specified position in the raster image.
	 *
	 * @param pixelsRectangle the rectangle on which given pixels are placed in global coordinates.
	 * @param pixels          the pixels.
	 * @param start           a point on a pixels rectangle from which processing must start.
	 * @param end             a point on a pixels rectangle on which processing must stop.
	 */
	@Override
	public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
	{
		// Writes the whole rectangle at once; start and end are not used, so pixels must cover
		// pixelsRectangle completely.
		this.rasterImage.saveArgb32Pixels(pixelsRectangle.Clone(), pixels);
	}
}
