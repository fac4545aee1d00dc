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

    Paragraph(ParagraphCollection owner, short depth)
    {
        switch_ = owner;
        this.depth = depth;
    }

    /**
     * Adds a portion of the text with the values a character run sets (bold, italic, underline,
     * shadow, emboss; font, height, escapement, colour or its scheme index); null sets none.
     */
    void addPortion(String text, ani.CharStyle style)
    {
        Portion portion = new Portion(text);
        portion.paragraph = this;
        if (style != null)
        {
            portion.attrMask = style.masks & 0x217;
            portion.attrValue = style.if__2;
            if ((style.masks & 0x20000) != 0)
                portion.fontHeight = style.try_;
            if ((style.masks & 0x10000) != 0)
                portion.fontIndex = (short) style.int_;
            if ((style.masks & 0x80000) != 0)
                portion.escapement = style.byte_;
            if ((style.masks & 0x40000) != 0)
            {
                portion.inheritColor = false;
                portion.colorIndex = style.colorIndex == 0xFE ? -1 : style.colorIndex;
                if (style.colorIndex == 0xFE)
                    style.else_.CloneTo(portion.color);
            }
        }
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
     * Notes that a portion changed. Nothing reads the count: no file carries a change to the
     * slide's text records, so a .ppt's text is read-only.
     */
    void byte_()
    {
        changes++;
    }
}
