package com.aspose.pagerecognition.text;

/**
 * A piece of text of one writing direction.
 */
public class TextRun
{
    public final String text;
    public final boolean rtl;

    public TextRun(String text, boolean rtl)
    {
        this.text = text;
        this.rtl = rtl;
    }
}
