/*
 * Splits a list of measured items into lines, asking the spacing source for a new width limit
 * before each line. Each line takes items up to and including the first whose kind is not 1, adds
 * more while the running width stays within the limit, swallows the kind 1 items that follow, and
 * is then recorded as a LineLayout view from the line start to the current index.
 */
package com.aspose.slides.text.layout;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.console.callout.console.chars.ListView;

public class LineBreaker implements LineBreakStrategy
{
    private ArrayList items;
    private ArrayList lines;
    private int lineStart;
    private int index;
    private double lineLength;
    private double runWidth;
    private double limit;

    public ArrayList breakLines(ArrayList runs, SpacingSource spaceIterator)
    {
        reset(runs);
        while (index < items.size())
        {
            limit = spaceIterator.nextOffset();
            // Always consumes at least one item, so an item wider than the limit still forms its
            // own line and the loop keeps advancing.
            finishLine();
            fillLine();
            consumeSpaces();
            addLine();
        }
        return lines;
    }

    private void reset(ArrayList items)
    {
        this.lines = new ArrayList();
        this.items = items;
        this.lineStart = 0;
        this.index = 0;
        this.runWidth = 0;
        this.lineLength = 0;
    }

    private void addLine()
    {
        ListView view = new ListView(items);
        view.setOffset(lineStart);
        view.seekTo(index);
        LineLayout line = new LineLayout(limit, view);
        lines.addItem(line);
        lineStart = index;
        runWidth = 0;
        lineLength = 0;
    }

    private void consumeSpaces()
    {
        while (index < items.size())
        {
            PointData lookahead = (PointData)items.get_Item(index);
            if (lookahead.getKind() == 1)
            {
                runWidth += lookahead.getWidth();
                index++;
            }
            else
            {
                break;
            }
        }
    }

    /**
     * Example with limit 10 and widths 4, 1, 4, 1, 4 where the 1s are kind 1: finishLine takes 4,
     * this loop adds 1, 4 and 1 to reach 10, and stops before the last 4 because 14 exceeds 10.
     */
    private void fillLine()
    {
        while (index < items.size())
        {
            PointData pointData = (PointData)items.get_Item(index);
            if (runWidth + pointData.getWidth() > limit)
                break;
            runWidth += pointData.getWidth();
            lineLength += pointData.getWidth();
            index++;
        }
    }

    private void finishLine()
    {
        while (index < items.size())
        {
            PointData pointData = (PointData)items.get_Item(index++);
            runWidth += pointData.getWidth();
            lineLength += pointData.getWidth();
            if (pointData.getKind() != 1)
                break;
        }
    }
}
