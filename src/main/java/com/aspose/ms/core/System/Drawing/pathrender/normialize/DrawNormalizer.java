/*
 * Prepares stroking. It asks Java2D to normalize stroke geometry and maps shapes through the given
 * matrix only, without the half-pixel offset or coordinate snapping that FillNormalizer applies.
 */
package com.aspose.ms.core.System.Drawing.pathrender.normialize;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;

import java.awt.RenderingHints;
import java.awt.Shape;

public class DrawNormalizer extends PathNormalizer {
    public DrawNormalizer(Graphics g) {
        super(g);
    }

    @Override
    public void doProcessGraphics() {
        g.getNativeObject().setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
    }

    @Override
    public Shape normalize(Matrix tr, Shape shape) {
        shape = MatrixUtil.createTransformedShape(tr, shape);

        return shape;
    }
}
