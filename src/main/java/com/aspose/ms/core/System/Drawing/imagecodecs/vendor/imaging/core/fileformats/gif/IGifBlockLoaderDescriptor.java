package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 * Recognizes one kind of GIF block at the stream position and loads it.
 */
public interface IGifBlockLoaderDescriptor
{
	/**
	 * Checks whether the data at the current position is this kind of block; the probe advances the stream.
	 */
	boolean canLoad(StreamContainer streamContainer);

	/**
	 * Loads the block at the current position; containerPalette is the global palette or null.
	 */
	IGifBlock load(StreamContainer streamContainer, IColorPalette containerPalette);
}
