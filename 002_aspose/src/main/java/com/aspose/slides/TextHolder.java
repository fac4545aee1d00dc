package com.aspose.slides;

/**
 * A placeholder with text: title, body, subtitle and the like.
 */
public class TextHolder extends Placeholder
{
    TextHolder(BaseSlide slide, bso data, ya shape)
    {
        super(slide, data, shape);
    }

    /**
     * The text (paragraphs end with a carriage return).
     */
    public String getText()
    {
        return getData().for_();
    }
}
