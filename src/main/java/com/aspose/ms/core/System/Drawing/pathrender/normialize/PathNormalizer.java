/*
 * Base normalizer that maps shapes through a matrix before they are rendered. processGraphics
 * registers the normalizer as a custom rendering hint on the graphics and then runs the subclass
 * hook that sets further hints. Subclasses override normalize and the hook to add adjustments.
 */
package com.aspose.ms.core.System.Drawing.pathrender.normialize;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.MsRenderingHints;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Shape;

public class PathNormalizer {
    /**
     * Shifts by half a pixel on both axes, so (3,4) becomes (3.5,4.5).
     */
    private static final Matrix PIXEL_OFFSET_DEFAULT_TRANSFORM = new Matrix(1, 0, 0, 1, 0.5f, 0.5f);

    protected final Graphics g;

    public PathNormalizer(Graphics g) {
        // g can be null!
        this.g = g;
    }

    public final void processGraphics() {
        // Attaching comes first, so the normalizer is registered before any subclass hints are
        // applied.
        attachInGraphics();
        doProcessGraphics();
    }

    protected void doProcessGraphics() {
        // nothing to do
    }

    public Shape normalize(Matrix tr, Shape shape) {
        return MatrixUtil.createTransformedShape(tr, shape);
    }

    protected void attachInGraphics() {
        // A null g is skipped here, but the pixel-offset check below still needs a non-null
        // RasterGraphics.
        if (g != null) {
            g.getNativeObject().setRenderingHint(MsRenderingHints.KEY_MS_PATH_NORMALIZER, this);
        }
    }

    public Shape normalizePixelOffset(Shape shape) {
        if (isNeedPixelOffsetNormalization()) {
            return MatrixUtil.createTransformedShape(PIXEL_OFFSET_DEFAULT_TRANSFORM, shape);
        } else {
            return shape;
        }
    }

    protected boolean isNeedPixelOffsetNormalization() {
        RasterGraphics rg = (RasterGraphics) g;
        return rg.isNeedsNormalization();
    }
}
