package com.aspose.slides;

/**
 * Options of a slide saved as SVG ({@link SlideImageFormat#svg}); HtmlOptions' default image format is an SVG one
 * with these options.
 */
public class SVGOptions
{
    public SVGOptions()
    {
    }
}
