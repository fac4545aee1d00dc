package com.aspose.i.c;

/**
 * A text node of a markup document tree (named "#PCDATA"); r is its text.
 */
public class ct extends au
{
    private final String text;

    public ct(String text)
    {
        super("#PCDATA");
        this.text = text;
    }

    /** The text. */
    public String r()
    {
        return text;
    }
}
