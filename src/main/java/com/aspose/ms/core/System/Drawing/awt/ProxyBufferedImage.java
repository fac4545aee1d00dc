/*
 * Presents a frame that is decoded only when first needed as a BufferedImage of the right size and
 * pixel format. The constructor builds a blank image through BufferedImageFactory and takes over
 * its color model and raster. Each overridden raster, pixel, graphics and source method first
 * calls ensureInitialized. That method asks the subclass once for the decoded image through
 * initRealImage and paints it onto the blank raster. Callers need no call order, since the first
 * access of any of these kinds starts the decode.
 */
package com.aspose.ms.core.System.Drawing.awt;

import com.aspose.ms.core.System.Drawing.awt.colormodel.BufferedImageFactory;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A frame whose pixels are decoded on first use: until then it is a blank image of the frame's
 * size and pixel format; then the decoded pixels of {@link #initRealImage()} are copied into it.
 */
public abstract class ProxyBufferedImage extends BufferedImage
{
    /**
     * realWidth and realHeight hold the size of the blank template, which is the width and height
     * given to the constructor.
     */
    protected final int realWidth;
    protected final int realHeight;
    private boolean initialized;

    protected ProxyBufferedImage(int width, int height, int pixelFormat)
    {
        this(BufferedImageFactory.createBufferedImageByPixelFormat(width, height, pixelFormat));
    }

    /**
     * The proxy adopts the template's color model and raster, so pixels painted during
     * initialization land in the image that callers read.
     */
    private ProxyBufferedImage(BufferedImage template)
    {
        super(template.getColorModel(), template.getRaster(), template.isAlphaPremultiplied(), null);
        this.realWidth = template.getWidth();
        this.realHeight = template.getHeight();
    }

    /**
     * Decodes the pixels of the frame.
     */
    protected abstract BufferedImage initRealImage();

    /**
     * A proxy of the same frame whose pixels come in {@code clonePixelFormat}.
     */
    public abstract ProxyBufferedImage deepClone(int clonePixelFormat);

    private synchronized void ensureInitialized()
    {
        if (initialized)
            return;
        // The flag is set before decoding, so any re-entrant call on this thread, which already
        // holds the lock, returns at once instead of decoding again. If initRealImage throws, the
        // frame stays blank and is not decoded a second time.
        initialized = true;
        BufferedImage real = initRealImage();
        // A null result leaves the blank image as it is.
        if (real != null)
        {
            // super.createGraphics is used because the overridden createGraphics would call
            // ensureInitialized again.
            Graphics2D g = super.createGraphics();
            try
            {
                // Src replaces the destination pixels, alpha included, instead of blending the
                // decoded frame over the blank one.
                g.setComposite(java.awt.AlphaComposite.Src);
                g.drawImage(real, 0, 0, null);
            }
            finally
            {
                g.dispose();
            }
        }
    }

    @Override
    public java.awt.image.WritableRaster getRaster()
    {
        ensureInitialized();
        return super.getRaster();
    }

    @Override
    public java.awt.image.Raster getData()
    {
        ensureInitialized();
        return super.getData();
    }

    @Override
    public java.awt.image.Raster getData(java.awt.Rectangle rect)
    {
        ensureInitialized();
        return super.getData(rect);
    }

    @Override
    public java.awt.image.WritableRaster copyData(java.awt.image.WritableRaster outRaster)
    {
        ensureInitialized();
        return super.copyData(outRaster);
    }

    @Override
    public int getRGB(int x, int y)
    {
        ensureInitialized();
        return super.getRGB(x, y);
    }

    @Override
    public int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize)
    {
        ensureInitialized();
        return super.getRGB(startX, startY, w, h, rgbArray, offset, scansize);
    }

    @Override
    public synchronized void setRGB(int x, int y, int rgb)
    {
        ensureInitialized();
        super.setRGB(x, y, rgb);
    }

    @Override
    public void setRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize)
    {
        ensureInitialized();
        super.setRGB(startX, startY, w, h, rgbArray, offset, scansize);
    }

    @Override
    public Graphics2D createGraphics()
    {
        ensureInitialized();
        return super.createGraphics();
    }

    @Override
    public java.awt.image.ImageProducer getSource()
    {
        ensureInitialized();
        return super.getSource();
    }
}
