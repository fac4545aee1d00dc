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

    /** The text frame the paragraphs belong to (Notes links itself here). */
    ajq owner;

    private final com.aspose.ms.System.Collections.ArrayList paragraphs = new com.aspose.ms.System.Collections.ArrayList();

    /**
     * Replaces the paragraphs by the text given, one paragraph per carriage-return-ended run.
     */
    void setText(String value)
    {
        paragraphs.clear();
        for (String paragraph : value.split(for_, -1))
            paragraphs.addItem(paragraph);
    }
}
