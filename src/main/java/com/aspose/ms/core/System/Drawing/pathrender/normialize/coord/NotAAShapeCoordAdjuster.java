/*
 * Leaves coordinates unchanged unless their fractional part lies in (0.5, 0.531176]. Those
 * coordinates are pulled back to the half point, and both axes use this rule.
 */
package com.aspose.ms.core.System.Drawing.pathrender.normialize.coord;

import com.aspose.ms.core.System.Drawing.utils.CoordAdjuster;

public class NotAAShapeCoordAdjuster implements CoordAdjuster {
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

        // For example, 3.52 becomes 3.5, while 3.5 and 3.6 are returned unchanged.
        if (0.5 < fraction && fraction <= 0.531176)
            return base + 0.5;

        return coord;
    }
}
