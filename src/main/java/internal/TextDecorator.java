/*
 * Draws horizontal decoration strokes for a run of shown text, and measures text widths for
 * layout. Each of the three drawing methods copies the current text state from the graphics stack.
 * It derives a stroke thickness from the font's underline thickness and a height from its ascent
 * and rise, measures the text with measureText, and strokes one line between saveState and
 * restoreState. DrawUnderlineSegments can instead buffer segments in state.textLayout and stroke
 * one line over all of them at a later flush. measureTextWithFont first resolves and registers the
 * font described by a TextInfo, setting spacing and sometimes synthetic bold or italic on the
 * state, and then defers to measureText.
 */
package internal;

import aspose.pdf.TextInfo;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.text.format.HexFormatter;

public final class TextDecorator
{
    /**
     * Depending on state.kerningEnabled, either buffers this run as a segment or strokes a line.
     * When the flag is set and segments are already buffered, the current run is added first, and
     * the stroke then spans all of them; the buffer and baseOffset are cleared afterwards.
     */
    static void DrawUnderlineSegments(TextInfo ti, TextState2 state, String text, float x, float y) {
        GraphicsStack gs = state.getGraphicsStack();
        TextState ts = gs.textStates[gs.currentIndex].copyState();
        FontTable ft = state.getFontTable();
        FontEntry fe = ft.entries[ts.fontIndex];
        // Font entries with fontType -2 get no line, and measureText also returns 0 for them.
        if (fe.fontType == -2) {
            return;
        }
        // matAbsA and matAbsD are |a| and |d| of the text matrix, and whichever is larger picks
        // the scale for both thickness and height.
        float matAbsA;
        if (ts.textMatrix.a >= 0.0f) {
            matAbsA = ts.textMatrix.a;
        }
        else {
            matAbsA = -ts.textMatrix.a;
        }
        float matAbsD;
        if (ts.textMatrix.d >= 0.0f) {
            matAbsD = ts.textMatrix.d;
        }
        else {
            matAbsD = -ts.textMatrix.d;
        }
        // Thickness scales with the larger of |a| and |d|. For example, fontSize 12, underlineThickness
        // 50, horizontalScale 1 and |a| = 1 give 12 * 50 / 1000 = 0.6.
        float lineWidth = ts.fontSize * state.getFontTable().entries[ts.fontIndex].underlineThickness / 1000.0f * ts.horizontalScale * ((matAbsA > matAbsD) ? matAbsA : matAbsD);
        // The product is negative when horizontalScale or the font's thickness is negative, so it
        // is made positive here.
        if (lineWidth < 0.0f) {
            lineWidth = -lineWidth;
        }
        float textWidth = measureText(state, text, ts.fontIndex, ts.fontSize);
        fe = state.getFontTable().entries[ts.fontIndex];
        // Height is (fontSize * ascent / 1000 + rise) times |horizontalScale| times the larger of
        // |a| and |d|; fontSize 12, ascent 700, rise 0, scale 1 and |a| = 1 give 8.4. When |a|
        // equals |d|, as for the identity matrix, neither the scale nor the matrix is applied.
        float textHeight;
        if (matAbsA > matAbsD) {
            if (ts.horizontalScale >= 0.0f) {
                textHeight = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * ts.horizontalScale * matAbsA;
            }
            else {
                textHeight = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * -ts.horizontalScale * matAbsA;
            }
        }
        else if (matAbsD > matAbsA) {
            if (ts.horizontalScale >= 0.0f) {
                textHeight = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * ts.horizontalScale * matAbsD;
            }
            else {
                textHeight = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * -ts.horizontalScale * matAbsD;
            }
        }
        else {
            textHeight = ts.fontSize * fe.ascent / 1000.0f + ts.rise;
        }
        // Segments are collected until the run is flushed, then one line spans all of them.
        if (!state.kerningEnabled || (state.textLayout != null && state.textLayout.size() > 0)) {
            if (state.textLayout == null) {
                state.textLayout = new TextSegmentList();
            }
            final TextSegment ts2 = new TextSegment();
            ts2.X = x;
            ts2.Y = y;
            ts2.textHeight = textHeight;
            ts2.lineWidth = lineWidth;
            ts2.textWidth = textWidth;
            state.textLayout.add(ts2);
            // baseOffset holds the thickest buffered lineWidth and lastFontId its index, so the
            // flush takes width and height from the thickest segment; the strict comparison keeps
            // the earlier segment on a tie.
            if (lineWidth > state.baseOffset) {
                state.baseOffset = lineWidth;
                state.lastFontId = state.textLayout.indexOf(ts2);
            }
        }
        if (state.kerningEnabled) {
            if (state.textLayout != null && state.textLayout.size() > 0) {
                // The flushed line starts at the first segment's x, is as long as the sum of all
                // segment widths, and sits at the lowest y among the segments and this call;
                // widths 20 and 15 at y 100 and 98 give a 35-unit line at y 98.
                final TextSegment bt = state.textLayout.get(state.lastFontId);
                lineWidth = bt.lineWidth;
                textHeight = bt.textHeight;
                x = state.textLayout.get(0).X;
                textWidth = 0.0f;
                for (final TextSegment t : (Iterable<TextSegment>) state.textLayout) {
                    textWidth += t.textWidth;
                    if (t.Y < y) {
                        y = t.Y;
                    }
                }
                state.textLayout.clear();
                state.baseOffset = 0.0f;
            }
            // Cap style 0 and a solid dash are set between saveState and restoreState so they
            // apply to this stroke only.
            state.saveState();
            state.setLineWidth(lineWidth);
            state.setLineCap(0);
            state.setDash(0.0f, 0.0f);
            // When ti carries a color, the string its color yields is written, followed by a
            // newline, ahead of the path.
            if (ti != null && ti.getColor() != null) {
                state.writeOperator(StringExtensions.concat(new String[] { ti.getColor().a(true), "\n" }));
            }
            // With a exactly 0, as after a 90° rotation, the line is vertical: down is textHeight
            // with the sign of b, and the line sits at x - down, running from y + down towards the
            // re-measured text length in the direction of b.
            if (ts.textMatrix.a == 0.0f) {
                final float down = textHeight * ts.textMatrix.b / msMath.abs(ts.textMatrix.b);
                state.moveTo(x - down, y + down);
                final float tempMa = ts.textMatrix.a;
                ts.textMatrix.a = 1.0f;
                try {
                    state.lineTo(x - down, y + measureText(state, text, ts.fontIndex, ts.fontSize) * ts.textMatrix.b / msMath.abs(ts.textMatrix.b));
                }
                finally {
                    ts.textMatrix.a = tempMa;
                }
            }
            else {
                final float down = ts.textMatrix.a / msMath.abs(ts.textMatrix.a) * textHeight + state.getLineWidth();
                state.moveTo(x, y + down);
                // Only when a is exactly -1 does the line extend leftwards, to x - textWidth.
                if (ts.textMatrix.a == -1.0f) {
                    state.lineTo(x + textWidth * ts.textMatrix.a, y + down + textWidth * ts.textMatrix.b / ts.textMatrix.a);
                }
                else {
                    state.lineTo(x + textWidth, y + down + textWidth * ts.textMatrix.b / ts.textMatrix.a);
                }
            }
            state.strokePath();
            state.restoreState();
        }
    }
    
