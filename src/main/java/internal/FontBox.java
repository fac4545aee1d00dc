package internal;

import java.io.IOException;

/** The PostScript ('post') values of a TrueType font: italic angle, fixed pitch and underline, read on {@link #load}. */
final class FontBox
{
    private final org.apache.fontbox.ttf.TrueTypeFont font;
    float italicAngle;
    long fixedPitch;
    short underlinePosition;
    short underlineThickness;

    FontBox(org.apache.fontbox.ttf.TrueTypeFont font)
    {
        this.font = font;
    }

    /** Reads the values from the font's post table; they stay 0 when it has none. */
    void load()
    {
        try
        {
            org.apache.fontbox.ttf.PostScriptTable post = font.getPostScript();
            if (post == null)
                return;
            italicAngle = post.getItalicAngle();
            fixedPitch = post.getIsFixedPitch();
            underlinePosition = post.getUnderlinePosition();
            underlineThickness = post.getUnderlineThickness();
        }
        catch (IOException e)
        {
        }
    }
}
