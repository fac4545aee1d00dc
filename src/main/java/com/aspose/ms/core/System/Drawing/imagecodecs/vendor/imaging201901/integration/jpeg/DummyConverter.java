/*
 * Adapts a partial raw-data consumer onto a partial ARGB32 pixel loader by forwarding each
 * processed region to the wrapped loader; the options-taking overload is not supported.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

class DummyConverter implements IPartialRawDataLoader
{
	private final IPartialArgb32PixelLoader loader;

	DummyConverter(IPartialArgb32PixelLoader loader)
	{
		this.loader = loader;
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end)
	{
		// The raw bytes are not forwarded: the loader gets null data and copies of the rectangle
		// and start/end points, so only the region bounds reach it.
		loader.process(rectangle.Clone(), null, start.Clone(), end.Clone());
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
	{
		throw new NotImplementedException();
	}
}