    /**
     * Strokes a line at y + width0 - height, where width0 is the font's thickness at fontSize
     * without matrix scaling. With fontSize 12, thickness 50, ascent 700, scale 1 and |d| = 1, the
     * line lands at y - 7.8 (0.6 - 8.4).
     */
    static void DrawUnderline(TextInfo ti, final TextState2 state, final String text, float x, final float y) {
        final GraphicsStack gs = state.getGraphicsStack();
        final TextState ts = gs.textStates[gs.currentIndex].copyState();
        final FontEntry fe = state.getFontTable().entries[ts.fontIndex];
        if (fe.fontType == -2) {
            return;
        }
        float matAbsA;
        if (ts.textMatrix.a >= 0.0f) {
            matAbsA = ts.textMatrix.a;
        }
        else {
            matAbsA = -ts.textMatrix.a;
        }
        float matAbsD;
        if (ts.textMatrix.d >= 0.0f) {
            matAbsD = ts.textMatrix.d;
        }
        else {
            matAbsD = -ts.textMatrix.d;
        }
        float lineWidth = ts.fontSize * fe.underlineThickness / 1000.0f * ts.horizontalScale * ((matAbsA > matAbsD) ? matAbsA : matAbsD);
        if (lineWidth < 0.0f) {
            lineWidth = -lineWidth;
        }
        final float width0 = fe.underlineThickness / 1000.0f * ts.fontSize;
        final float textWidth = measureText(state, text, ts.fontIndex, ts.fontSize);
        // Zero-width text draws nothing; a negative width, from a negative a, still draws,
        // extending left of x.
        if (textWidth != 0.0f) {
            float height = 0.0f;
            // Unlike DrawUnderlineSegments, a tie between |a| and |d| takes the |d| branch, so
            // horizontalScale and the matrix are still applied.
            if (matAbsA > matAbsD) {
                if (ts.horizontalScale >= 0.0f) {
                    height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * ts.horizontalScale * matAbsA;
                }
                else {
                    height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * -ts.horizontalScale * matAbsA;
                }
            }
            else if (ts.horizontalScale >= 0.0f) {
                height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * ts.horizontalScale * matAbsD;
            }
            else {
                height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * -ts.horizontalScale * matAbsD;
            }
            state.saveState();
            state.setLineWidth(lineWidth);
            state.setLineCap(0);
            state.setDash(0.0f, 0.0f);
            if (ti != null && ti.getColor() != null) {
                // The color is written as three numbers in the invariant number format, followed
                // by RG, the PDF stroking RGB operator.
                state.writeOperator(StringExtensions.concat(new String[] { HexFormatter.format(null, ti.getColor().a().k(), ColorOperators.invariantNumberFormat), " ", HexFormatter.format(null, ti.getColor().a().l(), ColorOperators.invariantNumberFormat), " ", HexFormatter.format(null, ti.getColor().a().m(), ColorOperators.invariantNumberFormat), " ", " RG\n" }));
            }
            state.moveTo(x, y + width0 - height);
            state.lineTo(x + textWidth, y + width0 - height);
            state.strokePath();
            state.restoreState();
        }
    }
    
