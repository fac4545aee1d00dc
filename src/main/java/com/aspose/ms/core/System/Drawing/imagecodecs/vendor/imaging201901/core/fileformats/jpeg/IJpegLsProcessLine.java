/*
 * Reads or writes one line of samples in a byte buffer at an offset and pixel stride.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

public interface IJpegLsProcessLine {
    void readLine(byte[] line, int offset, int pixelStride, int quantizedBitsPerSample);

    void writeLine(byte[] line, int offset, int pixelStride, int quantizedBitsPerSample);
}
