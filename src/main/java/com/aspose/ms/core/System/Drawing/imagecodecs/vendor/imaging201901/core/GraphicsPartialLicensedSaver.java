/*
 * Saver that records the rectangle and pixels, fills the bitmap with those pixels, then passes the
 * rectangle and itself to PartialProcessor so the base class's process can write them into the
 * image.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.GdiHelper;

class GraphicsPartialLicensedSaver extends GraphicsPartialSaver
{
	public GraphicsPartialLicensedSaver(RasterImage image)
	{
		super(image);
	}

	@Override
	public void savePixels(Rectangle pixelRectangle, Bitmap bitmap, int[] pixels)
	{
		// The area and pixels must be set before PartialProcessor.process, because process
		// compares each piece against area and indexes pixels by it.
		setArea(pixelRectangle.Clone());
		setPixels(pixels);

		GdiHelper.fillPixels(bitmap, pixels);

		PartialProcessor.process(pixelRectangle.Clone(), this);
	}
}
