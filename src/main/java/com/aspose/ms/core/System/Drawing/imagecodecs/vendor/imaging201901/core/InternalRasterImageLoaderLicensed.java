/*
 * Variant of InternalRasterImageLoader that loads regions the same way, through PartialPixelLoader
 * or PartialRawDataLoader driven by PartialProcessor, but leaves the caller's partial loader open.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;

public final class InternalRasterImageLoaderLicensed extends InternalRasterImageLoader
{
	public InternalRasterImageLoaderLicensed(RasterImage rasterImage, IRasterImageArgb32PixelLoader sourceLoader)
	{
		super(rasterImage, sourceLoader);
	}

	@Override
	void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialPixelLoader)
	{
		// Unlike the base class, the caller's partial loader is not disposed here, even if it
		// implements IDisposable, so its lifetime stays with the caller.
		final PartialPixelLoader partialLoader = new PartialPixelLoader(this.sourceLoader, partialPixelLoader);
		PartialProcessor.process(rectangle.Clone(), partialLoader);
	}

	@Override
	void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings,
			IPartialRawDataLoader partialRawDataLoader)
	{
		// Raw data follows the same rule: the adapter is built with the given settings and the
		// caller's loader is left open afterwards.
		final PartialRawDataLoader partialLoader =
				new PartialRawDataLoader(this.sourceLoader, partialRawDataLoader, rawDataSettings);
		PartialProcessor.process(rectangle.Clone(), partialLoader);
	}
}
