/*
 * Decides whether a stream can be loaded by decoding it into a Bitmap and comparing the detected
 * raw format with the format code that a concrete subclass reports. Subclasses supply that code
 * and the loader instance.
 */
package com.aspose.imaging.internal.loaders;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.StreamReadException;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Bitmap;

abstract class SignatureLoaderDescriptor implements IImageLoaderDescriptor
{
	@Override
	public abstract long getSupportedFormat();

	@Override
	public abstract IImageLoader createInstance();

	@Override
	public boolean canLoad(StreamContainer streamContainer, LoadOptions loadOptions)
	{
		boolean result = false;

		try
		{
			// Opening the Bitmap reads the stream to detect its format. A StreamReadException here
			// or during detection yields false, while any other exception reaches the caller.
			Bitmap streamContainerIn = new Bitmap(StreamContainer.to_Stream(streamContainer));
			try
			{
				// Only codes 16 and 8 can succeed, paired with PNG and JPEG respectively. Any
				// other code, or a format mismatch, leaves result false.
				if ((getSupportedFormat() == 16) && ObjectExtensions.areEqual(streamContainerIn.getRawFormat().getGuid(), ImageFormat.getPng().getGuid()))
				{
					result = true;
				}
				else if ((getSupportedFormat() == 8) && ObjectExtensions.areEqual(streamContainerIn.getRawFormat().getGuid(), ImageFormat.getJpeg().getGuid()))
				{
					result = true;
				}
			}
			finally
			{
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
