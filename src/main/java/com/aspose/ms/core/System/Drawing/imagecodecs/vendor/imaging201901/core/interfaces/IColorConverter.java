package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;

/**
 * Converts pixel data between two pixel formats, writing into a caller-supplied destination array.
 */
public interface IColorConverter
{
	/** 
	 Does color conversion
	 
	 @param srcPixelFormat Source pixel format
	 @param srcBytes Source bytes
	 @param srcOffset Source offset
	 @param srcStride Source stride
	 @param length Length
	 @param count Counts
	 @param dstPixelFormat Desination pixel format
	 @param dstBytes Desination bytes
	 @param dstOffset Desination offset
	 @return Number of pixels converted
	*/
	int convert(PixelDataFormat srcPixelFormat, byte[] srcBytes, int srcOffset, int srcStride, int length, int count, PixelDataFormat dstPixelFormat, byte[] dstBytes, int dstOffset);
}
