/*
 * Works out where the line that starts at ctx.beginInd ends and records its items in the shared
 * TextLayoutContext. A subclass supplies the furthest break index that fits, measured with or
 * without tab stops, and getMaxAllowedWordBreakInd pulls it back to a word boundary.
 * buildLineItemsWithTabs then splits the line at its tabs into items with x offsets. Both tab
 * paths place the nth tab of a line at calcTabWidth(n), so measuring and placing agree.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.wrap;

import com.aspose.ms.System.Char;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLayoutContext;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;
import com.aspose.ms.core.System.Drawing.Text.layout.WrapStrategy;

public abstract class AbstractWrapStrategy implements WrapStrategy {
    private TextLineIterator lineIter;
    protected TextLayoutContext ctx;
    /**
     * Holds -1 only until the constructor sets the width available to a line.
     */
    protected float surroundWidth = -1;

    protected AbstractWrapStrategy(TextLineIterator lineIter, TextLayoutContext ctx) {
        this.lineIter = lineIter;
        this.ctx = ctx;
        // ctx must be assigned first, because calcSurroundWidth reads the field through
        // isInfiniteWidth.
        this.surroundWidth = calcSurroundWidth(ctx);
    }

    /**
     * Example: txt "hello world", beginInd 0 and a max break at 8 ('r'): the loop steps back to 6,
     * just after the space, so "world" starts the next line. A max break on the space at 5 becomes
     * 6, which keeps the space on this line. If the step-back reaches beginInd, one word is wider
     * than the line and is cut at the max index.
     */
    protected int getMaxAllowedWordBreakInd(TextLayoutContext ctx) {
        final int maxWordBreakInd = getMaxWordBreakInd(ctx);

        int wordBreakInd = maxWordBreakInd;

        if (wordBreakInd >= ctx.txt.length()) {
            return wordBreakInd;
        }

        // When canFitNextLine(true) returns false, the raw index is kept with no word-boundary
        // adjustment.
        boolean currentWordBroken = lineIter.canFitNextLine(true);

        if (!currentWordBroken) {
            return wordBreakInd;
        }

        if (!isNoWrap() && !Char.isWhiteSpace(ctx.txt.charAt(wordBreakInd))) {
            while (wordBreakInd > ctx.beginInd && isNotWordBreakChar(ctx.txt, wordBreakInd - 1)) {
                wordBreakInd--;
            }
        }

        if (wordBreakInd <= ctx.beginInd) {
            wordBreakInd = maxWordBreakInd;
        }

        if (Char.isWhiteSpace(ctx.txt.charAt(wordBreakInd))) {
            wordBreakInd++;
        }

        return wordBreakInd;
    }

    protected abstract int getMaxWordBreakInd(TextLayoutContext ctx);

    protected int getMaxWordBreakIndWhenNoTabs(TextLayoutContext ctx) {
        final float maxWidth = surroundWidth;

        return lineIter.getLineBreakIndex(ctx.beginInd, maxWidth);
    }

    protected int getMaxWordBreakIndWhenTabs(TextLayoutContext ctx) {
        int newLineInd = ctx.txt.indexOf(ctx.newLine, ctx.beginInd);

        if (newLineInd == -1) {
            newLineInd = ctx.txt.length();
        }

        final float maxWidth = surroundWidth;

        float sumWidth = 0;
        int tabCount = 0;
        int ind = ctx.beginInd;
        int tabInd;

        // sumWidth is the x where the next run starts, and only tabs before the newline count.
        // Example: firstTabOffset 0, tabStops {40}, and "ab", a tab, then "c", where "ab" is 10
        // wide: x becomes max(10, 40) = 40, and "c" is measured against maxWidth - 40.
        while ((tabInd = ctx.txt.indexOf("\t", ind)) != -1 && tabInd < newLineInd) {
            // A tab at the line start or right after another tab only moves x up to its stop.
            if (tabInd == ind) {
                sumWidth = Math.max(sumWidth, calcTabWidth(ctx, tabCount++));
            }
            else {
                final float sumWidthBeforeTab = lineIter.getAdvanceBetween(ind, tabInd);

                // The text before this tab overflows, so the break falls inside it, using the
                // width that is left.
                if (sumWidth + sumWidthBeforeTab > maxWidth) {
                    return findLineBreakIndex(ind, sumWidth, maxWidth);
                }

                sumWidth = Math.max(sumWidth + sumWidthBeforeTab, calcTabWidth(ctx, tabCount++));
            }

            // A tab stop beyond the width ends the line just after the tab.
            if (sumWidth > maxWidth) {
                return tabInd + 1;
            }

            ind = tabInd + 1;
        }

        return findLineBreakIndex(ind, sumWidth, maxWidth);
    }

    private int findLineBreakIndex(int beginInd, float sumWidth, float maxWidth) {
        return lineIter.getLineBreakIndex(beginInd, maxWidth - sumWidth);
    }

    /**
     * tabInd is the tab's ordinal on the line, not a text position. Stops add up from
     * firstTabOffset, and the last stop repeats: offset 10 with stops {20, 30} gives 30, 60 and 90
     * for tabs 0, 1 and 2. tabStops needs at least one entry.
     */
    protected float calcTabWidth(TextLayoutContext ctx, int tabInd) {
        float tabWidth = ctx.firstTabOffset;

        for (int i = 0; i <= tabInd; i++) {
            if (i >= ctx.tabStops.length) {
                tabWidth += ctx.tabStops[ctx.tabStops.length - 1];
            }
            else {
                tabWidth += ctx.tabStops[i];
            }
        }

        return tabWidth;
    }

    /**
     * Tabs get no item of their own, and an empty run between two tabs only moves x.
     */
    protected void buildLineItemsWithTabs(int endInd) {
        int innerBeginInd = ctx.beginInd;
        float x = 0;
        int tabCount = 0;
        int tabInd = ctx.txt.indexOf("\t", ctx.beginInd);

        while (tabInd != -1 && tabInd < endInd) {
            if (innerBeginInd < tabInd) {
                ctx.addLineItem(innerBeginInd, tabInd, x);
                x = Math.max(calcTabWidth(ctx, tabCount), x + lineIter.getAdvanceBetween(innerBeginInd, tabInd));
            }
            else {
                x = Math.max(calcTabWidth(ctx, tabCount), x);
            }

            innerBeginInd = tabInd + 1;
            tabInd = ctx.txt.indexOf("\t", innerBeginInd);
            tabCount++;
        }

        if (innerBeginInd < endInd) {
            ctx.addLineItem(innerBeginInd, endInd, x);
        }
    }

    /**
     * An unbounded width yields Integer.MAX_VALUE. Otherwise the padded width is raised to the
     * widest character, so any single character fits.
     */
    private float calcSurroundWidth(TextLayoutContext ctx) {
        if (isInfiniteWidth()) {
            return Integer.MAX_VALUE;
        }

        float surroundWidth = lineIter.calcOrigPadWidth(ctx.width);
        float widestCharWidth = calcWidestCharWidth(ctx);

        return Math.max(surroundWidth, widestCharWidth);
    }

    private float calcWidestCharWidth(TextLayoutContext ctx) {
        float widestCharWidth = 0;

        // Scans the whole text, not only the current line.
        for (int i = 0; i < ctx.txt.length(); i++) {
            widestCharWidth = Math.max(widestCharWidth, lineIter.getAdvanceBetween(i, i + 1));
        }

        return widestCharWidth;
    }

    /**
     * A width of 0, NaN, infinity or Integer.MAX_VALUE means there is no width limit.
     */
    protected boolean isInfiniteWidth() {
        return ctx.width == 0 || Float.isNaN(ctx.width) || Float.isInfinite(ctx.width) || ctx.width == Integer.MAX_VALUE;
    }

    private boolean isInfiniteHeight() {
        return ctx.height == 0 || Float.isNaN(ctx.height) || Float.isInfinite(ctx.height) || ctx.height == Integer.MAX_VALUE;
    }

    private boolean isNotWordBreakChar(final String txt, int checkInd) {
        char c = txt.charAt(checkInd);
        return !Char.isWhiteSpace(c);
    }

    /**
     * A null format makes each of these flags false.
     */
    protected boolean isVertical() {
        return ctx.format != null && ctx.format.isVertical();
    }

    protected boolean isNoClip() {
        return ctx.format != null && ctx.format.getNoClip();
    }

    protected boolean isNoWrap() {
        return ctx.format != null && ctx.format.getNoWrap();
    }
}
