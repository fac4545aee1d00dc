package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A paragraph of a text body: its portions and its indent level.
 */
public class Paragraph
{
    /** The paragraphs the paragraph belongs to. */
    ParagraphCollection switch_;
    private final ArrayList portions = new ArrayList();
    private short depth;
    private int changes;

    Paragraph(ParagraphCollection owner, String text)
    {
        switch_ = owner;
        Portion portion = new Portion(text);
        portion.paragraph = this;
        portions.addItem(portion);
    }

    /**
     * The portions of the paragraph in their order.
     */
    public Portion[] getPortions()
    {
        Portion[] result = new Portion[portions.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = (Portion) portions.get_Item(i);
        return result;
    }

    /**
     * The indent level (0 the first).
     */
    public short getDepth()
    {
        return depth;
    }

    /**
     * The text frame the paragraph stands in: the owner its collection was linked to, else the
     * default frame.
     */
    ajq char_()
    {
        if (switch_.owner != null)
            return switch_.owner;
        return switch_.if__2 != null ? switch_.if__2 : nr.do__2;
    }

    /**
     * Notes that a portion changed.
     */
    void byte_()
    {
        changes++;
    }
}
