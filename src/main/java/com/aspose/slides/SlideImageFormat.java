package com.aspose.slides;

import com.aspose.ms.System.Drawing.Imaging.ImageFormat;

/**
 * Represents a slide image format.
 * 
 */
public class SlideImageFormat
{
    /**
     * 0 for SVG and 1 for bitmap, set by the factories below. An object made with the implicit
     * public constructor keeps 0 and has no options set.
     */
    private int formatType;
    private SVGOptions svgOptions;
    private float scale;
    private ImageFormat bitmapOptions;

    /**
     * Creates SVG image format
     * 
     * @param _svgOptions
     *            SVG options
     * @return SVG image format
     */
    public static SlideImageFormat svg(SVGOptions _svgOptions)
    {
        // Leaves scale at 0 and bitmapOptions null. Callers should check getFormatType before
        // reading either.
        final SlideImageFormat format = new SlideImageFormat();
        format.formatType = 0;
        format.svgOptions = _svgOptions;
        return format;
    }

    /**
     * Creates bitmap image format
     * 
     * @param scale
     *            Scaling applied to image.
     * @param imageOptions
     *            Format of image
     * @return bitmap image format
     */
    public static SlideImageFormat bitmap(float scale, ImageFormat imageOptions)
    {
        // Leaves svgOptions null.
        final SlideImageFormat format = new SlideImageFormat();
        format.formatType = 1;
        format.scale = scale;
        format.bitmapOptions = imageOptions;
        return format;
    }

    /**
     * Get image type
     */
    int getFormatType()
    {
        return formatType;
    }

    /**
     * Bitmap options
     */
    ImageFormat getBitmapOptions()
    {
        return bitmapOptions;
    }

    /**
     * SVG options
     */
    SVGOptions getSvgOptions()
    {
        return svgOptions;
    }

    /**
     * Image scale
     */
    float getScale()
    {
        return scale;
    }
}
