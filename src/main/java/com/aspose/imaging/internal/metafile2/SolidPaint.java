package com.aspose.imaging.internal.metafile2;

import java.awt.Color;
import java.awt.Paint;

/**
 * A solid brush; a null colour is the null brush.
 */
final class SolidPaint implements PaintSource
{
    final Color color;

    SolidPaint(Color color)
    {
        this.color = color;
    }

    public Paint getPaint()
    {
        return color;
    }
}
