/*
 * Both entry points bring the image to TYPE_INT_ARGB through toIntArgb and build normalized
 * one-dimensional weights with gauss. blur1d then runs a horizontal and a vertical ConvolveOp
 * pass, and blur2d runs one pass over the outer product of the two weight arrays.
 * ConvolveOp.filter with a null destination creates a new image, so the caller's image is left
 * unchanged.
 */
package com.aspose.ms.core.System.Drawing.filter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Gaussian blur with java.awt ConvolveOp on a 32bpp ARGB copy of the image; the borders that the
 * kernel does not cover are kept.
 */
final class AwtConvolveGaussBlur
{
    private AwtConvolveGaussBlur()
    {
    }

    /**
     * Two passes of one-dimensional kernels: kernelSizeX wide, then kernelSizeY high.
     */
    static BufferedImage blur1d(BufferedImage src, int kernelSizeX, int kernelSizeY, double sigmaX, double sigmaY)
    {
        BufferedImage img = toIntArgb(src);
        float[] kx = gauss(kernelSizeX, sigmaX);
        float[] ky = gauss(kernelSizeY, sigmaY);
        // The second pass reads the output of the first. With EDGE_NO_OP, each pass copies its own
        // border strip unblurred, r columns on each side and then r rows.
        img = new ConvolveOp(new Kernel(kx.length, 1, kx), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
        return new ConvolveOp(new Kernel(1, ky.length, ky), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
    }

    /**
     * One pass of a kernelSizeX x kernelSizeY kernel.
     */
    static BufferedImage blur2d(BufferedImage src, int kernelSizeX, int kernelSizeY, double sigmaX, double sigmaY)
    {
        BufferedImage img = toIntArgb(src);
        float[] kx = gauss(kernelSizeX, sigmaX);
        float[] ky = gauss(kernelSizeY, sigmaY);
        float[] k = new float[kx.length * ky.length];
        for (int y = 0; y < ky.length; y++)
        {
            for (int x = 0; x < kx.length; x++)
            {
                // The weight at row y, column x is kx[x] * ky[y]. Each factor array sums to 1, so
                // the product kernel does too.
                k[y * kx.length + x] = kx[x] * ky[y];
            }
        }
        return new ConvolveOp(new Kernel(kx.length, ky.length, k), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
    }

    /**
     * A normalized Gaussian of an odd size (at least 1).
     */
    private static float[] gauss(int size, double sigma)
    {
        // ORing in 1 makes the size odd, so 4 and 5 both give 5 and 0 gives 1. Negative sizes fall
        // to 1 through max.
        int n = Math.max(1, size | 1);
        float[] k = new float[n];
        int r = n / 2;
        // A sigma of zero or less is derived from the radius. Size 7 gives r = 3 and s = 1.0,
        // while size 1 gives r = 0 and s = 0.5.
        double s = sigma > 0 ? sigma : Math.max(0.5, r / 3.0);
        double sum = 0;
        for (int i = 0; i < n; i++)
        {
            double v = Math.exp(-((i - r) * (i - r)) / (2 * s * s));
            k[i] = (float) v;
            sum += v;
        }
        for (int i = 0; i < n; i++)
        {
            // Dividing by the sum makes the weights total 1, which keeps the overall brightness of
            // the image.
            k[i] /= (float) sum;
        }
        return k;
    }

    private static BufferedImage toIntArgb(BufferedImage src)
    {
        if (src.getType() == BufferedImage.TYPE_INT_ARGB)
        {
            return src;
        }
        BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        try
        {
            // Src replaces destination pixels, alpha included, rather than blending onto them.
            g.setComposite(java.awt.AlphaComposite.Src);
            g.drawImage(src, 0, 0, null);
        }
        finally
        {
            g.dispose();
        }
        return img;
    }
}
