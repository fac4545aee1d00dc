package com.aspose.slides;

/**
 * Options of a slide saved as SVG ({@link SlideImageFormat#svg}); HtmlOptions' default image format is an SVG one
 * with these options.
 */
public class SVGOptions
{
    private ISvgShapeFormattingController shapeFormattingController;

    public SVGOptions()
    {
    }

    /** Sets the attributes of each shape's SVG group (HTML export); null sets none. */
    public ISvgShapeFormattingController getShapeFormattingController()
    {
        return shapeFormattingController;
    }

    public void setShapeFormattingController(ISvgShapeFormattingController value)
    {
        shapeFormattingController = value;
    }
}
