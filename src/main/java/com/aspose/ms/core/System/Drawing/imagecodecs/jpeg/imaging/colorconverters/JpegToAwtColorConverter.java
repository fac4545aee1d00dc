package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import java.awt.image.BufferedImage;

/**
 * Base codec for jpeg to java awt image format color model converting
 */
public abstract class JpegToAwtColorConverter
{
    /**
     * Width and height are in pixels. Every converter walks exactly height rows of width samples.
     */
    public final int height;
    public final int width;
    /**
     * Awt image to store converted result
     */
    protected final BufferedImage awtImage;

    /**
     * Init common color converter properties
     *
     * @param width
     * @param height
     * @param awtImage
     */
    protected JpegToAwtColorConverter(int width, int height, BufferedImage awtImage)
    {
        this.width = width;
        this.height = height;
        this.awtImage = awtImage;
    }

    /**
     * Start color conversion process
     */
    public void convert(byte[][] srcBytes, int srcBytesPaddingStep)
    {
        this.doConvert(srcBytes, srcBytesPaddingStep);
    }

    protected abstract void doConvert(byte[][] srcBytes, int srcBytesPaddingStep);
}
