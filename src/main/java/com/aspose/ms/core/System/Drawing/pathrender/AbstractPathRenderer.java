/*
 * Renders a path through a subclass hook while keeping the graphics and brush state unchanged.
 * render snapshots the native and wrapper state in ParamsBackup, then builds one render matrix
 * from the wrapper's final transform and the native transform, and resets the native transform to
 * identity. It folds that matrix into the brush transform and calls doRender. It restores the
 * snapshot in a finally block, so state comes back even when doRender throws.
 */
package com.aspose.ms.core.System.Drawing.pathrender;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

abstract class AbstractPathRenderer {

    protected final RasterGraphics graphics;

    AbstractPathRenderer(RasterGraphics graphics) {
        this.graphics = graphics;
    }

    protected void render(RenderArgs args) {
        final Graphics2D nativeGraphics = graphics.getNativeObject();

        final Brush brush = args.brush;
        // Read before preProcessBrushTransform rewrites the brush transform, so doRender still
        // gets the brush's own transform.
        final Matrix brushOrigTransform = brush.getBrushTransform();

        // The snapshot must be taken before any preprocessing, because the steps below change the
        // native transform and the brush transform.
        ParamsBackup paramsBackup = new ParamsBackup(graphics, nativeGraphics, brush);
        try {

            // This must run before the brush step, which multiplies the brush transform by the
            // matrix returned here.
            final Matrix renderTransform = preProcessGraphicsTransform(nativeGraphics);
            preProcessBrushTransform(brush, renderTransform);


            if (brush instanceof TextureBrush) {
                ((TextureBrush) brush).setPixelOffsetMode(graphics.getPixelOffsetMode());
            }

            doRender(args, renderTransform, brushOrigTransform);
        } finally {
            paramsBackup.restore(graphics, nativeGraphics, brush);
        }
    }

    /**
     * renderTransform already holds every transform, and the native transform is identity at this
     * point, so implementations should draw in device space with it.
     */
    protected abstract void doRender(RenderArgs args, Matrix renderTransform, Matrix brushOrigTransform);


    private Matrix preProcessGraphicsTransform(Graphics2D nativeGraphics) {
        // Unit scaling must be applied first so that getFinalTransform includes it.
        graphics.applyGraphicsUnits();
        final Matrix renderTransform = Matrix.fromJava(graphics.getFinalTransform());

        // Multiply it by current native graphics transform (append order)
        final Matrix nativeTransform = Matrix.fromJava(nativeGraphics.getTransform());
        renderTransform.multiply(nativeTransform, 1);
        // Reset the native transform to identity
        nativeGraphics.setTransform(Matrix.toJava(Matrix.IdentityTransform));

        return renderTransform;
    }

    /**
     * If the combined matrix is singular, the brush falls back to renderTransform alone. If both
     * are singular, the brush keeps its transform from the scale fix.
     */
    private void preProcessBrushTransform(Brush brush, Matrix renderTransform) {
        fixBrushTransformScaleComponents(brush);

        // Hatch brushes keep their own transform
        if (!(brush instanceof HatchBrush)) {
            final Matrix renderBrushTransform = brush.getBrushTransform();
            renderBrushTransform.multiply(renderTransform, 1);

            if (renderBrushTransform.isInvertible()) {
                brush.setBrushTransform(renderBrushTransform);
            } else if (renderTransform.isInvertible()){
                brush.setBrushTransform(renderTransform);
            }
        }
    }

    /**
     * Only when both scale components are infinite, each is replaced by a unit value of the same
     * sign, and shear and translation are kept. For example, sx=+Inf and sy=-Inf become 1 and -1.
     * If only one component is infinite, the transform is left as it is.
     */
    private void fixBrushTransformScaleComponents(Brush brush) {
        final Matrix brushTransform = brush.getBrushTransform();
        float sx = (float) brushTransform.getNativeObject().getScaleX();
        float sy = (float) brushTransform.getNativeObject().getScaleY();
        if (Float.isInfinite(sx) && Float.isInfinite(sy)) {
            sx = sx < 0 ? -1 : 1;
            sy = sy < 0 ? -1 : 1;
            final AffineTransform origTransf = brushTransform.getNativeObject();
            AffineTransform fixedTransf = new AffineTransform(sx, origTransf.getShearY(), origTransf.getShearX(),
                    sy, origTransf.getTranslateX(), origTransf.getTranslateY());
            brush.setBrushTransform(Matrix.fromJava(fixedTransf));
        }
    }
}
