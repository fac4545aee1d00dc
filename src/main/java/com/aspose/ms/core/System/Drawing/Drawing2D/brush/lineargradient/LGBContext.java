/*
 * Colours a linear gradient in device space for Java2D. The constructor inverts the final
 * transform once and caches the start point, direction, squared length, stop positions and packed
 * ARGB colours; none of these change afterwards. getRaster maps each pixel into brush space and
 * projects it to a parameter t. wrap folds t into 0..1, and colorAt finds the two stops around it,
 * which mix blends channel by channel.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.lineargradient;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints a linear gradient pixel by pixel: each pixel centre is mapped back into brush space,
 * projected onto the line from start to end (0 at start, 1 at end), wrapped by the wrap mode and
 * coloured by the stops (positions and colours), with optional gamma correction.
 */
class LGBContext implements PaintContext {
    private static final double GAMMA = 2.2;

    private final AffineTransform inverse;
    private final double sx;
    private final double sy;
    private final double dx;
    private final double dy;
    private final double lenSq;
    private final float[] positions;
    private final int[] argb;
    private final int wrapMode;
    private final boolean gamma;

    LGBContext(final Matrix finalTransform, final LGBContextParams params) {
        AffineTransform inv;
        try {
            inv = finalTransform.getNativeObject().createInverse();
        } catch (NoninvertibleTransformException e) {
            // A transform that cannot be inverted falls back to the identity, so pixels are then
            // projected in device coordinates instead of the paint failing.
            inv = new AffineTransform();
        }
        inverse = inv;
        sx = params.getStart().getX();
        sy = params.getStart().getY();
        dx = params.getEnd().getX() - sx;
        dy = params.getEnd().getY() - sy;
        // Zero when start equals end; getRaster then uses t = 0 for every pixel.
        lenSq = dx * dx + dy * dy;
        positions = params.getPositions();
        Color[] colors = params.getColors();
        argb = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // A null colour becomes 0, which is fully transparent black.
            argb[i] = colors[i] == null ? 0 : colors[i].toArgb();
        }
        wrapMode = params.getWrapMode();
        gamma = params.isGammaCorrection();
    }

    @Override
    public void dispose() {
    }

    @Override
    public ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h) {
        WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
        int[] row = new int[w];
        double[] pt = new double[2];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                // Pixel centres are sampled, not corners.
                pt[0] = x + i + 0.5;
                pt[1] = y + j + 0.5;
                inverse.transform(pt, 0, pt, 0, 1);
                // t is the dot product with the start-end direction divided by its squared length.
                // With start (0,0), end (10,0) and point (2.5,7), t = 25/100 = 0.25.
                double t = lenSq == 0 ? 0 : ((pt[0] - sx) * dx + (pt[1] - sy) * dy) / lenSq;
                row[i] = colorAt(wrap(t));
            }
            raster.setDataElements(0, j, w, 1, row);
        }
        return raster;
    }

    /**
     * Tile (0) repeats, the flip modes (1 to 3) mirror every other repeat, Clamp (4) holds the
     * end colours.
     */
    private double wrap(double t) {
        switch (wrapMode) {
            case 0:
                // This is the fractional part, negatives included: t = -0.25 gives 0.75.
                return t - Math.floor(t);
            case 1:
            case 2:
            case 3: {
                // m is t modulo 2, in the range [0,2), and its upper half is mirrored. t = 1.3
                // gives 0.7; t = -0.3 gives m = 1.7 and then 0.3.
                double m = t - 2 * Math.floor(t / 2);
                return m > 1 ? 2 - m : m;
            }
            default:
                return Math.max(0, Math.min(1, t));
        }
    }

    private int colorAt(double t) {
        int n = positions.length;
        if (n == 0 || argb.length == 0) {
            return 0;
        }
        // Before the first stop, or with a single colour, the first colour is used unblended.
        if (t <= positions[0] || argb.length == 1) {
            return argb[0];
        }
        // The first stop at or past t and the one before it bracket t. With stops 0, 0.5 and 1 and
        // t = 0.75, k is 2 and f is 0.5.
        for (int k = 1; k < n && k < argb.length; k++) {
            if (t <= positions[k]) {
                double span = positions[k] - positions[k - 1];
                // Two stops at the same position give f = 1 (the later colour) rather than a
                // division by zero.
                double f = span <= 0 ? 1 : (t - positions[k - 1]) / span;
                return mix(argb[k - 1], argb[k], f);
            }
        }
        // Past the last stop that both arrays cover, that stop's colour is used.
        return argb[Math.min(n, argb.length) - 1];
    }

    private int mix(int c1, int c2, double f) {
        int result = 0;
        // Works through alpha, red, green and blue in turn, from the top byte down.
        for (int shift = 24; shift >= 0; shift -= 8) {
            double v1 = (c1 >>> shift) & 0xFF;
            double v2 = (c2 >>> shift) & 0xFF;
            double v;
            // With gamma correction, the colour channels (not alpha) are blended in linear light.
            // Channels 0 and 255 at f = 0.5 give 186 instead of 128.
            if (gamma && shift != 24) {
                double l1 = Math.pow(v1 / 255.0, GAMMA);
                double l2 = Math.pow(v2 / 255.0, GAMMA);
                v = Math.pow(l1 + (l2 - l1) * f, 1 / GAMMA) * 255.0;
            } else {
                v = v1 + (v2 - v1) * f;
            }
            int iv = (int) Math.round(v);
            // Clamped so that rounding cannot spill into the next byte.
            result |= Math.max(0, Math.min(255, iv)) << shift;
        }
        return result;
    }
}
