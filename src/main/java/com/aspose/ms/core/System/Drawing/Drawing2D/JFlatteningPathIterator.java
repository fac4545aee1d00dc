package com.aspose.ms.core.System.Drawing.Drawing2D;

import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.PathIterator;

/**
 * Flattens the curves of a path into line segments no farther than flatness from the curve.
 */
public class JFlatteningPathIterator extends FlatteningPathIterator {
    public JFlatteningPathIterator(PathIterator src, double flatness) {
        super(src, flatness);
    }
}
