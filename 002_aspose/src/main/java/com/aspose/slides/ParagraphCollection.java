package com.aspose.slides;

/**
 * The paragraphs of a text body.
 */
public class ParagraphCollection
{
    /**
     * What ends a paragraph in a PPT text body (a carriage return); a portion's text may not hold
     * it.
     */
    static final String for_ = "\r";
}
