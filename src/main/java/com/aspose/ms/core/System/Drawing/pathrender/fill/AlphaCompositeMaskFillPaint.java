/*
 * Fills a shape by masking. The shape is filled opaque into one bitmap, and its padded bounds are
 * filled with the brush into a second bitmap of the same size. The second bitmap is then cut down
 * to the first with DstIn and drawn onto the target. A HatchBrush uses bitmaps as large as the
 * visible area. Other brushes use bitmaps covering only the shape. For those, the shape, render
 * transform and brush transform are shifted into bitmap coordinates, and the brush transform is
 * put back afterwards.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

class AlphaCompositeMaskFillPaint implements FillPaint {

    @Override
    public final void fill(FillContext ctx) {
        // Hatch brushes are masked over the whole visible area at offset (0,0), with no shifting
        // of brush or shape.
        if (ctx.brush instanceof HatchBrush) {
            fillMaskingWholeGraphicsBounds(ctx);
        }
        else {
            fillMaskingOnlyRenderedBounds(ctx);
        }
    }

    private void fillMaskingWholeGraphicsBounds(FillContext ctx) {
        Rectangle maskBounds = getGraphicsBounds(ctx);
        doFill(ctx, maskBounds, 0, 0);
    }

    private void fillMaskingOnlyRenderedBounds(FillContext ctx) {
        Brush maskBrush = ctx.brush;
        Matrix origBrushTr = ctx.brush.getBrushTransform();
        try {
            Rectangle fillIntBounds = getFillIntBounds(ctx);
            // The offset is clamped at 0. With fill bounds at x=-3, y=20 the offset is (0,20): the
            // shape moves up by 20 and the bitmap is drawn back at (0,20).
            int maskTrX = Math.max(0, fillIntBounds.getX());
            int maskTrY = Math.max(0, fillIntBounds.getY());
            Matrix maskTr = new Matrix();
            maskTr.translate(-maskTrX, -maskTrY);
            // The translation is appended after the existing brush transform, so the pattern moves
            // with the shape into bitmap space. The brush object itself is changed until the
            // finally block restores it.
            Matrix maskBrushTr = origBrushTr.deepClone();
            // 1 = append order
            maskBrushTr.multiply(maskTr, 1);
            maskBrush.setBrushTransform(maskBrushTr);

            Matrix maskRenderTr = ctx.renderTransform.deepClone();
            maskRenderTr.multiply(maskTr, 1);

            Shape maskFinalFillShape = MatrixUtil.createTransformedShape(maskTr, ctx.finalFillShape);
            // A new context is built because FillContext is immutable. doFill then sees the
            // shifted shape and transforms, while graphics and the original shape stay unchanged.
            ctx = new FillContext(ctx.graphics, maskRenderTr, maskBrush, ctx.brushOrigTransform, ctx.origFillShape, maskFinalFillShape, ctx.normalizer);

            final Rectangle graphicsBounds = getGraphicsBounds(ctx);
            // Only the width and height of this intersection set the bitmap size, and the bitmap
            // is placed at (maskTrX, maskTrY).
            Rectangle maskBounds = Rectangle.intersect(graphicsBounds, fillIntBounds);
            // If the shape lies wholly outside the visible area, nothing is drawn. The finally
            // block still restores the brush transform.
            if (maskBounds.getWidth() <= 0 || maskBounds.getHeight() <= 0) {
                return;
            }
            doFill(ctx, maskBounds, maskTrX, maskTrY);
        }
        finally {
            maskBrush.setBrushTransform(origBrushTr);
        }
    }

    private void doFill(FillContext ctx, Rectangle maskBounds, int maskTrX, int maskTrY)
    {
        // Both bitmaps have the same size and origin. So pixel (x,y) of the mask matches pixel
        // (x,y) of the brush fill, and DstIn can combine them at (0,0).
        Bitmap shapeMask = createFillShapeMask(ctx, maskBounds);
        Bitmap filledShapeBounds = createFilledShapeBounds(ctx, maskBounds);
        Graphics filledShapeBoundsGraphics = Graphics.fromImage(filledShapeBounds);
        try {
            filledShapeBoundsGraphics.getNativeObject().setComposite(AlphaComposite.DstIn);
            filledShapeBoundsGraphics.getNativeObject().drawImage(shapeMask.getNativeObject_Bitmap_New(), 0, 0, null);
        }
        finally {
            filledShapeBoundsGraphics.dispose();
        }
        ctx.nativeGraphics.drawImage(filledShapeBounds.getNativeObject_Bitmap_New(), maskTrX, maskTrY, null);
    }

    protected Bitmap createFillShapeMask(FillContext ctx, Rectangle maskBounds)
    {
        Bitmap maskBmp = createBitmap(maskBounds);
        Graphics maskGraphics = Graphics.fromImage(maskBmp);
        try
        {
            // Copying the target's hints makes the mask edges antialias the same way a direct fill
            // would.
            RenderingHints hints = ctx.nativeGraphics.getRenderingHints();
            maskGraphics.getNativeObject().setRenderingHints(hints);
            // Opaque black is used because DstIn reads only the mask's alpha.
            maskGraphics.getNativeObject().setPaint(new Color(0, 0, 0, 255));
            maskGraphics.getNativeObject().fill(ctx.finalFillShape);
            return maskBmp;
        }
        finally
        {
            maskGraphics.dispose();
        }
    }

    private Bitmap createFilledShapeBounds(FillContext ctx, Rectangle maskBounds)
    {
        Bitmap resultImage = createBitmap(maskBounds);

        Graphics g = Graphics.fromImage(resultImage);
        try
        {
            RenderingHints hints = ctx.nativeGraphics.getRenderingHints();
            g.getNativeObject().setRenderingHints(hints);
            g.getNativeObject().setPaint(ctx.brush);
            // The brush fills the padded bounding box rather than the shape. The mask alone sets
            // the final outline.
            g.getNativeObject().fill(getInflatedShapeBounds(ctx.finalFillShape));
            return resultImage;
        }
        finally
        {
            g.dispose();
        }
    }

    protected final Bitmap createBitmap(Rectangle maskBounds)
    {
        // 2498570 is the 32bpp ARGB pixel format
        return new Bitmap(maskBounds.getWidth(), maskBounds.getHeight(), 2498570);
    }

    protected final Rectangle getGraphicsBounds(FillContext ctx)
    {
        return Rectangle.fromJava(new java.awt.Rectangle(ctx.graphics.getVisibleShape().getBounds()));
    }

    /**
     * Pads by half a pixel and rounds outward. For x from 10.2 to 20.7 this gives x1 = floor(9.7)
     * = 9 and x2 = ceil(21.2) = 22, so the width is 13. This covers partly covered edge pixels.
     */
    protected final Rectangle getFillIntBounds(FillContext ctx) {
        Rectangle2D shapeBoundsF = ctx.finalFillShape.getBounds2D();
        int x1 = (int)Math.floor(shapeBoundsF.getX() - 0.5);
        int y1 = (int)Math.floor(shapeBoundsF.getY() - 0.5);
        int x2 = (int)Math.ceil(shapeBoundsF.getMaxX() + 0.5);
        int y2 = (int)Math.ceil(shapeBoundsF.getMaxY() + 0.5);
        return new Rectangle(x1, y1, x2-x1, y2-y1);
    }

    /**
     * Grows the bounds by 1 on every side and converts them back to a Java2D rectangle for
     * Graphics2D.fill.
     */
    protected final Rectangle2D getInflatedShapeBounds(Shape shape) {
        Rectangle2D nativePathBounds = shape.getBounds2D();
        RectangleF pathBounds = new RectangleF((float)nativePathBounds.getX(), (float)nativePathBounds.getY(), (float)nativePathBounds.getWidth(), (float)nativePathBounds.getHeight());
        pathBounds.inflate(1, 1);
        return RectangleF.toJava(pathBounds);
    }
}
