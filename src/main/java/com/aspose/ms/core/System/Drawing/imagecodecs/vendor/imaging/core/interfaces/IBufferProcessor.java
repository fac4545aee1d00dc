/*
 * Callback that receives a byte buffer together with a starting offset.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

public interface IBufferProcessor
{
    void processBuffer(byte[] buffer, int offset);
}
