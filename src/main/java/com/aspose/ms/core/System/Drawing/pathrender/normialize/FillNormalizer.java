/*
 * Prepares filling. Shapes are transformed, shifted by half a pixel when the graphics asks for it,
 * and then snapped differently for antialiased and aliased output.
 */
package com.aspose.ms.core.System.Drawing.pathrender.normialize;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.RasterGraphics;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.coord.PathCoordAdjuster;

import java.awt.RenderingHints;
import java.awt.Shape;

public class FillNormalizer extends PathNormalizer {

    public FillNormalizer(Graphics g) {
        super(g);
    }

    @Override
    public void doProcessGraphics() {
        // Pure stroke control stops Java2D from nudging geometry again after normalize has
        // adjusted the coordinates itself.
        g.getNativeObject().setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    }

    @Override
    public Shape normalize(Matrix tr, Shape shape) {
        shape = MatrixUtil.createTransformedShape(tr, shape);

        shape = normalizePixelOffset(shape);
        // Like normalizePixelOffset, this requires g to be a non-null RasterGraphics, else a
        // ClassCastException or NullPointerException follows.
        RasterGraphics rg = (RasterGraphics) g;
        if (rg.isAntiAliasMode()) {
            shape = PathCoordAdjuster.adjustShapeForAA(shape);
        } else {
            shape = PathCoordAdjuster.adjustShapeForNotAA(shape);
        }

        return shape;
    }
}
