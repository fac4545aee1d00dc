/*
 * Declares hooks of a JPEG-LS codec strategy: line processors, per-line begin and end calls over a
 * buffer, and scan end.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

public interface IJpegLsCodecStrategy {

    void setProcessLines(IJpegLsProcessLine[] value);

    void beginLine(int line, byte[] output, int offset, int pixelStride, int quantizedBitsPerSample);

    void endLine(int line, byte[] output, int offset, int pixelStride, int quantizedBitsPerSample);

    void endScan();
}
