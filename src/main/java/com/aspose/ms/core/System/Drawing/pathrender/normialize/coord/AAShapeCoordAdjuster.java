/*
 * Snaps x coordinates to a 0.125 grid and y coordinates to a 0.25 grid. Each value moves up to the
 * next grid line, unless it lies less than ROUND_SHIFT above a line, in which case it drops onto
 * that line.
 */
package com.aspose.ms.core.System.Drawing.pathrender.normialize.coord;

import com.aspose.ms.core.System.Drawing.utils.CoordAdjuster;

class AAShapeCoordAdjuster implements CoordAdjuster {
    private static final double ROUND_SHIFT = 0.002d;

    public double adjustX(double coord) {
        return adjust(coord, 0.125);
    }

    public double adjustY(double coord) {
        return adjust(coord, 0.25);
    }

    public double adjust(double coord, double roundVal) {
        double roundShiftPos = ROUND_SHIFT, roundShiftNeg = roundVal - roundShiftPos;

        double roundFraction = coord % roundVal;

        // Java's % keeps the sign of the dividend, so a negative coord gets a negative fraction.
        // For example, -1.3 with 0.125 gives -0.05, which returns -1.25.
        if (coord < 0.0d) {
            if (Math.abs(roundFraction) < roundShiftNeg)
                return coord - roundFraction;
            else
                return coord - roundVal - roundFraction;
        }

        if (roundFraction < roundShiftPos)
            return coord - roundFraction;
        else
            return coord + roundVal - roundFraction;
    }
}
