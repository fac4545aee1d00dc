/*
 * Connects the area-by-area driver to a raster image. Each call to process hands the area
 * rectangle and the stored pixel processor to the loader's loadPartialArgb32Pixels.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;

public class PartialPixelLoader implements IPartialProcessor {
	private final IRasterImageArgb32PixelLoader pixelLoader;
	private final IPartialArgb32PixelLoader pixelProcessor;

	/**
	 * Both collaborators are stored exactly as given and are not checked for null, so a null one
	 * fails only when process runs.
	 */
	public PartialPixelLoader(IRasterImageArgb32PixelLoader pixelLoader, IPartialArgb32PixelLoader pixelProcessor) {
		this.pixelLoader = pixelLoader;
		this.pixelProcessor = pixelProcessor;
	}

	public final void process(Rectangle areaToProcess) {
		pixelLoader.loadPartialArgb32Pixels(areaToProcess.Clone(), pixelProcessor);
	}
}
