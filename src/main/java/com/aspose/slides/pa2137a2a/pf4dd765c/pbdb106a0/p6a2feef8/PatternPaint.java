/*
 * A java.awt.Paint that fills with a pattern of a given type in foreground and background colors,
 * scaled by a factor; createContext picks a color model and transform and passes them to
 * PatternContext.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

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

final class PatternPaint implements Paint {
    static final ColorModel argbModel = new DirectColorModel(
            24, 0x00ff0000, 0x0000ff00, 0x000000ff);

    static final ColorModel defaultModel = ColorModel.getRGBdefault();

    private static final Color TRANSPARENT = new Color(0.0f, 0.0f, 0.0f, 0.0f);

    int patternType;
    float scale;
    Color foreground;
    Color background;
    boolean translucent;

    /**
     * Null colors become fully transparent, which marks the paint translucent; so the
     * three-argument constructor always gets a transparent background and reports TRANSLUCENT.
     */
    public PatternPaint(int patternType, float scale, Color foreground, Color background) {
        if (background == null)
            background = TRANSPARENT;
        if (foreground == null)
            foreground = TRANSPARENT;
        if (foreground.getAlpha() < 255 || background.getAlpha() < 255)
            translucent = true;

        this.patternType = patternType;
        this.scale = scale;
        this.foreground = foreground;
        this.background = background;
    }

    public PatternPaint(int patternType, float scale, Color foreground) {
        this(patternType, scale, foreground, null);
    }

    public PaintContext createContext(ColorModel model, Rectangle bounding, Rectangle2D userSpace,
            AffineTransform transform, RenderingHints hints) {
        // Interpolation is linear unless the hints explicitly ask for nearest neighbour; an absent
        // hint counts as linear.
        boolean linear = hints.get(RenderingHints.KEY_INTERPOLATION) != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;

        // Falls back when no model is given or a translucent paint gets a model without alpha:
        // translucent paints get the default ARGB model, opaque ones the 24-bit RGB model.
        if (model == null || translucent && !model.hasAlpha())
            model = translucent ? defaultModel : argbModel;

        // Scale applies first and the given transform after, so with scale 2 one pattern unit
        // spans two user units before transformation.
        AffineTransform mat = AffineTransform.getScaleInstance(scale, scale);
        if (transform != null)
            mat.preConcatenate(transform);
        return new PatternContext(patternType, foreground, background,
                model, linear, mat);
    }

    public int getTransparency() {
        return translucent ? Transparency.TRANSLUCENT : Transparency.OPAQUE;
    }
}
