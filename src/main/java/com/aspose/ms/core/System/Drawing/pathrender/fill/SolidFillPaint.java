/*
 * Fills the final fill shape in one pass, using the solid brush's color as the native paint.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

import com.aspose.ms.System.Drawing.SolidBrush;

class SolidFillPaint implements FillPaint
{
    @Override
    public void fill(FillContext ctx)
    {
        ctx.nativeGraphics.setPaint(((SolidBrush)ctx.brush).getColor().getNativeObject());
        ctx.nativeGraphics.fill(ctx.finalFillShape);
    }
}