    /**
     * Uses the same thickness, width and height rules as DrawUnderline, but the line sits at y +
     * width0 / 2 + height, on the other side of y; the values from that example give y + 8.7.
     */
    static void DrawStrikeout(TextInfo ti, final TextState2 state, final String text, float x, final float y) {
        final GraphicsStack gs = state.getGraphicsStack();
        final TextState ts = gs.textStates[gs.currentIndex].copyState();
        final FontEntry fe = state.getFontTable().entries[ts.fontIndex];
        if (fe.fontType == -2) {
            return;
        }
        float matAbsA;
        if (ts.textMatrix.a >= 0.0f) {
            matAbsA = ts.textMatrix.a;
        }
        else {
            matAbsA = -ts.textMatrix.a;
        }
        float matAbsD;
        if (ts.textMatrix.d >= 0.0f) {
            matAbsD = ts.textMatrix.d;
        }
        else {
            matAbsD = -ts.textMatrix.d;
        }
        float lineWidth = ts.fontSize * fe.underlineThickness / 1000.0f * ts.horizontalScale * ((matAbsA > matAbsD) ? matAbsA : matAbsD);
        if (lineWidth < 0.0f) {
            lineWidth = -lineWidth;
        }
        final float width0 = fe.underlineThickness / 1000.0f * ts.fontSize;
        final float textWidth = measureText(state, text, ts.fontIndex, ts.fontSize);
        if (textWidth == 0.0f) {
            return;
        }
        float height = 0.0f;
        if (matAbsA > matAbsD) {
            if (ts.horizontalScale >= 0.0f) {
                height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * ts.horizontalScale * matAbsA;
            }
            else {
                height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * -ts.horizontalScale * matAbsA;
            }
        }
        else if (ts.horizontalScale >= 0.0f) {
            height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * ts.horizontalScale * matAbsD;
        }
        else {
            height = (ts.fontSize * fe.ascent / 1000.0f + ts.rise) * -ts.horizontalScale * matAbsD;
        }
        state.saveState();
        state.setLineWidth(lineWidth);
        state.setLineCap(0);
        state.setDash(0.0f, 0.0f);
        if (ti != null && ti.getColor() != null) {
            state.writeOperator(StringExtensions.concat(new String[] { HexFormatter.format(null, ti.getColor().a().k(), ColorOperators.invariantNumberFormat), " ", HexFormatter.format(null, ti.getColor().a().l(), ColorOperators.invariantNumberFormat), " ", HexFormatter.format(null, ti.getColor().a().m(), ColorOperators.invariantNumberFormat), " ", " RG\n" }));
        }
        state.moveTo(x, y + width0 / 2.0f + height);
        state.lineTo(x + textWidth, y + width0 / 2.0f + height);
        state.strokePath();
        state.restoreState();
    }
    
