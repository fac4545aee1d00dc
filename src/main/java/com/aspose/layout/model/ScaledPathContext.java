package com.aspose.layout.model;

import com.aspose.ms.System.Drawing.TextStyle;
import com.aspose.rendering.core.FontDescriptor;

/**
 * A text run of the layout model: its text and direction, and either a font descriptor or the
 * font given by name, size, bold and italic ({@link #style}); the settings hold its colour.
 */
public class ScaledPathContext
{
    public String text;
    public boolean rtl;
    public FontDescriptor font;
    public final TextFormat style = new TextFormat();
    private TextStyle settings;

    public TextStyle getSettings()
    {
        return settings;
    }

    public void setSettings(TextStyle settings)
    {
        this.settings = settings;
    }

    /** A font given by name. */
    public static class TextFormat
    {
        public String fontName;
        public float fontSize;
        public boolean bold;
        public boolean italic;
    }
}
