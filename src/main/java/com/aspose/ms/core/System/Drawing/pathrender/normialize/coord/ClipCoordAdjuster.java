/*
 * Rounds each coordinate to a whole number, and both axes use the same rule. A value rounds up
 * only when its fractional part exceeds 0.531176.
 */
package com.aspose.ms.core.System.Drawing.pathrender.normialize.coord;

import com.aspose.ms.core.System.Drawing.utils.CoordAdjuster;

public class ClipCoordAdjuster implements CoordAdjuster {

    @Override
    public double adjustX(double coord) {
        return adjust(coord);
    }

    @Override
    public double adjustY(double coord) {
        return adjust(coord);
    }

    public double adjust(double coord) {
        double base = Math.floor(coord);
        double fraction = coord - base;

        // Math.floor keeps the fraction non-negative even for negative input. For example, 2.6
        // gives 3.0, 2.53 gives 2.0, and -0.4 gives 0.0.
        if (fraction <= 0.531176)
            return base;

        return base + 1.0;
    }
}
