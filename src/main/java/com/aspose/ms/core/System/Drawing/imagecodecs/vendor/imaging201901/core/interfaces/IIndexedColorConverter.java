/*
 * Declares one operation that fills a caller-supplied byte array as a map between two pixel data
 * formats.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;

public interface IIndexedColorConverter
{
	void fillIndexedtoIndexedMap(byte[] map, PixelDataFormat srcPixelFormat, PixelDataFormat dstPixelFormat);
}
