/*
 * Thrown for malformed or unsupported JPEG-LS input; it is an ImageLoadException, so it surfaces
 * as an image load failure.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;

/**
 * Signals JPEG-LS data that cannot be decoded.
 */
public class JpegLsDecodingException extends ImageLoadException
{
	public JpegLsDecodingException(String message)
	{
		super(message);
	}
}
