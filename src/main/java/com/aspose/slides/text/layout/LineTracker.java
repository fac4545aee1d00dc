/*
 * Splits a bounds rectangle into equal-width columns separated by the anchor's column spacing and
 * tracks which column text is being placed in. advance places into the current column and, on a
 * break style, completes it and moves to the next, except at the last column, which keeps taking
 * text. configure must run before the other methods, which read the column array it creates.
 */
package com.aspose.slides.text.layout;

import com.aspose.slides.render.scene.model.text.TextAnchor;
import com.aspose.slides.render.scene.model.text.TextCursor;
import com.aspose.ms.System.Array;
import com.aspose.slides.imaging.bitmap.Rect;

public class LineTracker implements Tracker
{
    private final LayoutContext context;
    private PresetShapeDefinitions[] lines;
    private int currentIndex;
    private Rect bounds = new Rect();

    public LineTracker(LayoutContext context)
    {
        this.context = context;
    }

    public void configure(TextAnchor anchor, Rect r)
    {
        anchor.getColumnLayout().setBounds(r.toRect()).apply(bounds);

        int count = anchor.getColumns();
        // A column count of 0 is treated as one column, so the division below never divides by
        // zero.
        if (count == 0) count = 1;

        double columnWidth = anchor.getColumnSpacing();
        // Example: width 300, spacing 12 and 3 columns give (300 - 24) / 3 = 92 per column, with
        // lefts at left, left + 104 and left + 208.
        double columndWidth = (bounds.getWidth() - columnWidth * (count - 1)) / count;

        lines = new PresetShapeDefinitions[count];

        for (int i = 0; i < count; i++)
        {
            PresetShapeDefinitions line = new PresetShapeDefinitions();
            line.setTop(bounds.getTop());
            line.setWidth(columndWidth);
            line.setLeft(bounds.getLeft() + (columndWidth + columnWidth) * i);
            line.setHeight(bounds.getHeight());
            lines[i] = line;
        }
    }

    public void advance(LayoutStyle style, TextCursor cursor)
    {
        if (currentLine() == null)
            return;
        currentLine().place(style, cursor);

        if (style.isBreak() && currentIndex < Array.wrap(lines).size() - 1)
        {
            currentLine().complete(style);
            currentIndex++;
            // The same style and cursor are placed again in the new column after the previous
            // column is completed.
            currentLine().place(style, cursor);
        }
    }

    public void setStartOffset(double value)
    {
        if (currentLine() == null)
            return;
        currentLine().setStart(value);
    }

    public void setEndOffset(double value)
    {
        if (currentLine() == null)
            return;
        currentLine().setEnd(value);
    }

    public double maxExtent()
    {
        double max = 0;
        for (PresetShapeDefinitions column : lines)
        {
            if (max < column.getHeight())
                max = column.getHeight();
        }
        return max;
    }

    public double getStart()
    {
        return lines[0].getTop();
    }

    public double getEnd()
    {
        return lines[0].getBottom();
    }

    private PresetShapeDefinitions currentLine()
    {
        if (currentIndex >= Array.wrap(lines).size())
            return null;
        return lines[currentIndex];
    }

    public PresetShapeDefinitions[] getLines()
    {
        return lines;
    }
}
