package com.aspose.ms.core.System.Drawing.Text.layout;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.core.System.Drawing.Text.layout.advance.AdvanceMeasurer;
import com.aspose.ms.core.System.Drawing.Text.layout.advance.AwtAdvanceMeasurer;
import com.aspose.ms.core.System.Drawing.Text.layout.advance.TTFontAdvanceMeasurer;
import com.aspose.ms.core.System.Drawing.Text.layout.line.CompositeLineLayout;
import com.aspose.ms.core.System.Drawing.Text.layout.line.SimpleLineLayout;
import com.aspose.ms.core.System.Drawing.Text.layout.render.AwtLineLayoutRender;
import com.aspose.ms.core.System.Drawing.Text.layout.render.LineLayoutRender;
import com.aspose.ms.core.System.Drawing.Text.layout.wrap.NoWrap;
import com.aspose.ms.core.System.Drawing.Text.layout.wrap.TabsNoWrap;
import com.aspose.ms.core.System.Drawing.Text.layout.wrap.TabsWrap;
import com.aspose.ms.core.System.Drawing.Text.layout.wrap.Wrap;

import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextMeasurer;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.text.AttributedString;
import java.util.List;

/**
 * Breaks a string into the lines a layout box holds, GDI+ style: lines wrap at word boundaries
 * (unless NoWrap), tabs jump to the format's tab stops, non-typographic formats pad each line by
 * 1/6 em on both sides, and lines stack by the font's line spacing. Widths come from the TrueType
 * glyph advances when the font's faces are known, else from AWT; lines are drawn with AWT.
 * Vertical formats lay lines out along y (getTransform rotates them).
 */
public class TextLineIterator {
    private final String txt;
    private final Font font;
    private final StringFormat format;
    private final float width;
    private final float height;
    private final boolean measureOnly;
    private final AdvanceMeasurer advanceMeasurer;
    private final TextMeasurer awtMeasurer;
    private final TextLayoutContext ctx;
    private final WrapStrategy wrapStrategy;
    private final float ascent;
    private final float descent;
    private final float lineSpacing;
    private final float padding;

    private int lineIndex;
    private int charsConsumed;
    private float maxAdvance;
    private boolean finished;

    /**
     * @param graphics    the graphics the text is drawn on (may be null)
     * @param text        the text
     * @param font        the font, already scaled to the graphics' page units
     * @param origFont    the font asked for before a fallback font replaced it (may be null); its
     *                    glyph widths win where it has the glyph
     * @param frc         the AWT render context
     * @param format      the format, null for the generic default
     * @param width       layout box width (0 or infinite for none)
     * @param height      layout box height (0 or infinite for none)
     * @param measureOnly true when the lines are only measured, not drawn
     */
    public TextLineIterator(Graphics graphics, String text, Font font, Font origFont, FontRenderContext frc,
                            StringFormat format, float width, float height, boolean measureOnly) {
        this.format = format == null ? StringFormat.getGenericDefault() : format;
        this.txt = removeHotkeyPrefixes(text == null ? "" : text, this.format.getHotkeyPrefix());
        this.font = font;
        this.width = width;
        this.height = height;
        this.measureOnly = measureOnly;

        java.awt.Font awtFont = font.getNativeObject();
        float size = awtFont.getSize2D();
        FontFamily family = font.getFontFamily();
        int style = font.getStyle();
        float em = family.getEmHeight(style);
        ascent = family.getCellAscent(style) * size / em;
        descent = family.getCellDescent(style) * size / em;
        lineSpacing = family.getLineSpacing(style) * size / em;
        padding = this.format.isGenericTypographic() ? 0f : size / 6f;

        if (txt.length() > 0) {
            AttributedString attributed = new AttributedString(txt.replace('\r', ' ').replace('\n', ' '));
            attributed.addAttribute(TextAttribute.FONT, awtFont);
            awtMeasurer = new TextMeasurer(attributed.getIterator(), frc);
        } else {
            awtMeasurer = null;
        }
        advanceMeasurer = createAdvanceMeasurer(font, origFont);

        boolean vertical = this.format.isVertical();
        float[] firstTabOffset = new float[1];
        float[] tabStops = this.format.getTabStops(firstTabOffset);
        if (tabStops == null || tabStops.length == 0) {
            tabStops = new float[]{8f * (float) awtFont.getStringBounds(" ", frc).getWidth()};
        }
        ctx = new TextLayoutContext(txt, vertical ? height : width, vertical ? width : height, this.format,
                firstTabOffset[0], tabStops);

        boolean tabs = txt.indexOf('\t') >= 0;
        if (this.format.getNoWrap()) {
            wrapStrategy = tabs ? new TabsNoWrap(this, ctx) : new NoWrap(this, ctx);
        } else {
            wrapStrategy = tabs ? new TabsWrap(this, ctx) : new Wrap(this, ctx);
        }
    }

