/*
 * Pairs a raster image with the pixel loader that supplies its data and streams rectangular
 * regions to a caller's partial loader. Each load wraps the source loader and the caller's loader
 * in an adapter: PartialPixelLoader for ARGB32 pixels, or PartialRawDataLoader for raw data with
 * the given settings. PartialProcessor then walks the rectangle through that adapter. Afterwards
 * the caller's loader is disposed if it implements IDisposable.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

public class InternalRasterImageLoader
{
	/**
	 * Raw-data queries and both region loads are delegated to this loader.
	 */
	protected final IRasterImageArgb32PixelLoader sourceLoader;
	protected final RasterImage rasterImage;

	public InternalRasterImageLoader(RasterImage rasterImage, IRasterImageArgb32PixelLoader sourceLoader)
	{
		this.rasterImage = rasterImage;
		this.sourceLoader = sourceLoader;
	}

	public final RawDataSettings getRawDataSettings()
	{
		return this.sourceLoader.getRawDataSettings();
	}

	public final boolean isRawDataAvailable()
	{
		return this.sourceLoader.isRawDataAvailable();
	}

	public final IRasterImageArgb32PixelLoader getSourceLoader()
	{
		return this.sourceLoader;
	}

	void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
	{
		IPartialArgb32PixelLoader finalLoader = partialLoader;
		try
		{
      PartialPixelLoader partial = new PartialPixelLoader(this.sourceLoader, finalLoader);
			PartialProcessor.process(rectangle.Clone(), partial);
		}
		finally
		{
			// Runs even when processing throws, so a disposable partial loader cannot be reused
			// after this call.
			if (Operators.is(finalLoader, IDisposable.class))
			{
				((IDisposable) finalLoader).dispose();
			}
		}
	}

	void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader partialRawDataLoader)
	{
		IPartialRawDataLoader finalLoader = partialRawDataLoader;
		try
		{
			PartialRawDataLoader partialLoader = new PartialRawDataLoader(this.sourceLoader, finalLoader, rawDataSettings);
			PartialProcessor.process(rectangle.Clone(), partialLoader);
		}
		finally
		{
			// Same disposal rule as for pixel loading, applied to the raw-data loader.
			if (Operators.is(finalLoader, IDisposable.class))
			{
				((IDisposable) finalLoader).dispose();
			}
		}
	}
}
