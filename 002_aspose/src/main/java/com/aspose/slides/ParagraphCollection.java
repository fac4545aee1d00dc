package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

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
    /** The same owner under the name Portion reads it by, when another than Notes links it. */
    ajq if__2;

    private final ArrayList paragraphs = new ArrayList();

    /**
     * The paragraphs of a text body's text: one per carriage-return-ended run, each one portion.
     */
    ParagraphCollection(String text)
    {
        setText(text);
    }

    /**
     * Replaces the paragraphs by the text given, one paragraph per carriage-return-ended run.
     */
    void setText(String value)
    {
        paragraphs.clear();
        for (String paragraph : value.split(for_, -1))
            paragraphs.addItem(new Paragraph(this, paragraph));
    }

    /**
     * How many paragraphs there are.
     */
    public int getCount()
    {
        return paragraphs.size();
    }

    /**
     * The paragraph at an index (0 the first).
     */
    public Paragraph get_Item(int index)
    {
        return (Paragraph) paragraphs.get_Item(index);
    }
}
