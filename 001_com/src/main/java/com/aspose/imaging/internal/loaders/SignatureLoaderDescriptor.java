package com.aspose.imaging.internal.loaders;

import com.aspose.imaging.IImageLoader;
import com.aspose.imaging.IImageLoaderDescriptor;
import com.aspose.imaging.LoadOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.internal.arrays.EqualityUtils;
import com.aspose.imaging.internal.arrays.StreamReadException;
import com.aspose.imaging.internal.formats.StreamOptions;
import com.aspose.imaging.internal.colors.PixelGrid;

/**
 * Accepts a stream only for supported formats 16 and 8, and only when the detected format id
 * matches the expected one.
 */
abstract class SignatureLoaderDescriptor implements IImageLoaderDescriptor
{
	@Override
	public abstract long getSupportedFormat();

	@Override
	public abstract IImageLoader createLoader();

	@Override
	public boolean canLoad(StreamContainer streamContainer, LoadOptionsBase loadOptions)
	{
		boolean result = false;

		try
		{
			// A StreamReadException during reading or detection yields false. Any other exception
			// reaches the caller.
			PixelGrid streamContainerIn = new PixelGrid(StreamContainer.to_StreamInternal(streamContainer));
			try
			{
				// Every other supported format value leaves result false.
				if ((getSupportedFormat() == 16) && EqualityUtils.areEqual(streamContainerIn.getFormat().getId(), StreamOptions.getFormat16().getId()))
				{
					result = true;
				}
				else if ((getSupportedFormat() == 8) && EqualityUtils.areEqual(streamContainerIn.getFormat().getId(), StreamOptions.getFormat8().getId()))
				{
					result = true;
				}
			}
			finally
			{
				// The grid is disposed even when format detection throws.
				if (streamContainerIn != null)
				{
					streamContainerIn.dispose();
				}
			}
		}
		catch (StreamReadException e)
		{
			// an unreadable stream is reported as not loadable
		}

		return result;
	}
}
