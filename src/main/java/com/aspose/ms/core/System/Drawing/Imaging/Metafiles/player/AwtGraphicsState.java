package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * The state of a Graphics2D taken before a metafile is played, put back by applyTo. The clip is
 * also kept in the space of a base transform, where the player combines it with the metafile
 * clips.
 */
public class AwtGraphicsState {
    private final AffineTransform transform;
    private final Shape originalClip;
    private final Shape clip;
    private final Paint paint;
    private final Color color;
    private final Color background;
    private final Stroke stroke;
    private final Font font;
    private final Composite composite;
    private final RenderingHints hints;

    public AwtGraphicsState(Graphics2D graphics, AffineTransform baseTransform) {
        transform = graphics.getTransform();
        originalClip = graphics.getClip();
        paint = graphics.getPaint();
        color = graphics.getColor();
        background = graphics.getBackground();
        stroke = graphics.getStroke();
        font = graphics.getFont();
        composite = graphics.getComposite();
        hints = (RenderingHints) graphics.getRenderingHints().clone();
        Shape baseClip = null;
        if (originalClip != null) {
            Shape deviceClip = transform.createTransformedShape(originalClip);
            try {
                baseClip = baseTransform == null ? deviceClip
                        : baseTransform.createInverse().createTransformedShape(deviceClip);
            } catch (NoninvertibleTransformException e) {
                baseClip = deviceClip;
            }
        }
        clip = baseClip;
    }

    /** The clip taken at creation, in the space of the base transform, or null. */
    public Shape getClip() {
        return clip;
    }

    public void applyTo(Graphics2D graphics) {
        graphics.setTransform(transform);
        graphics.setClip(originalClip);
        graphics.setColor(color);
        graphics.setPaint(paint);
        graphics.setBackground(background);
        graphics.setStroke(stroke);
        graphics.setFont(font);
        graphics.setComposite(composite);
        graphics.setRenderingHints(hints);
    }
}
