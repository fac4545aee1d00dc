package com.aspose.imaging.internal.resampling;

import com.aspose.ms.System.Drawing.Color;

/**
 * Keeps the source pixels as colors: either the whole image ({@link #setPixels}) or a ring of rows.
 */
class BufferedKernelSampler extends KernelSampler
{
    private Color[] pixels;
    private boolean wholeImage;

    public BufferedKernelSampler(int width, int height, double[][] kernel)
    {
        super(width, height, kernel);
    }

    /** Samples straight from the whole image, row by row. */
    public void setPixels(Color[] pixels)
    {
        this.pixels = pixels;
        this.wholeImage = true;
    }

    @Override
    public void allocate(int bufferSize)
    {
        super.allocate(bufferSize);
        this.pixels = new Color[bufferSize];
        this.wholeImage = false;
    }

    @Override
    public void addRow(Color[] source, int offset, int count, int x, int y)
    {
        System.arraycopy(source, offset, pixels, (y % getRingRows()) * getWidth() + x, Math.min(count, getWidth() - x));
    }

    @Override
    protected int getArgb(int x, int y)
    {
        int row = wholeImage ? y : y % getRingRows();
        return pixels[row * getWidth() + x].toArgb();
    }

    @Override
    public void dispose()
    {
        pixels = null;
    }
}
