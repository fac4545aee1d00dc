/*
 * Contract for computing one pixel color at x, y inside a given patch type.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PathGradientPatch;

public interface PathGradientAlgo<T extends PathGradientPatch> {
    Color calc(float x, float y, T patch);
}
