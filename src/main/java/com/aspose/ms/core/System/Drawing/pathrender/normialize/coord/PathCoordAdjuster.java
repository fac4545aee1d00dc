/*
 * Provides static entry points that pass a shape to ShapeCoordsAdjuster with a matching
 * per-coordinate rule. Antialiased shapes get the grid snap, non-antialiased shapes get the
 * half-point clamp, and clip shapes get whole-number rounding.
 */
package com.aspose.ms.core.System.Drawing.pathrender.normialize.coord;

import com.aspose.ms.core.System.Drawing.math.FigureUtils;
import com.aspose.ms.core.System.Drawing.utils.ShapeCoordsAdjuster;

import java.awt.Shape;

public class PathCoordAdjuster {
    public static Shape adjustShapeForAA(Shape shape) {
        return ShapeCoordsAdjuster.adjustShape(shape, new AAShapeCoordAdjuster());
    }

    public static Shape adjustShapeForNotAA(Shape shape) {
        // Only a shape that FigureUtils reports as a single aligned rectangle is adjusted. Any
        // other shape is returned as the same instance.
        if (FigureUtils.isSingleAlignedRect(shape))
            return ShapeCoordsAdjuster.adjustShape(shape, new NotAAShapeCoordAdjuster());
        else
            return shape;
    }

    public static Shape adjustClip(Shape shape) {
        return ShapeCoordsAdjuster.adjustShape(shape, new ClipCoordAdjuster());
    }
}
