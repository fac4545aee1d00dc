/*
 * Stores incoming source rows as packed ARGB ints in a ring buffer and answers the base sampler's
 * pixel lookups from it.
 */
package com.aspose.imaging.internal.resampling;

import com.aspose.ms.System.Drawing.Color;

/**
 * Keeps the ring of source rows as packed ARGB values, a quarter of the memory of color objects.
 */
class FallbackKernelSampler extends KernelSampler
{
    private int[] argb;

    public FallbackKernelSampler(int width, int height, double[][] kernel)
    {
        super(width, height, kernel);
    }

    @Override
    public void allocate(int bufferSize)
    {
        super.allocate(bufferSize);
        this.argb = new int[bufferSize];
    }

    @Override
    public void addRow(Color[] source, int offset, int count, int x, int y)
    {
        // Row y goes to ring slot y % ringRows, so with 10 ring rows, row 23 lands in slot 3; the
        // copy stops at the image's right edge.
        int start = (y % getRingRows()) * getWidth() + x;
        for (int i = 0; i < Math.min(count, getWidth() - x); i++)
        {
            argb[start + i] = source[offset + i].toArgb();
        }
    }

    @Override
    protected int getArgb(int x, int y)
    {
        // A row reads back correctly only while it is still in the ring; a later row mapped to the
        // same slot overwrites it.
        return argb[(y % getRingRows()) * getWidth() + x];
    }

    @Override
    public void dispose()
    {
        argb = null;
    }
}
