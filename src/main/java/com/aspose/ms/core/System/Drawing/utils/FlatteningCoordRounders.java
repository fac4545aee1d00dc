package com.aspose.ms.core.System.Drawing.utils;

import java.awt.Shape;
import java.awt.geom.PathIterator;

/**
 * Rounding used around path flattening: coordinates are snapped to a grid of 1/64 of the
 * flatness before flattening (so nearly equal control points flatten alike) and after it (so the
 * flattened points carry no noise below the flatness).
 */
public final class FlatteningCoordRounders {
    private static final double GRID_PARTS = 64.0;

    private FlatteningCoordRounders() {
    }

    public static Shape initialRound(PathIterator pi, double flatness) {
        return ShapeCoordsAdjuster.adjustAllCoordsOfShape(pi, new GridRounder(flatness / GRID_PARTS));
    }

    public static Shape resultantRound(PathIterator pi, double flatness) {
        return ShapeCoordsAdjuster.adjustAllCoordsOfShape(pi, new GridRounder(flatness / GRID_PARTS));
    }

    private static final class GridRounder implements CoordAdjuster {
        private final double step;

        GridRounder(double step) {
            this.step = step;
        }

        @Override
        public double adjustX(double coord) {
            return round(coord);
        }

        @Override
        public double adjustY(double coord) {
            return round(coord);
        }

        private double round(double coord) {
            if (step <= 0 || Double.isNaN(coord) || Double.isInfinite(coord)) {
                return coord;
            }
            return Math.round(coord / step) * step;
        }
    }
}
