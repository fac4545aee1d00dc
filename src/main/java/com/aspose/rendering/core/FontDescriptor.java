package com.aspose.rendering.core;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * A font of recognised text: family, size (changeable), bold and italic; its line spacing comes
 * from java.awt's metrics.
 */
public class FontDescriptor
{
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
    private final String family;
    private float size;
    private final boolean bold;
    private final boolean italic;

    public FontDescriptor(String family, float size, boolean bold, boolean italic)
    {
        this.family = family;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
    }

    public float getSize()
    {
        return size;
    }

    public void setSize(float size)
    {
        this.size = size;
    }

    /** Ascent + descent + leading at the current size. */
    public float getLineSpacing()
    {
        Font font = new Font(family, (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), 1).deriveFont(size);
        LineMetrics lm = font.getLineMetrics("Ag", FRC);
        return lm.getAscent() + lm.getDescent() + lm.getLeading();
    }
}