    /**
     * Splits on single spaces and measures only the word with the most characters, not the widest
     * one. On a tie the first word wins, and text made only of spaces measures the empty string,
     * which is 0 wide. Measuring still goes through measureTextWithFont, so the font is registered
     * and spacing is set on the state even then.
     */
    public static float measureLongestWord(final TextState2 state, final String text, final TextInfo ti) {
        if (text == null) {
            return 0.0f;
        }
        final String[] words = StringExtensions.split(text, ' ');
        String longest = "";
        for (final String word : words) {
            if (word.length() > longest.length()) {
                longest = word;
            }
        }
        return measureTextWithFont(state, longest, ti);
    }
    
    /** {@link #measureTextWithFont} under the name the segment layout calls. */
    static float getTextInfoWidth(ContentWriter cw, String text, TextInfo ti) {
        return measureTextWithFont(cw, text, ti);
    }

    /** {@link #measureTextWithFont} under the name the hyphenation layout calls. */
    static float getStateTextWidth(TextState2 state, String text, TextInfo ti) {
        return measureTextWithFont(state, text, ti);
    }

    /** {@link #measureText} under the name the field text layout calls ({@code style} is the font index). */
    static float getTextWidth(ContentWriter cw, String text, int style, float fontSize) {
        return measureText(cw, text, style, fontSize);
    }

    /**
     * Returns 0 for null or empty text and for fontType -2 fonts. Spacing values are read from the
     * stack's current text state, not from arguments. The glyph path adds fontSize * glyph width /
     * 1000 + charSpacing per character, skipping CR and LF, plus wordSpacing per space unless the
     * text is a single character. That sum is scaled by a and horizontalScale and offset by rise *
     * c.
     */
    public static float measureText(final TextState2 state, final String text, int fontIndex, final float fontSize) {
        if (text == null || text.length() == 0) {
            return 0.0f;
        }
        float width = 0.0f;
        final char[] charCodes = StringExtensions.toCharArray(text);
        final int textLength = text.length();
        final FontEntry fe = state.getFontTable().entries[fontIndex];
        if (fe.fontType == -2) {
            return 0.0f;
        }
        final GraphicsStack gs = state.getGraphicsStack();
        final TextState ts = gs.textStates[gs.currentIndex].copyState();
        // Subtype 1 fonts with custom metrics use the width table and add spacing, but their
        // result is not scaled by the text matrix or horizontalScale and gets no rise offset.
        if (fe.subtype == 1 && fe.hasCustomMetrics) {
            width += fe.metrics.widthTable.getStringWidth(text, fontSize);
            final String[] words = StringExtensions.split(text, new char[] { ' ' });
            if (h_2.a((Object)words).e() > 1) {
                width += h_2.a((Object)words).e() * ts.wordSpacing;
            }
            width += ts.charSpacing * text.length();
            return width;
        }
        final CharWidthProvider cwp = new CharWidthProvider();
        cwp.setWidths(fe.widths);
        // For "a b" with glyph widths of 500, fontSize 10, wordSpacing 1, charSpacing 0, a = 1,
        // scale 1 and rise 0, the result is 3 * 5 + 1 = 16.
        for (int i = 0; i < textLength; ++i) {
            if (charCodes[i] == ' ' && textLength != 1) {
                width += ts.wordSpacing;
            }
            if (charCodes[i] != '\r' && charCodes[i] != '\n') {
                width += fontSize * cwp.getWidth(charCodes[i]) / 1000.0f + ts.charSpacing;
            }
        }
        return width * ts.textMatrix.a * ts.horizontalScale + ts.rise * ts.textMatrix.c;
    }
    
