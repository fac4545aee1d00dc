/*
 * A run of text with its font and brush that measures itself lazily through the LineBreaker that
 * made it. measuredSize holds SizeF.EMPTY as a not-measured marker. getSize fills it on first use,
 * setMaxWidth refits the text and resets the marker, and createGlyphRun reads getSize, so a run
 * built after refitting reflects the new text.
 */
package com.aspose.slides.textlayout;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.rendering.styling.Brush;
import com.aspose.slides.rendering.styling.FontInfo;
import com.aspose.slides.rendering.text.TextRenderer;

public class TextPortion extends Shape2  {
    private FontInfo font;
    private Brush brush;
    private String text;
    private LineBreaker layouter;
    private SizeF measuredSize;

    public Brush getBrush() {
        return brush;
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public FontInfo getFont() {
        return font;
    }

    public String getText() {
        return text;
    }

    public void setMaxWidth(float width) {
        // Resetting the cached size after replacing the text is required; otherwise getSize would
        // keep reporting the old measurement.
        text = layouter.fitText(this, width);
        SizeF.EMPTY.copyTo(measuredSize);
    }


    public SizeF getSize() {
        if (SizeF.areEqual(measuredSize, SizeF.EMPTY)) {
            layouter.measureTextWithFont(text, font).copyTo(measuredSize);
        }
        return measuredSize;
    }

    public Element[] getSegments() {
        return (new Element[]{createGlyphRun()});
    }

    {
        measuredSize = SizeF.EMPTY.copy();
    }

    public TextPortion(Brush brush, FontInfo font, String text, LineBreaker layouter) {
        this.brush = brush;
        this.font = font;
        this.text = text;
        this.layouter = layouter;
    }

    public StyledTextRun createGlyphRun() {
        // A null brush is replaced by Brush.DEFAULT_BRUSH for both brush arguments.
        return new StyledTextRun(TextRenderer.getInstance().createFont(font.getName(),
                font.getStyle(), font.getSize()), brush == null ? Brush.DEFAULT_BRUSH : brush, brush == null ? Brush.DEFAULT_BRUSH : brush, getPosition().clone(), text, getSize().copy(), 0f);
    }
}
