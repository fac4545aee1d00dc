/*
 * Wraps a byte array of already compressed PNG data so that one readBuffer call hands it out
 * whole, with a status code in the result.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IBufferReader;

/**
 * Buffer reader that hands out already compressed PNG data as a single buffer.
 */
class PngCompressedDataBufferReader implements IBufferReader
{
	private final byte[] compressedData;

	public PngCompressedDataBufferReader(byte[] compressedData)
	{
		this.compressedData = compressedData;
	}

	public BufferReaderResult readBuffer()
	{
		BufferReaderResult result = new BufferReaderResult();
		try
		{
			// A null array throws here, so the catch reports code 2 with the exception text
			// instead of letting it propagate.
			result.BufferLength = compressedData.length;
			result.Buffer = compressedData;

			// 0 = success
			result.Result = 0;
		}
		catch (RuntimeException exception)
		{
			result.ErrorMessage = exception.toString();
			// 2 = error
			result.Result = 2;
		}

		return result;
	}
}
