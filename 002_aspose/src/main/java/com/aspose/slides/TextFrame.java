package com.aspose.slides;

/**
 * The text of a shape that is not a placeholder: the text body of its client text box.
 */
public class TextFrame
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
        return body.getParagraphs();
    }
}
