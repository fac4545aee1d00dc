/*
 * Declares one callback that receives a byte array together with an int count.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

public interface IBufferProcessor
{
	void processBuffer(byte[] buffer, int count);
}
