package com.aspose.imaging.internal.resampling;

import com.aspose.ms.System.Drawing.Color;

/**
 * Samples a source image through a square kernel, indexed [x][y] with the centre at the middle.
 * Taps outside the image take the nearest edge pixel; the weighted sum is divided by the sum of
 * the weights. The source rows come in one by one through {@link #addRow} and are kept in a ring
 * of as many rows as {@link #allocate} is given.
 */
abstract class KernelSampler
{
    private final int width;
    private final int height;
    private final double[][] kernel;
    private final int radius;
    private int ringRows;

    protected KernelSampler(int width, int height, double[][] kernel)
    {
        this.width = width;
        this.height = height;
        this.kernel = kernel;
        this.radius = kernel.length / 2;
    }

    protected int getWidth()
    {
        return width;
    }

    protected int getRingRows()
    {
        return ringRows;
    }

    /** Allocates the row ring; bufferSize is rows times the source width. */
    public void allocate(int bufferSize)
    {
        ringRows = bufferSize / width;
    }

    /** Stores source row y from column x: count pixels from pixels[offset]. */
    public abstract void addRow(Color[] pixels, int offset, int count, int x, int y);

    /** The ARGB value of the source pixel, x and y inside the image. */
    protected abstract int getArgb(int x, int y);

    public void dispose()
    {
    }

    public Color sample(int x, int y)
    {
        double a = 0, r = 0, g = 0, b = 0, sum = 0;
        for (int xw = -radius; xw <= radius; xw++)
        {
            int sx = Math.min(width - 1, Math.max(0, x + xw));
            for (int yw = -radius; yw <= radius; yw++)
            {
                double w = kernel[xw + radius][yw + radius];
                if (w == 0)
                {
                    continue;
                }
                int sy = Math.min(height - 1, Math.max(0, y + yw));
                int argb = getArgb(sx, sy);
                a += w * (argb >>> 24);
                r += w * ((argb >> 16) & 0xff);
                g += w * ((argb >> 8) & 0xff);
                b += w * (argb & 0xff);
                sum += w;
            }
        }
        if (sum == 0)
        {
            return Color.fromArgb(getArgb(Math.min(width - 1, Math.max(0, x)), Math.min(height - 1, Math.max(0, y))));
        }
        return Color.fromArgb(channel(a / sum), channel(r / sum), channel(g / sum), channel(b / sum));
    }

    private static int channel(double value)
    {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
