/*
 * Adapts a raster pixel loader to the area-based processor interface. Each process call asks the
 * loader to load raw data for one area, using settings fixed at construction, and to hand that
 * data to the stored raw-data consumer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;

public class PartialRawDataLoader implements IPartialProcessor
{
	private final IRasterImageArgb32PixelLoader pixelLoader;

	private final IPartialRawDataLoader pixelProcessor;

	/**
	 * The same settings apply to every area this object processes, since the field is final.
	 */
	private final RawDataSettings rawDataSettings;

	public PartialRawDataLoader(IRasterImageArgb32PixelLoader pixelLoader, IPartialRawDataLoader pixelProcessor, RawDataSettings rawDataSettings)
	{
		this.pixelLoader = pixelLoader;
		this.pixelProcessor = pixelProcessor;
		this.rawDataSettings = rawDataSettings;
	}

	/**
	 * Returns nothing, so results reach the caller only through pixelProcessor; this object keeps
	 * no state between calls.
	 */
	public final void process(Rectangle areaToProcess)
	{
		// loading raw data of the area and passing it to the pixel processor
		pixelLoader.loadRawData(areaToProcess.Clone(), rawDataSettings, pixelProcessor);
	}
}