    /**
     * Changes the state as well as measuring. It registers ti's custom font, may switch to render
     * mode 2 with line width 0.2 or set italicSynthesized, and sets word and character spacing
     * from ti before measuring.
     */
    public static float measureTextWithFont(final TextState2 state, final String text, final TextInfo ti) {
        state.addCustomFont(ti);
        String fontName = ti.getFontName();
        final String enc = ti.getFontEncoding();
        final boolean isEmbedded = ti.isFontEmbedded();
        final boolean isBold = ti.isTrueTypeFontBold();
        final boolean isItalic = ti.isTrueTypeFontItalic();
        String fileName = ti.getTruetypeFontFileName();
        final boolean isUnicode = ti.isUnicode();
        // Only the first, trimmed entry of a comma-separated font name is kept; "Arial, Bold"
        // becomes "Arial".
        if (fontName != null && fontName.length() > 0) {
            final String[] names = StringExtensions.split(fontName, new char[] { ',' });
            if (h_2.a((Object)names).e() > 1) {
                fontName = StringExtensions.trim(names[0]);
            }
        }
        // Tunga and Shruti are measured as Arial, and Times-Roman as Times New Roman unless
        // timesRomanAlias is set.
        if (fontName != null && (StringExtensions.equals(fontName, "Tunga") || StringExtensions.equals(fontName, "Shruti"))) {
            fontName = "Arial";
        }
        if (!state.timesRomanAlias && fontName != null && StringExtensions.equals(fontName, "Times-Roman")) {
            fontName = "Times New Roman";
        }
        new CultureInfo("");
        String fontPath = fileName;
        // A font file is looked up only for Unicode text with no file name (blank counts as none),
        // or for non-Unicode text once fontMapCached is set; otherwise the given file name is
        // passed on as the path.
        if ((isUnicode && (fileName == null || StringExtensions.equals(StringExtensions.trim(fileName), "")) && fontName != null) || (!isUnicode && state.fontMapCached)) {
            final String origFontName = fontName;
            boolean realFont = false;
            // Bold and italic append suffixes, so a bold italic Arial is looked up as "Arial Bold
            // Italic".
            if (isBold) {
                fontName = StringExtensions.concat(fontName, " Bold");
                realFont = true;
            }
            if (isItalic) {
                fontName = StringExtensions.concat(fontName, " Italic");
                realFont = true;
            }
            fontPath = state.resolveFontPath(fontName);
            // When no styled file exists, the plain name is tried and the style is imitated: bold
            // with render mode 2 and line width 0.2, italic with a flag that beginTextObject turns
            // into a skewed text matrix.
            if (fontPath == null && realFont) {
                fontPath = state.resolveFontPath(origFontName);
                if (fontPath != null) {
                    fontName = origFontName;
                }
                if (isBold) {
                    state.setRenderMode(2);
                    state.setLineWidth(0.2f);
                }
                if (isItalic) {
                    state.italicSynthesized = true;
                }
            }
            // Non-Unicode text keeps its original name even when a styled path was found, so only
            // the path carries the style.
            if (!isUnicode) {
                fontName = origFontName;
            }
        }
        // The font table index returned here is the one measureText reads widths from.
        final int fontIndex = FontResolver.findFontWithFallback(state, fontName, enc, isEmbedded, isBold, isItalic, fontPath, isUnicode);
        state.setWordSpacing(ti.getWordSpace());
        state.setCharSpacing(ti.getCharSpace());
        return measureText(state, text, fontIndex, ti.getFontSize());
    }
}
