/*
 * Lays out one word-wrapped line, without tab handling, as a single item at x = 0. It ends at the
 * word break that fits or just past the next newline, whichever comes first. With an unbounded
 * width it ends only at the newline or the text end.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.wrap;

import com.aspose.ms.core.System.Drawing.Text.layout.TextLayoutContext;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;

public class Wrap extends AbstractWrapStrategy {
    public Wrap(TextLineIterator lineIter, TextLayoutContext ctx) {
        super(lineIter, ctx);
    }

    @Override
    public void wrap() {
        int newLineInd = ctx.txt.indexOf(ctx.newLine, ctx.beginInd);

        if (isInfiniteWidth()) {
            ctx.endInd = newLineInd == -1 ? ctx.txt.length() : newLineInd + 1;
            ctx.addLineItem(ctx.beginInd, ctx.endInd, 0);
        }
        else {
            int wrapInd = getMaxAllowedWordBreakInd(ctx);

            if (newLineInd == -1) {
                ctx.endInd = wrapInd;
            }
            else {
                // A break at or after the newline, say both at 12, gives 13, so the newline stays
                // on this line.
                ctx.endInd = wrapInd < newLineInd
                        ? wrapInd
                        : newLineInd + 1;
            }

            ctx.addLineItem(ctx.beginInd, ctx.endInd, 0);
        }
    }

    @Override
    protected int getMaxWordBreakInd(TextLayoutContext ctx) {
        return getMaxWordBreakIndWhenNoTabs(ctx);
    }
}
