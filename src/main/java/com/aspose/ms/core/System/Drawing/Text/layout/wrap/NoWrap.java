/*
 * Lays out one line without word wrapping, as a single item at x = 0 that runs to just past the
 * next newline or to the text end. With clipping and a bounded width the item stops at the allowed
 * break, but ctx.endInd still moves to the newline, so the cut-off text gets no item.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.wrap;

import com.aspose.ms.core.System.Drawing.Text.layout.TextLayoutContext;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;

public class NoWrap extends AbstractWrapStrategy {
    public NoWrap(TextLineIterator lineIter, TextLayoutContext ctx) {
        super(lineIter, ctx);
    }

    @Override
    public void wrap() {
        int newLineInd = ctx.txt.indexOf(ctx.newLine, ctx.beginInd);
        ctx.endInd = newLineInd == -1 ? ctx.txt.length() : newLineInd + 1;

        if (isNoClip() || isInfiniteWidth()) {
            ctx.addLineItem(ctx.beginInd, ctx.endInd, 0);
        }
        else {
            int wrapInd = getMaxAllowedWordBreakInd(ctx);

            final int breakInd = Math.min(wrapInd, ctx.endInd);
            ctx.addLineItem(ctx.beginInd, breakInd, 0);
        }
    }

    @Override
    protected int getMaxWordBreakInd(TextLayoutContext ctx) {
        return getMaxWordBreakIndWhenNoTabs(ctx);
    }
}
