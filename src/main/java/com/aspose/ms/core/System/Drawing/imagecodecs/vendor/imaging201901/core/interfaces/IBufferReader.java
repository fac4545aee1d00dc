/*
 * Declares one read operation that returns its outcome as a BufferReaderResult object.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferReaderResult;

public interface IBufferReader
{
	BufferReaderResult readBuffer();
}
