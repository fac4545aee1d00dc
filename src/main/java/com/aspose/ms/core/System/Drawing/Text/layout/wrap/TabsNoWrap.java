/*
 * Lays out one unwrapped line that may hold tabs, splitting it into items at its tab stops. With
 * clipping and a bounded width the items stop at the allowed break, while ctx.endInd still reaches
 * past the newline.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.wrap;

import com.aspose.ms.core.System.Drawing.Text.layout.TextLayoutContext;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;

public class TabsNoWrap extends NoWrap {
    public TabsNoWrap(TextLineIterator lineIter, TextLayoutContext ctx) {
        super(lineIter, ctx);
    }

    @Override
    public void wrap() {
        int newLineInd = ctx.txt.indexOf(ctx.newLine, ctx.beginInd);

        if (newLineInd == -1) {
            newLineInd = ctx.txt.length();
        }

        int tabInd = ctx.txt.indexOf("\t", ctx.beginInd);

        // Only a first tab beyond the newline hands the line to NoWrap. With no tab at all,
        // indexOf gives -1, so this path runs and yields one item at x = 0.
        if (tabInd > newLineInd) {
            super.wrap();
        }
        else {
            ctx.endInd = Math.min(newLineInd + 1, ctx.txt.length());

            if (isNoClip() || isInfiniteWidth()) {
                buildLineItemsWithTabs(ctx.endInd);
            }
            else {
                int wrapInd = getMaxAllowedWordBreakInd(ctx);

                final int breakInd = Math.min(wrapInd, ctx.endInd);
                buildLineItemsWithTabs(breakInd);
            }
        }
    }

    @Override
    protected int getMaxWordBreakInd(TextLayoutContext ctx) {
        return getMaxWordBreakIndWhenTabs(ctx);
    }
}
