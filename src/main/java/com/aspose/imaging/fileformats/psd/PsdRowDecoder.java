package com.aspose.imaging.fileformats.psd;

import com.aspose.ms.System.Drawing.Color;

/**
 * Decodes the samples of one channel of a PSD row into colors.
 */
public interface PsdRowDecoder {
    /**
     * @param channel the channel index (0 red or gray, 1 green, 2 blue, 3 alpha)
     * @param colors the colors to fill
     * @param dstOffset the first color to fill
     * @param len the number of pixels
     * @param src the channel data
     * @param srcOffset the first byte of the data
     * @param srcBitOffset the first bit in that byte, for 1-bit data
     */
    void decodeRow(int channel, Color[] colors, int dstOffset, int len, byte[] src, int srcOffset, int srcBitOffset);
}
