/*
 * Fills a GraphicsPath with a Brush on a RasterGraphics target. fillPath wraps brush and path in
 * RenderArgs for the inherited render, and doRender normalizes the path's native shape. fillShape
 * then swaps in an adjusted clip, lets the normalizer prepare the graphics, and passes a
 * FillContext to the FillPaint that FillPaintFactory picks. The clip is replaced only for the
 * length of one fill.
 */
package com.aspose.ms.core.System.Drawing.pathrender;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.core.System.Drawing.RasterGraphics;
import com.aspose.ms.core.System.Drawing.pathrender.fill.FillContext;
import com.aspose.ms.core.System.Drawing.pathrender.fill.FillPaintFactory;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.FillNormalizer;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.PathNormalizer;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.coord.PathCoordAdjuster;

import java.awt.Shape;
import java.awt.geom.Path2D;

public class PathFiller extends AbstractPathRenderer {

    /**
     * Built once per filler and used both for the shape in doRender and for the clip in
     * createFinalClipShape.
     */
    private final PathNormalizer normalizer;

    public PathFiller(RasterGraphics graphics) {
        super(graphics);
        normalizer = new FillNormalizer(graphics);
    }

    public void fillPath(Brush brush, GraphicsPath path) {
        render(new RenderArgs(brush, path));
    }

    @Override
    protected void doRender(RenderArgs args, Matrix renderTransform, Matrix brushOrigTransform) {
        Brush brush = args.brush;
        Shape origFillShape = (Shape)args.path.getNativeObject();
        Shape finalFillShape = normalizer.normalize(renderTransform, origFillShape);
        fillShape(brush, renderTransform, brushOrigTransform, origFillShape, finalFillShape, this.normalizer);
    }

    /**
     * Takes both the unnormalized and the normalized shape so the chosen paint can use either. The
     * clip is still built with the field normalizer, not the parameter.
     */
    protected void fillShape(Brush brush, Matrix renderTransform, Matrix brushOrigTransform, Shape origFillShape, Shape finalFillShape, PathNormalizer normalizer) {
        Shape origClipShape = this.graphics.getNativeObject().getClip();
        try {
            this.graphics.getNativeObject().setClip(createFinalClipShape(origClipShape));
            normalizer.processGraphics();
            FillContext fillCtx = new FillContext(this.graphics, renderTransform, brush, brushOrigTransform, origFillShape, finalFillShape, normalizer);
            FillPaintFactory.createFillPaint(fillCtx).fill(fillCtx);
        } finally {
            // This is in a finally block, so it also runs when the paint throws, and the adjusted
            // clip never stays on the target.
            this.graphics.getNativeObject().setClip(origClipShape);
        }
    }

    private Shape createFinalClipShape(Shape origClipShape) {
        // A null clip means no clipping, so it is passed back unchanged to setClip.
        if (origClipShape == null)
            return null;
        Shape clipShape = new Path2D.Double(origClipShape);
        clipShape = normalizer.normalizePixelOffset(clipShape);
        clipShape = PathCoordAdjuster.adjustClip(clipShape);
        return clipShape;

    }
}
