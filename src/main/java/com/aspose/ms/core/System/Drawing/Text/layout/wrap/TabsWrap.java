/*
 * Lays out one word-wrapped line that may hold tabs and splits it into items at those tabs. The
 * line ends at the word break measured with tab stops or just past the newline, whichever comes
 * first. With an unbounded width, only the newline or the end of the text ends it.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.wrap;

import com.aspose.ms.core.System.Drawing.Text.layout.TextLayoutContext;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;

public class TabsWrap extends Wrap {
    public TabsWrap(TextLineIterator lineIter, TextLayoutContext ctx) {
        super(lineIter, ctx);
    }

    @Override
    public void wrap() {
        int newLineInd = ctx.txt.indexOf(ctx.newLine, ctx.beginInd);

        if (newLineInd == -1) {
            newLineInd = ctx.txt.length();
        }

        int tabInd = ctx.txt.indexOf("\t", ctx.beginInd);

        // A line with no tab before its newline goes to Wrap. A text with no tab at all (-1) stays
        // on this path.
        if (tabInd > newLineInd) {
            super.wrap();
        }
        else {
            if (isInfiniteWidth()) {
                ctx.endInd = Math.min(newLineInd + 1, ctx.txt.length());
                buildLineItemsWithTabs(ctx.endInd);
            }
            else {
                int wrapInd = getMaxAllowedWordBreakInd(ctx);
                // The line ends at the wrap point, or just past the newline when the wrap point
                // reaches the newline.
                ctx.endInd = wrapInd >= newLineInd ? newLineInd + 1 : wrapInd;
                // Without a newline, newLineInd is the text length, so newLineInd + 1 has to be
                // clamped.
                ctx.endInd = Math.min(ctx.endInd, ctx.txt.length());
                buildLineItemsWithTabs(ctx.endInd);
            }
        }
    }

    @Override
    protected int getMaxWordBreakInd(TextLayoutContext ctx) {
        return getMaxWordBreakIndWhenTabs(ctx);
    }
}
