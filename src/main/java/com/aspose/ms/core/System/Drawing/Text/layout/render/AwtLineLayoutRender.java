/*
 * Draws, outlines and measures one line of text, the characters from beginInd to endInd, through a
 * java.awt TextLayout that is built from the AWT TextMeasurer on first use and then kept. The
 * advance alone has a second source: without a TextMeasurer it comes from the AdvanceMeasurer.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.render;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Text.layout.advance.AdvanceMeasurer;

import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.font.TextMeasurer;

public class AwtLineLayoutRender implements LineLayoutRender {
    private final AdvanceMeasurer advanceMeasurer;
    private final TextMeasurer awtMeasurer;
    private TextLayout layout;
    private final int beginInd;
    private final int endInd;

    public AwtLineLayoutRender(AdvanceMeasurer advanceMeasurer, TextMeasurer awtMeasurer, int beginInd, int endInd) {
        this.advanceMeasurer = advanceMeasurer;
        this.awtMeasurer = awtMeasurer;
        this.beginInd = beginInd;
        this.endInd = endInd;
    }

    @Override
    public void draw(Graphics g, float x, float y) {
        getOrCreateLayout().draw(g.getNativeObject(), x, y);
    }

    @Override
    public Shape getOutline(Matrix m) {
        return getOrCreateLayout().getOutline(m.getNativeObject());
    }

    @Override
    public float getRenderedAdvance() {
        // getVisibleAdvance leaves out trailing whitespace, so this is the width of the visible
        // glyphs only.
        if (awtMeasurer != null) {
            return getOrCreateLayout().getVisibleAdvance();
        } else {
            return advanceMeasurer.getAdvanceBetween(beginInd, endInd);
        }
    }

    /**
     * Builds the layout once and caches it, so draw and getOutline need a non-null awtMeasurer.
     */
    private TextLayout getOrCreateLayout() {
        if (layout == null) {
            layout = awtMeasurer.getLayout(beginInd, endInd);
        }

        return layout;
    }
}