    private AdvanceMeasurer createAdvanceMeasurer(Font font, Font origFont) {
        if (awtMeasurer == null) {
            return new AwtAdvanceMeasurer(null);
        }
        try {
            if (font.getFontFamily().getTTFont(font.getStyle()) != null) {
                Font origin = origFont != null && origFont.getFontFamily().getTTFont(origFont.getStyle()) != null
                        ? origFont : null;
                return new TTFontAdvanceMeasurer(txt, font, origin);
            }
        } catch (RuntimeException ignored) {
            // a face that cannot be read is measured with AWT
        }
        return new AwtAdvanceMeasurer(awtMeasurer);
    }

    /**
     * With a hotkey prefix (Show or Hide) a single '&' is not laid out and "&&" stands for '&'.
     */
    private static String removeHotkeyPrefixes(String text, int hotkeyPrefix) {
        if (hotkeyPrefix == 0 || text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '&') {
                sb.append(c);
            } else if (i + 1 < text.length() && text.charAt(i + 1) == '&') {
                sb.append('&');
                i++;
            }
        }
        return sb.toString();
    }

    public StringFormat getFormat() {
        return format;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getAscent() {
        return ascent;
    }

    public float getDescent() {
        return descent;
    }

    public float getLeading() {
        return Math.max(0f, lineSpacing - ascent - descent);
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Identity for horizontal text; a quarter turn for vertical text, whose lines are laid out
     * along x and drawn along y.
     */
    public AffineTransform getTransform() {
        return format.isVertical() ? AffineTransform.getRotateInstance(Math.PI / 2) : new AffineTransform();
    }

    public float getAdvanceBetween(int beginInd, int endInd) {
        return advanceMeasurer.getAdvanceBetween(beginInd, endInd);
    }

    public int getLineBreakIndex(int beginInd, float maxAdvance) {
        return advanceMeasurer.getLineBreakIndex(beginInd, maxAdvance);
    }

    public float padStartWidth(float advance) {
        return padding;
    }

    public float padEndWidth(float advance) {
        return padding;
    }

    public float padHeight(float lineHeight) {
        return lineHeight;
    }

    /**
     * The line length left for text once both paddings are taken off.
     */
    public float calcOrigPadWidth(float layoutWidth) {
        return Math.max(0f, layoutWidth - 2 * padding);
    }

    /**
     * The extent the lines stack into (height, or width for vertical text); unbounded as
     * Float.MAX_VALUE.
     */
    public float getWrapHeight() {
        float h = ctx.height;
        return isUnbounded(h) ? Float.MAX_VALUE : h;
    }

    /**
     * True when the line after the current one (or, with afterCurrent false, the current one) still
     * fits into the wrap height.
     */
    public boolean canFitNextLine(boolean afterCurrent) {
        if (isUnbounded(ctx.height)) {
            return true;
        }
        int lines = lineIndex + (afterCurrent ? 2 : 1);
        return lines * lineSpacing <= ctx.height;
    }

    private static boolean isUnbounded(float value) {
        return value == 0 || Float.isNaN(value) || Float.isInfinite(value) || value == Integer.MAX_VALUE;
    }

    /**
     * The next line, or null when the text is used up or the next line would start below the
     * layout box.
     */
    public LineLayout nextLine() {
        if (finished || charsConsumed >= txt.length()
                || (lineIndex > 0 && !isUnbounded(ctx.height) && lineIndex * lineSpacing >= ctx.height)) {
            finished = true;
            return null;
        }

        ctx.startLine(charsConsumed);
        wrapStrategy.wrap();
        if (ctx.endInd <= ctx.beginInd) {
            ctx.endInd = ctx.beginInd + 1;
        }
        List<float[]> items = ctx.getLineItems();
        if (items.isEmpty()) {
            ctx.addLineItem(ctx.beginInd, ctx.endInd, 0);
        }

        float shiftY = lineIndex * lineSpacing;
        LineLayout layout;
        if (items.size() == 1 && items.get(0)[2] == 0) {
            float[] item = items.get(0);
            layout = createSimpleLayout((int) item[0], (int) item[1], 0, shiftY);
        } else {
            CompositeLineLayout composite = new CompositeLineLayout(this, ctx.beginInd, ctx.endInd,
                    txt.substring(ctx.beginInd, ctx.endInd));
            for (float[] item : items) {
                composite.addLineItem(createSimpleLayout((int) item[0], (int) item[1], item[2], shiftY), item[2]);
            }
            layout = composite;
        }

        maxAdvance = Math.max(maxAdvance, layout.getAdvance());
        charsConsumed = ctx.endInd;
        lineIndex++;
        return layout;
    }

    private SimpleLineLayout createSimpleLayout(int begin, int end, float shiftX, float shiftY) {
        while (end > begin && (txt.charAt(end - 1) == '\n' || txt.charAt(end - 1) == '\r')) {
            end--;
        }
        int renderEnd = end;
        if (!format.getMeasureTrailingSpaces()) {
            while (renderEnd > begin && Character.isWhitespace(txt.charAt(renderEnd - 1))) {
                renderEnd--;
            }
        }
        LineLayoutRender renderer = renderEnd > begin
                ? new AwtLineLayoutRender(advanceMeasurer, measureOnly ? null : awtMeasurer, begin, renderEnd)
                : EMPTY_RENDER;
        return new SimpleLineLayout(this, renderer, advanceMeasurer, shiftX, shiftY, begin, end, txt.substring(begin, end));
    }

    private static final LineLayoutRender EMPTY_RENDER = new LineLayoutRender() {
        public void draw(Graphics g, float x, float y) {
        }

        public Shape getOutline(Matrix m) {
            return new GeneralPath();
        }

        public float getRenderedAdvance() {
            return 0f;
        }
    };

    private void measureAll() {
        while (nextLine() != null) {
            // lines are counted by nextLine
        }
    }

    public int getLinesCount() {
        measureAll();
        return lineIndex;
    }

    public int getCharsConsumed() {
        measureAll();
        return charsConsumed;
    }

    /**
     * The widest line with its paddings (along the lines, so for vertical text the height).
     */
    public float getTotalWidth() {
        measureAll();
        return lineIndex == 0 ? 0f : maxAdvance + 2 * padding;
    }

    /**
     * The stacked lines' extent (across the lines).
     */
    public float getTotalHeight() {
        measureAll();
        return lineIndex * lineSpacing;
    }

    /**
     * The shift that puts the stacked lines at the format's line alignment (1 center, 2 far) in a
     * bounded layout box, or null when none is needed.
     */
    public AffineTransform calcLineAlignmentTransform() {
        int lineAlignment = format.getLineAlignment();
        if (lineAlignment == 0 || isUnbounded(ctx.height)) {
            return null;
        }
        measureAll();
        float free = ctx.height - lineIndex * lineSpacing;
        float delta = lineAlignment == 1 ? free / 2 : free;
        if (delta == 0) {
            return null;
        }
        if (format.isVertical()) {
            return AffineTransform.getTranslateInstance(format.isRightToLeft() ? -delta : delta, 0);
        }
        return AffineTransform.getTranslateInstance(0, delta);
    }
}
