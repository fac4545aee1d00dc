/*
 * Single-method contract whose implementers return a BufferReaderResult for each read request.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferReaderResult;

public interface IBufferReader
{
    BufferReaderResult readBuffer();
}
