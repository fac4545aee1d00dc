/*
 * Mirrors shapes and points across the center of a tile, horizontally, vertically or both, for
 * tiled fills. The constructor flags enable each axis and the per-call flags request it. A flip
 * happens only when both are true, and otherwise the input object is returned unchanged.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill.pgb;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.math.MathUtils;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class TileFlipper {
    private final boolean flipX;
    private final boolean flipY;

    public TileFlipper(boolean flipX, boolean flipY) {
        this.flipX = flipX;
        this.flipY = flipY;
    }

    public Shape flip(Shape shape, Rectangle2D tileBounds, boolean doFlipX, boolean doFlipY) {
        doFlipX = flipX && doFlipX;
        doFlipY = flipY && doFlipY;
        if (!(doFlipX || doFlipY)) {
            return shape;
        }

        Matrix flipMatrix = createFlipMatrix(tileBounds, doFlipX, doFlipY);
        return MatrixUtil.createTransformedShape(flipMatrix, shape);
    }

    public PointF flip(PointF pt, Rectangle2D tileBounds, boolean doFlipX, boolean doFlipY) {
        doFlipX = flipX && doFlipX;
        doFlipY = flipY && doFlipY;
        if (!(doFlipX || doFlipY)) {
            return pt;
        }

        Matrix flipMatrix = createFlipMatrix(tileBounds, doFlipX, doFlipY);
        return MathUtils.transformPoint(pt, flipMatrix);
    }

    private Matrix createFlipMatrix(Rectangle2D tileBounds, boolean flipX, boolean flipY) {
        Matrix m = new Matrix();
        // With the System.Drawing-style default prepend order the scale applies first, giving x' =
        // 2*cx - x; for a tile spanning x 10..30, cx is 20, so x=12 maps to 28.
        m.translate(flipX ? (float) (2 * tileBounds.getCenterX()) : 0, flipY ? (float) (2 * tileBounds.getCenterY()) : 0);
        m.scale(flipX ? -1 : 1, flipY ? -1 : 1);

        return m;
    }
}
