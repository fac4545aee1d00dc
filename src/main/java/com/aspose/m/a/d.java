package com.aspose.m.a;

/**
 * A glyph of an SVG font: the character(s) it stands for and its outline as SVG path data in font
 * units, y pointing up.
 */
public class d
{
    /** The character(s) the glyph stands for. */
    public String a;
    /** The outline as SVG path data. */
    public String b;

    public d(String code, String path)
    {
        this.a = code;
        this.b = path;
    }
}
