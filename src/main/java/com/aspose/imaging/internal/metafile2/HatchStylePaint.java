package com.aspose.imaging.internal.metafile2;

import java.awt.Paint;

/**
 * A hatched brush: lines of the colour on a transparent ground.
 */
final class HatchStylePaint implements PaintSource
{
    final int hatchStyle;
    final java.awt.Color color;

    HatchStylePaint(int hatchStyle, java.awt.Color color)
    {
        this.hatchStyle = hatchStyle;
        this.color = color;
    }

    public Paint getPaint()
    {
        return new ColorPaint(hatchStyle, 1f, color, null);
    }
}
