package com.aspose.imaging.fileformats.psd;

import com.aspose.ms.System.Drawing.Color;

/**
 * Packs one channel of colors into the raw bytes of a PSD channel plane (the counterpart of
 * {@link PsdRowDecoder}).
 */
public interface PixelPacker {
    /**
     * @param channelType the channel (0 red or gray, 1 green, 2 blue, 3 alpha)
     * @param colors the colors
     * @param offset the first color
     * @param length the number of pixels
     * @param outRawData the bytes to fill
     * @param outRawDataOffset the first byte to fill
     * @param bitsPallete the first bit in that byte, for 1-bit data
     */
    void packPixels(int channelType, Color[] colors, int offset, int length, byte[] outRawData, int outRawDataOffset, int bitsPallete);
}
