/*
 * Base for the strategies that stroke a shape with a brush. The two factories return a direct
 * solid stroker or the alpha-compositing mask stroker. Each instance is tied to one target and one
 * brush.
 */
package com.aspose.ms.core.System.Drawing.pathrender.draw;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Graphics2D;
import java.awt.Shape;

public abstract class DrawPaint {

    public static DrawPaint createSolidPaint(RasterGraphics graphics, Brush brush)
    {
        return new SolidDrawPaint(graphics, brush);
    }

    public static DrawPaint createMaskPaint(RasterGraphics graphics, Brush brush)
    {
        return new AlphaCompositeMaskDrawPaint(graphics, brush);
    }

    protected final RasterGraphics graphics;
    /**
     * Taken once from graphics in the constructor, so subclasses draw on that same Graphics2D
     * object.
     */
    protected final Graphics2D nativeGraphics;
    protected final Brush brush;

    protected DrawPaint(RasterGraphics graphics, Brush brush) {
        this.graphics = graphics;
        this.nativeGraphics = graphics.getNativeObject();
        this.brush = brush;
    }

    public abstract void draw(Shape shape);
}
