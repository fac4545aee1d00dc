/*
 * Merges the stroke mask and the brush-filled bitmap with Java2D compositing, then draws the
 * result onto the target at the origin.
 */
package com.aspose.ms.core.System.Drawing.pathrender.draw;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

class AlphaCompositeMaskDrawPaint extends AbstractMaskDrawPaint {

    protected AlphaCompositeMaskDrawPaint(RasterGraphics graphics, Brush brush) {
        super(graphics, brush);
    }

    @Override
    protected void doMask(Bitmap shapeMask, Bitmap filledShapeBounds) {
        Graphics2D filledShapeBoundsGraphics = filledShapeBounds.getNativeObject_Bitmap_New().createGraphics();
        // With DstIn, each destination pixel keeps its colour scaled by the mask's alpha. Brush
        // pixels survive only where the outline was stroked, and the rest turn transparent.
        filledShapeBoundsGraphics.setComposite(AlphaComposite.DstIn);
        filledShapeBoundsGraphics.drawImage(shapeMask.getNativeObject_Bitmap_New(), 0, 0, null);
        filledShapeBoundsGraphics.dispose();
        this.graphics.getNativeObject().drawImage(filledShapeBounds.getNativeObject_Bitmap_New(), 0, 0, null);
    }
}
