package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Small helpers of the metafile recorder.
 */
public final class Util {
    private Util() {
    }

    /** The transform mapping the source rectangle onto the destination rectangle. */
    public static AffineTransform createMappingTransform(Rectangle2D src, Rectangle2D dst) {
        double scaleX = src.getWidth() == 0 ? 1 : dst.getWidth() / src.getWidth();
        double scaleY = src.getHeight() == 0 ? 1 : dst.getHeight() / src.getHeight();
        AffineTransform transform = AffineTransform.getTranslateInstance(dst.getX(), dst.getY());
        transform.scale(scaleX, scaleY);
        transform.translate(-src.getX(), -src.getY());
        return transform;
    }

    /** True when both arrays are null, or have the same length and equal elements. */
    public static boolean areFloatArraysEqual(float[] a, float[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (Float.compare(a[i], b[i]) != 0) {
                return false;
            }
        }
        return true;
    }
}
