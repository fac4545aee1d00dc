/*
 * Fills the final shape directly on the target Graphics2D with the brush as paint, with no mask
 * bitmaps.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

class BrushDirectFillPaint implements FillPaint {

    @Override
    public void fill(FillContext ctx) {
        ctx.nativeGraphics.setPaint(ctx.brush);
        ctx.nativeGraphics.fill(ctx.finalFillShape);
    }
}
