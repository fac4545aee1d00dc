/*
 * Writes a text-showing sequence to the content stream at an explicit position. showPositionedText
 * builds a rotated text matrix from state.rotationAngle placed at x, y, and lets TextDecorator
 * stroke any decoration lines the state's flags request. It then opens a text object with
 * beginTextObject, writes optional marked content, leading and spacing, and finally the text with
 * Tj or TJ. Afterwards the stored text matrix is reset to identity and the text block is ended, so
 * each call positions its text from its own arguments.
 */
package internal;

import aspose.pdf.TextInfo;
import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;

final class TextShowOperator
{
    /**
     * en-US formatting keeps a period as the decimal separator in the numbers written here,
     * whatever the default locale.
     */
    private static NumberFormatInfo numberFormat;
    
    static {
        TextShowOperator.numberFormat = new CultureInfo("en-US", false).getNumberFormat();
    }
    
    static void showPositionedText(final TextInfo ti, final TextState2 state, final String text, final float x, final float y) {
        if (state.checkState(28) == -1) {
            throw new IllegalStateException(StringExtensions.concat(new String[] { "ShowOnPosition operation error,the text is:", text }));
        }
        final GraphicsStack gs = state.getGraphicsStack();
        TextState ts = gs.textStates[gs.currentIndex].copyState();
        // Null text only moves the text and line origins to x, y and stores that; empty text,
        // further down, returns with the new matrix neither stored nor written.
        if (text == null) {
            ts.lineMatrix.e = x;
            ts.lineMatrix.f = y;
            ts.textMatrix.e = x;
            ts.textMatrix.f = y;
            state.getGraphicsStack().setState(state.getGraphicsStack().currentIndex, ts.copyState());
            return;
        }
        // Converts degrees to radians, then snaps entries under 0.001 in magnitude to exact 0, so
        // 90° gives a = d = 0, b = 1, c = -1 rather than tiny cosines.
        final double rad = state.rotationAngle / 180.0f * 3.1415925f;
        ts.textMatrix.a = (float)Math.cos(rad);
        ts.textMatrix.b = (float)Math.sin(rad);
        ts.textMatrix.c = -(float)Math.sin(rad);
        ts.textMatrix.d = (float)Math.cos(rad);
        if (msMath.abs(ts.textMatrix.a) < 0.001) {
            ts.textMatrix.a = 0.0f;
        }
        if (msMath.abs(ts.textMatrix.b) < 0.001) {
            ts.textMatrix.b = 0.0f;
        }
        if (msMath.abs(ts.textMatrix.c) < 0.001) {
            ts.textMatrix.c = 0.0f;
        }
        if (msMath.abs(ts.textMatrix.d) < 0.001) {
            ts.textMatrix.d = 0.0f;
        }
        ts.textMatrix.e = x;
        ts.textMatrix.f = y;
        ts.lineMatrix.e = x;
        ts.lineMatrix.f = y;
        if (text.length() == 0) {
            return;
        }
        // This check comes after the empty-text return, so empty text with no font set does not
        // throw.
        if (ts.fontIndex == -1) {
            throw new IllegalStateException("Must set font before calling ShowOnPosition.");
        }
        // Each flag adds one decoration stroke before the text itself. These calls run before ts
        // is stored, read the text state from the stack themselves, and take only the position
        // from ts.
        if (state.isStrokeEnabled()) {
            text.length();
            TextDecorator.DrawUnderlineSegments(ti, state, text, ts.textMatrix.e, ts.textMatrix.f);
        }
        if (state.isFilled()) {
            text.length();
            TextDecorator.DrawUnderline(ti, state, text, ts.textMatrix.e, ts.textMatrix.f);
        }
        if (state.isClipped()) {
            text.length();
            TextDecorator.DrawStrikeout(ti, state, text, ts.textMatrix.e, ts.textMatrix.f);
        }
        // Storing ts before beginTextObject lets that method write this call's matrix as Tm.
        state.getGraphicsStack().setState(state.getGraphicsStack().currentIndex, ts.copyState());
        beginTextObject(state, true);
        // Marked-content mode 2 tags each shown string as a Span with the next MCID, closed by EMC
        // after the show operator.
        if (state.markedContentMode == 2) {
            state.writeOperator(StringExtensions.concat(new String[] { "/Span << /MCID ", Int32Extensions.toString(state.mcidCounter), " >>\n" }));
            ++state.mcidCounter;
            state.writeOperator("BDC\n");
        }
        // beginTextObject clears leadingSet when it opens a new BT, so TL, Tw and Tc are written
        // once per text object.
        if (!state.getGraphicsState().leadingSet) {
            state.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(ts.leading, TextShowOperator.numberFormat), " TL\n" }));
            // Word spacing from zero up to 0.01 becomes 0.01, and negatives are kept, so Tw is
            // always written here.
            if (ts.wordSpacing >= 0.0f && ts.wordSpacing < 0.01) {
                ts.wordSpacing = 0.01f;
            }
            if (ts.wordSpacing != 0.0f) {
                state.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(ts.wordSpacing, TextShowOperator.numberFormat), " Tw\n" }));
            }
            if (ts.charSpacing != 0.0f) {
                state.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(ts.charSpacing, TextShowOperator.numberFormat), " Tc\n" }));
            }
            state.getGraphicsState().leadingSet = true;
        }
        state.drawText(text);
        // useTjArray picks TJ for the operand drawText wrote and is then reset, so it affects only
        // this show.
        if (state.useTjArray) {
            state.writeOperator("TJ\n");
            state.useTjArray = false;
        }
        else {
            state.writeOperator("Tj\n");
        }
        if (state.markedContentMode == 2) {
            state.writeOperator("EMC\n");
        }
        // PDF render modes 4 to 7 add the text to the clipping path; for those the text block is
        // ended here as well as at the end, and any mode outside 0 to 7 throws.
        int renderMode;
        switch (ts.renderMode) {
            case 0:
            case 1:
            case 2:
            case 3: {
                renderMode = 0;
                break;
            }
            case 7:
            case 6:
            case 5:
            case 4: {
                renderMode = 1;
                break;
            }
            default: {
                throw new IllegalStateException(StringExtensions.concat(new String[] { "Unexpected rendering mode : " + ts.renderMode }));
            }
        }
        if (renderMode != 0) {
            state.endTextBlock();
        }
        ts.textMatrix.e += TextDecorator.measureText(state, text, ts.fontIndex, ts.fontSize);
        // The stored matrix goes back to identity with zero origins, so the next positioned show
        // starts fresh and beginTextObject can skip an identity Tm.
        ts.textMatrix.a = ts.textMatrix.d = 1.0f;
        ts.textMatrix.b = ts.textMatrix.c = 0.0f;
        ts.textMatrix.e = ts.textMatrix.f = 0.0f;
        ts.lineMatrix.e = ts.lineMatrix.f = 0.0f;
        state.getGraphicsStack().setState(state.getGraphicsStack().currentIndex, ts.copyState());
        state.endTextBlock();
    }
    
    /**
     * Opens a text object only when objectMode is not already 3: it sets bit 0x8 in the stack
     * flags, switches to mode 3, writes BT and zeroes the graphics state's text line position. It
     * then writes the current text matrix as Tm when writeMatrix is true and the matrix is not
     * identity.
     */
    static void beginTextObject(TextState2 state, final boolean writeMatrix) {
        if (state.getGraphicsStack().objectMode != 3) {
            final GraphicsStack graphicsStack = state.getGraphicsStack();
            graphicsStack.flags |= 0x8;
            state.getGraphicsStack().objectMode = 3;
            state.getGraphicsState().leadingSet = false;
            state.beginText();
            state.writeOperator("BT\n");
            final GraphicsStack gs = state.getGraphicsStack();
            final GraphicsState gs2 = gs.graphicsStates[state.getGraphicsStack().currentIndex].copyState();
            gs2.textLineX = 0.0f;
            gs2.textLineY = 0.0f;
            state.getGraphicsStack().setState(state.getGraphicsStack().currentIndex, gs2.copyState());
        }
        final GraphicsStack gs = state.getGraphicsStack();
        final AffineTransform2x3 trm = gs.textStates[gs.currentIndex].textMatrix;
        // Skew the text matrix while writing it to synthesize an italic face.
        if (state.italicSynthesized) {
            trm.c = 0.21256f;
        }
        if (writeMatrix && !TextState2.isIdentityMatrix(trm)) {
            state.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(trm.a, TextShowOperator.numberFormat), " ", HtmlWeb.toString(trm.b, TextShowOperator.numberFormat), " ", HtmlWeb.toString(trm.c, TextShowOperator.numberFormat), " ", HtmlWeb.toString(trm.d, TextShowOperator.numberFormat), " ", HtmlWeb.toString(trm.e, TextShowOperator.numberFormat), " ", HtmlWeb.toString(trm.f, TextShowOperator.numberFormat), " Tm\n" }));
        }
        // trm is the stored matrix itself rather than a copy, so c is set back to 0 to keep the
        // skew out of the state.
        if (state.italicSynthesized) {
            trm.c = 0.0f;
        }
    }
}
