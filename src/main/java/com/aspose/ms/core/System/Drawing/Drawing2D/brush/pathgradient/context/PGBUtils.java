/*
 * Makes a transformed, flattened copy of a GraphicsPath, so callers get a polyline in the target
 * space while the source path stays unchanged. It also holds a coordinate rounder that snaps X and
 * Y with the same fractional cutoff.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.context;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.core.System.Drawing.utils.CoordAdjuster;
import com.aspose.ms.core.System.Drawing.utils.ShapeCoordsAdjuster;

import java.awt.Shape;
import java.awt.geom.PathIterator;

public class PGBUtils {

    public static GraphicsPath createFinalPath(GraphicsPath path, Matrix brushTransform) {
        // Uses a default flatness of 0.25, the largest allowed gap between a curve and the line
        // segments that replace it.
        return createFinalPath(path, brushTransform, 0.25f);
    }

    public static GraphicsPath createFinalPath(GraphicsPath path,
                                               Matrix brushTransform,
                                               float flatness) {
        // Works on a deep copy, so transforming and flattening never alter the brush's own path.
        GraphicsPath result = (GraphicsPath) path.deepClone();
        // A null or identity matrix skips the transform step, leaving the copy in its original
        // space.
        if (brushTransform != null
                && !brushTransform.isIdentity()) {
            result.transform(brushTransform);
        }
        result.flatten(null, flatness);

        return result;
    }


    private static Shape round(PathIterator pathIter) {
        return ShapeCoordsAdjuster.adjustAllCoordsOfShape(pathIter, new PGBCoordRounder());
    }

    private static class PGBCoordRounder implements CoordAdjuster {
        /**
         * Rounds a coordinate up only when its fractional part exceeds the 0.531176 threshold,
         * otherwise rounds it down.
         */
        @Override
        public double adjustX(double coord) {
            return adjust(coord);
        }

        @Override
        public double adjustY(double coord) {
            return adjust(coord);
        }

        public double adjust(double coord) {
            // Example: 2.6 floors to 2 with fraction 0.6, above the cutoff, so it gives 3. For
            // -1.4 the floor is -2 with fraction 0.6, so it gives -1.
            double base = Math.floor(coord);
            double fraction = coord - base;
            if (fraction <= 0.531176) {
                return base;
            } else {
                return base + 1;
            }
        }

    }
}
