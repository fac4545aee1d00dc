/*
 * Picks a fill strategy from the brush type and the target's state. The checks run in order and
 * the first match wins. Solid and path-gradient brushes always get their own paints. Antialias
 * mode then sends every other brush to direct filling. Clamped textures and large linear gradients
 * come next, and the alpha-composite mask is the fallback.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Rectangle;

public class FillPaintFactory {
    /**
     * 1024 * 1024 = 1,048,576 pixels of bounding-box area.
     */
    private static final int LGB_AREA_THRESHOLD_FOR_USING_DIRECTLY = 1024 * 1024;

    public static FillPaint createFillPaint(FillContext fillCtx)
    {
        RasterGraphics g = fillCtx.graphics;
        Brush brush = fillCtx.brush;
        if (brush instanceof SolidBrush) {
            return new SolidFillPaint();
        }
        if (brush instanceof PathGradientBrush)
        {
            return new PGBByTextureBrushMaskFillPaint();
        }

        // This is checked after the solid and path-gradient cases, so those brushes never take the
        // direct path here.
        if (g.isAntiAliasMode()) {
            return new BrushDirectFillPaint();
        }

        if (brush instanceof TextureBrush) {
            TextureBrush tb = (TextureBrush)brush;
            // 4 = clamp wrap mode
            if (tb.getWrapMode() == 4)
                return new TextureBrushMaskFillPaint();
        }

        if (brush instanceof LinearGradientBrush) {
            Rectangle fillShapeBounds = fillCtx.finalFillShape.getBounds();
            // A 2000x600 box has an area of 1,200,000, which is above the threshold, so it is
            // filled directly. A 1000x1000 box (1,000,000) falls through to the mask paint.
            if (fillShapeBounds.getWidth() * fillShapeBounds.getHeight() > LGB_AREA_THRESHOLD_FOR_USING_DIRECTLY)
                return new BrushDirectFillPaint();
        }

        return new AlphaCompositeMaskFillPaint();
    }
}
