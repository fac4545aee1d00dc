/*
 * Shared numeric constants for the deflate code: status codes (0 success, 1 stream end, 2
 * dictionary needed, negatives errors), working buffer size bounds and window bit counts.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.deflate;

public class EncoderConstants {
    public static final int ZOk = 0;
    public static final int ZStreamEnd = 1;
    public static final int ZNeedDict = 2;
    public static final int ZStreamError = -2;
    public static final int ZDataError = -3;
    public static final int ZBufError = -5;
    public static final int WorkingBufferSizeDefault = 8192;
    public static final int WorkingBufferSizeMin = 128;
    public static final int WindowBitsMax = 15; // 32K LZ77 window
    public static final int WindowBitsDefault = WindowBitsMax;
}
