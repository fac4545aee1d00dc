package com.aspose.slides;

/**
 * The text of a shape that is not a placeholder: the text body of its client text box.
 */
public class TextFrame implements ajq
{
    private final Shape shape;
    private final TextBodyContainer body;

    TextFrame(Shape shape, TextBodyContainer body)
    {
        this.shape = shape;
        this.body = body;
    }

    /**
     * The text (paragraphs end with a carriage return).
     */
    public String getText()
    {
        return body.getStringValue();
    }

    /**
     * The paragraphs of the text, each with its portions; null when the text body has no block.
     */
    public ParagraphCollection getParagraphs()
    {
        ParagraphCollection paragraphs = body.getParagraphs();
        if (paragraphs != null && paragraphs.owner == null)
            paragraphs.if__2 = this;
        return paragraphs;
    }

    /**
     * The slide the shape stands on.
     */
    public BaseSlide getSlide()
    {
        return shape.getParentSlide();
    }

    /**
     * The master's style of the text's type (TextHeaderAtom) at a level, for the shape's slide.
     */
    public ani getMasterStyle(short level)
    {
        BaseSlide slide = getSlide();
        return slide.getParentPresentation().getStyle(slide.getSlideId(), getFrameType(), level);
    }

    /**
     * The text's type (its TextHeaderAtom's; 4, other, when it has none).
     */
    public int getFrameType()
    {
        return body.getType();
    }
}
