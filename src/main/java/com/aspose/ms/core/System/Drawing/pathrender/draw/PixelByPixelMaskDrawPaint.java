/*
 * Applies the stroke mask one pixel at a time. It copies the brush-filled pixel onto the target
 * wherever the mask pixel is not fully zero.
 */
package com.aspose.ms.core.System.Drawing.pathrender.draw;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Rectangle;

class PixelByPixelMaskDrawPaint extends AbstractMaskDrawPaint {

    protected PixelByPixelMaskDrawPaint(RasterGraphics graphics, Brush brush)
    {
        super(graphics, brush);
    }

    @Override
    protected void doMask(Bitmap shapeMask, Bitmap filledShapeBounds)
    {
        Rectangle graphicsBounds = this.graphics.getVisibleShape().getBounds();
        int w = (int) graphicsBounds.getWidth();
        int h = (int) graphicsBounds.getHeight();
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                Color col = shapeMask.getPixel(i, j);
                // Any nonzero ARGB value counts as covered, including faint edge pixels. setPixel
                // replaces the target pixel instead of blending.
                if (col.toArgb() != 0) {
                    this.graphics.setPixel(i, j, filledShapeBounds.getPixel(i, j));
                }
            }
        }
    }
}
