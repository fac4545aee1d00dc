package com.aspose.slides;

/**
 * The background of a slide: the drawing's shape flagged as background.
 */
public class Background
{
    private final BaseSlide slide;
    private final ya shape;

    Background(BaseSlide slide, ya shape)
    {
        this.slide = slide;
        this.shape = shape;
    }

    /**
     * The background's shape container.
     */
    ya long_()
    {
        return shape;
    }
}
