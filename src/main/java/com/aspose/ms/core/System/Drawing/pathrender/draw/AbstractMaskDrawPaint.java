/*
 * Strokes a shape with an arbitrary brush by masking. draw first renders the shape's outline into
 * a bitmap the size of the visible area. It then fills the shape's inflated bounds with the brush
 * into a second bitmap of the same size, and subclasses combine the two in doMask. Both bitmaps
 * copy the target's graphics state, so transforms and clip line up with the target.
 */
package com.aspose.ms.core.System.Drawing.pathrender.draw;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

abstract class AbstractMaskDrawPaint extends DrawPaint {

    protected AbstractMaskDrawPaint(RasterGraphics graphics, Brush brush) {
        super(graphics, brush);
    }

    @Override
    public void draw(Shape shape) {
        Bitmap shapeMask = createShapeMask(shape);
        Bitmap filledShapeBounds = createFilledShapeBounds(shape);
        doMask(shapeMask, filledShapeBounds);
    }

    protected abstract void doMask(Bitmap shapeMask, Bitmap filledShapeBounds);

    /**
     * The size comes only from the width and height of the visible shape's bounds, so pixel (0,0)
     * of the bitmap lines up with (0,0) of the target.
     */
    protected final Bitmap createGraphicsBoundsBitmap()
    {
        Rectangle bounds = this.graphics.getVisibleShape().getBounds();
        // 2498570 is the 32bpp ARGB pixel format
        return new Bitmap(bounds.width, bounds.height, 2498570);
    }

    protected Bitmap createShapeMask(Shape shape)
    {
        Bitmap maskBmp = createGraphicsBoundsBitmap();

        Graphics g = Graphics.fromImage(maskBmp);
        GraphicsState gs = new GraphicsState(this.graphics, null, false);
        // Copies the target's transform, clip and similar state onto the bitmap graphics before
        // anything is drawn.
        gs.restoreState(g);
        // The colour 0xFF << 24 is opaque black, since only coverage matters in the mask. Every
        // pixel the stroke touches gets nonzero alpha.
        g.drawPath(new Pen(Color.fromArgb(0xFF << 24)), GraphicsPath.fromJava(shape));
        g.dispose();
        return maskBmp;
    }

    private Bitmap createFilledShapeBounds(Shape shape) {
        Bitmap resultImage = createGraphicsBoundsBitmap();

        Graphics g = Graphics.fromImage(resultImage);
        GraphicsState gs = new GraphicsState(this.graphics, null, false);
        gs.restoreState(g);
        // Fills the whole padded bounding box rather than the outline, so every pixel the mask
        // covers already holds brush colour.
        g.fillRectangle(this.brush, getInflatedShapeBounds(shape));
        g.dispose();
        return resultImage;
    }

    protected RectangleF getInflatedShapeBounds(Shape shape) {
        Rectangle2D nativePathBounds = shape.getBounds2D();
        RectangleF pathBounds = new RectangleF((float)nativePathBounds.getX(), (float)nativePathBounds.getY(), (float)nativePathBounds.getWidth(), (float)nativePathBounds.getHeight());
        // Grows each side by 1, so bounds (10,10,5,5) become (9,9,7,7). This covers stroke pixels
        // that reach just past the geometric bounds.
        pathBounds.inflate(1, 1);
        return pathBounds;
    }
}
