package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlockLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 Implementation of gif block loader descriptor
 */
public abstract class GifBlockLoaderDescriptor implements IGifBlockLoaderDescriptor
{
	/**
	 Determines whether this instance can load the specified stream container.
	 @param streamContainer The stream container.
	 @return
	 <c>true</c> if this instance can load the specified stream container; otherwise, <c>false</c>.
	 */
	@Override
	public abstract boolean canLoad(StreamContainer streamContainer);

	/**
	 Loads the specified stream container.
	 @param streamContainer The stream container.
	 @param containerPalette An optional container palette.
	 @return
	 Gif block.
	 */
	@Override
	public abstract IGifBlock load(StreamContainer streamContainer, IColorPalette containerPalette);
}
