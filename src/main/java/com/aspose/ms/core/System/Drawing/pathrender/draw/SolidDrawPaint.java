/*
 * Strokes the shape straight onto the target's Graphics2D in the brush's colour.
 */
package com.aspose.ms.core.System.Drawing.pathrender.draw;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Shape;

class SolidDrawPaint extends DrawPaint {

    protected SolidDrawPaint(RasterGraphics graphics, Brush brush) {
        super(graphics, brush);
    }

    @Override
    public void draw(Shape shape) {
        // The cast means this paint only takes a SolidBrush. Any other brush throws
        // ClassCastException here.
        nativeGraphics.setPaint(((SolidBrush)this.brush).getColor().getNativeObject());
        nativeGraphics.draw(shape);
    }
}
