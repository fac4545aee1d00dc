/*
 * A java.awt.Paint that holds a mode, a scale and two colors. It hands drawing to
 * GradientPaintContext, picking a color model and a coordinate transform for it. Its transparency
 * follows the alpha of the two colors.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

final class ColorPaint implements Paint {
    /**
     * Despite its name, this is a 24-bit model with no alpha mask. RGB_MODEL is the default 32-bit
     * model, which does carry alpha.
     */
    static final ColorModel ARGB_MODEL = new DirectColorModel(24, 0xFF0000, 0xFF00, 0xFF);
    static final ColorModel RGB_MODEL = ColorModel.getRGBdefault();
    private final static Color TRANSPARENT = new Color(0f, 0f, 0f, 0f);
    int mode;
    float scale;
    Color startColor, endColor;
    boolean hasAlpha;

    public ColorPaint(int mode, float scale, Color startColor, Color endColor) {
        // A missing color becomes fully transparent black, so a one-color paint fades to
        // transparent. That also makes hasAlpha true.
        if (endColor == null) {
            endColor = TRANSPARENT;
        }
        if (startColor == null) {
            startColor = TRANSPARENT;
        }
        if (startColor.getAlpha() < 0xFF || endColor.getAlpha() < 0xFF) {
            this.hasAlpha = true;
        }
        this.mode = mode;
        this.scale = scale;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public ColorPaint(int mode, float scale, Color startColor) {
        this(mode, scale, startColor, null);
    }

    /**
     * hints must not be null, since it is read at once. Interpolation is on unless the hint is
     * explicitly nearest neighbor.
     */
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                                      AffineTransform xform, RenderingHints hints) {
        boolean isInterpolating = (hints.get(RenderingHints.KEY_INTERPOLATION) != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        // A model without alpha is replaced when the colors need it; a null model is always
        // replaced.
        if (cm == null || (hasAlpha && !cm.hasAlpha())) {
            cm = hasAlpha ? RGB_MODEL : ARGB_MODEL;
        }
        // xform is pre-concatenated, so the scale applies first. With scale 2 and a translation of
        // (10, 0), the point (1, 1) becomes (2, 2) and then (12, 2).
        AffineTransform localCoordTransform = AffineTransform.getScaleInstance(scale, scale);
        if (xform != null) {
            localCoordTransform.preConcatenate(xform);
        }
        return new GradientPaintContext(this.mode, this.startColor, this.endColor, cm, isInterpolating, localCoordTransform);
    }

    public int getTransparency() {
        return hasAlpha ? Transparency.TRANSLUCENT : Transparency.OPAQUE;
    }
}
