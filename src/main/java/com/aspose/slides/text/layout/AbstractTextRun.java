/*
 * Base for one measured piece of laid-out text: the constructor takes the token text and type from
 * a token source, looks up the font for the style at its text position through the context's
 * metrics cache, copies that font's leading, ascent and descent in points, and then lets the
 * subclass measure the width. createRun later packs width, ascent, spacing, the font size in
 * points and the fill and outline brushes from the context's style resolver into a StyledTextRun.
 */
package com.aspose.slides.text.layout;

import com.aspose.slides.render.Units;
import com.aspose.slides.render.graphics.Brush;
import com.aspose.slides.render.graphics.Font;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.render.scene.model.text.TextPosition;
import com.aspose.slides.render.scene.model.text.TextStyle;
import com.aspose.slides.system.core.drawing.EmfPolyPointsRecord;
import com.aspose.slides.imaging.bitmap.PathPoint;

public abstract class AbstractTextRun implements LayoutItem
{
    /**
     * Holds the token type read from the token source, not a position in any list.
     */
    private int index;

    private LayoutContext context;
    protected Font font;
    protected String text;
    protected double width;
    private double spacing;
    private double leading;
    private double ascent;
    private double descent;
    private TextPosition position;

    /**
     * The position must be stored before initialize runs, because loading the font reads the style
     * through it; fields that a subclass sets in its own declarations are still unset when measure
     * is called from here.
     */
    protected AbstractTextRun(LayoutContext context, TextPosition rtf, TokenSource t)
    {
        this.context = context;
        this.position = rtf;
        this.text = t.getToken();
        this.index = t.getTokenType();
        initialize();
    }

    protected abstract void measure();

    protected abstract String getTypeName();

    @Override
    public String toString()
    {
        return getTypeName();
    }

    public StyledTextRun createRun()
    {
        // Width and ascent form the origin, so a run 40 wide with ascent 9 gives the point (40,
        // 9).
        EmfPolyPointsRecord origin = new EmfPolyPointsRecord((float)getWidth(), (float)getAscent());
        double fontSize = getStyle().getSize().getValue();
        fontSize = Units.toPoints(fontSize);
        PathPoint location = new PathPoint((float)getSpacing(), 0);
        StyleResolver styleResolver = context.getStyleResolver();
        Brush fillPaint = styleResolver.resolveStart(getStyle());
        Brush strokePaint = styleResolver.resolveEnd(getStyle());
        return new StyledTextRun(font, fillPaint, strokePaint, location.toPointF(), getTypeName(), origin.toPointF(), (float)fontSize);
    }

    private void initialize()
    {
        loadFont();
        measure();
    }

    private void loadFont()
    {
        font = context.getMetricsCache().getOrCreateFont(getStyle());
        // With no font from the cache, leading, ascent and descent stay 0, so getTotal returns 0
        // for this run.
        if (font == null)
            return;
        leading = Units.toPoints(font.getLeading());
        ascent = Units.toPoints(font.getAscent());
        descent = Units.toPoints(font.getDescent());
    }

    public int getIndex()
    {
        return index;
    }

    public double getWidth()
    {
        return width;
    }

    public TextPosition getPosition()
    {
        return position;
    }

    /**
     * Only the stored position changes; the font and metrics were fixed in the constructor and are
     * not reloaded for the new style.
     */
    public void setPosition(TextPosition position)
    {
        this.position = position;
    }

    public double getSpacing()
    {
        return spacing;
    }

    public void setSpacing(double spacing)
    {
        this.spacing = spacing;
    }

    public double getLeading()
    {
        return leading;
    }

    public double getAscent()
    {
        return ascent;
    }

    public double getDescent()
    {
        return descent;
    }

    public double getTotal()
    {
        return ascent + descent;
    }

    protected TextStyle getStyle()
    {
        return position.getStyle();
    }
}
