/*
 * Picks the GIF block loader descriptor for the bytes at the current stream position by asking a
 * fixed, ordered list of descriptors in turn. A probe may move the stream, so the position is
 * restored after every probe and again on exit. This leaves the stream where the caller had it
 * whether a descriptor matches, none does, or a probe throws.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors.GifApplicationExtensionLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors.GifCommentLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors.GifFrameLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors.GifGraphicsControlDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors.GifPlainTextRenderingLoaderDescriptor;

/**
 * The loader descriptors of the known GIF blocks.
 */
public final class GifBlocksRegistry
{
	/**
	 * The first descriptor that accepts the block wins, so changing this order can change which
	 * loader handles a block.
	 */
	private static final IGifBlockLoaderDescriptor[] DESCRIPTORS = new IGifBlockLoaderDescriptor[]
	{
		new GifFrameLoaderDescriptor(),
		new GifGraphicsControlDescriptor(),
		new GifApplicationExtensionLoaderDescriptor(),
		new GifCommentLoaderDescriptor(),
		new GifPlainTextRenderingLoaderDescriptor()
	};

	private GifBlocksRegistry()
	{
	}

	/**
	 * Returns the first descriptor that recognizes the block at the stream position, or null. The stream position is
	 * left unchanged.
	 */
	public static IGifBlockLoaderDescriptor getFirstSupportedDescriptor(Stream stream)
	{
		StreamContainer container = new StreamContainer(stream, false);
		long position = stream.getPosition();
		try
		{
			for (IGifBlockLoaderDescriptor descriptor : DESCRIPTORS)
			{
				boolean canLoad = descriptor.canLoad(container);
				// Restoring the position before the next probe gives every descriptor the same
				// starting bytes.
				stream.setPosition(position);
				if (canLoad)
				{
					return descriptor;
				}
			}
		}
		finally
		{
			stream.setPosition(position);
		}

		return null;
	}
}
