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
     * The placeholder's property bag: its shape container.
     */
    ya getPropertyBag()
    {
        return long_();
    }

    // The name ThreeDFormat calls getPropertyBag by.
    ya getTextPropertyBag()
    {
        return getPropertyBag();
    }

    /**
     * The placeholder's line, read from its shape's properties.
     */
    LineFormat getLineFormat()
    {
        return new LineFormat(long_(), getParentSlide());
    }

    /**
     * The placeholder's fill, read from its shape's properties.
     */
    FillFormat getFillFormat()
    {
        return new FillFormat(long_(), getParentSlide());
    }

    /**
     * The text (paragraphs end with a carriage return).
     */
    public String getText()
    {
        return getData().for_();
    }
}
