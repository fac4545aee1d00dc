package com.aspose.imaging.internal.decoding;

import com.aspose.ms.System.ArgumentException;

/**
 * Reads the RGB or RGBA pixels of chunky TIFF data, 8 or 16 bits a sample (16-bit samples in the
 * file's byte order, reduced to their high byte). With the horizontal predictor (2), each sample
 * of a line is stored as its difference from the same sample of the pixel before it, and
 * {@link #processInput} adds them back up.
 */
public class RgbaSampleDecoder
{
    private final int samplesPerPixel;
    private final int bitsPerSample;
    private final boolean littleEndian;
    private final boolean horizontalPredictor;

    public RgbaSampleDecoder(int samplesPerPixel, int bitsPerSample, boolean littleEndian, int predictor)
    {
        if (samplesPerPixel != 3 && samplesPerPixel != 4)
        {
            throw new ArgumentException("Only 3 (RGB) or 4 (RGBA) samples per pixel are supported.");
        }
        if (bitsPerSample != 8 && bitsPerSample != 16)
        {
            throw new ArgumentException("Only 8 or 16 bits per sample are supported.");
        }
        this.samplesPerPixel = samplesPerPixel;
        this.bitsPerSample = bitsPerSample;
        this.littleEndian = littleEndian;
        this.horizontalPredictor = predictor == 2;
    }

    /** The bits of one pixel. */
    public int getBitsPerPixel()
    {
        return samplesPerPixel * bitsPerSample;
    }

    /**
     * Reads one pixel at data[position[0]] and moves position[0] past it.
     *
     * @return red, green, blue and alpha (255 without an alpha sample)
     */
    public byte[] readSample(byte[] data, int[] position)
    {
        byte[] rgba = {0, 0, 0, (byte) 255};
        int bytes = bitsPerSample / 8;
        for (int s = 0; s < samplesPerPixel; s++)
        {
            int at = position[0] + s * bytes;
            rgba[s] = bytes == 1 || !littleEndian ? data[at] : data[at + 1];
        }
        position[0] += samplesPerPixel * bytes;
        return rgba;
    }

    public void reset()
    {
    }

    /** Undoes the horizontal predictor on the lines of a strip, in place. */
    public void processInput(byte[] data, int startLine, int lineCount, int lineSize)
    {
        if (!horizontalPredictor)
        {
            return;
        }
        int bytes = bitsPerSample / 8;
        int pixelBytes = samplesPerPixel * bytes;
        for (int line = 0; line < lineCount; line++)
        {
            int start = line * lineSize;
            int end = start + (lineSize / pixelBytes) * pixelBytes;
            for (int at = start + pixelBytes; at < end; at += bytes)
            {
                if (bytes == 1)
                {
                    data[at] = (byte) (data[at] + data[at - pixelBytes]);
                }
                else
                {
                    int hi = littleEndian ? 1 : 0;
                    int lo = 1 - hi;
                    int prev = ((data[at - pixelBytes + hi] & 0xff) << 8) | (data[at - pixelBytes + lo] & 0xff);
                    int cur = ((data[at + hi] & 0xff) << 8) | (data[at + lo] & 0xff);
                    int sum = (prev + cur) & 0xffff;
                    data[at + hi] = (byte) (sum >> 8);
                    data[at + lo] = (byte) sum;
                }
            }
        }
    }
}
