package com.aspose.imaging.internal.strokes;

/**
 * A style of line that sets itself on a pen (DashStyle gives the dash pattern).
 */
public abstract class LineStyle
{
    public abstract void draw(com.aspose.ms.System.Drawing.Pen pen);

    public abstract com.aspose.imaging.internal.strokes.LineStyle copy();
}
