/*
 * Supplies line offsets from a start value and line metrics: the first call returns a one-time
 * offset, and every later call returns the same base value.
 */
package com.aspose.slides.text.layout;

import com.aspose.slides.render.scene.model.text.LineMetrics;

public class LineSpacing implements SpacingSource
{
    private double baseValue;
    private double offsetValue;
    private boolean firstPending = true;

    public LineSpacing(LineMetrics metrics, double start)
    {
        // With start 100, descent 3 and total 15 the base is 82; spacing 5 makes the first offset
        // 77, while zero or negative spacing makes it 85.
        this.baseValue = start - metrics.getDescent() - metrics.getTotal();
        if (metrics.getSpacing() > 0)
            this.offsetValue = this.baseValue - metrics.getSpacing();
        else
            this.offsetValue = this.baseValue + metrics.getDescent();
    }

    public double nextOffset()
    {
        if (firstPending)
        {
            firstPending = false;
            return getOffsetValue();
        }
        return getBaseValue();
    }

    public double getOffsetValue()
    {
        return offsetValue;
    }

    public double getBaseValue()
    {
        return baseValue;
    }
}
