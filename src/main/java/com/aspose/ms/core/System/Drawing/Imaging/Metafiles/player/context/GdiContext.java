/*
 * Captures the drawing attributes of an AWT Graphics2D (transform, clip, stroke, paint, font,
 * composite and rendering hints) into public fields and can later write them back. A caller can
 * then save state, draw, and restore it.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.context;

import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public class GdiContext {
    public AffineTransform transform;
    public Shape clip;
    public Stroke stroke;
    public Paint paint;
    public Font font;
    public Composite composite;
    public RenderingHints renderingHints;

    public GdiContext(Graphics2D awtGraphics) {
        updateFrom(awtGraphics);
    }

    public void updateFrom(Graphics2D awtGraphics) {
        transform = awtGraphics.getTransform();
        clip = awtGraphics.getClip();
        stroke = awtGraphics.getStroke();
        paint = awtGraphics.getPaint();
        font = awtGraphics.getFont();
        composite = awtGraphics.getComposite();
        renderingHints = awtGraphics.getRenderingHints();
    }

    /**
     * The transform is set before the clip because setClip reads its shape in the current user
     * space. That matches how the clip was captured.
     */
    public void applyTo(Graphics2D awtGraphics) {
        awtGraphics.setTransform(transform);
        awtGraphics.setClip(clip);
        awtGraphics.setStroke(stroke);
        awtGraphics.setPaint(paint);
        awtGraphics.setFont(font);
        awtGraphics.setComposite(composite);
        awtGraphics.setRenderingHints(renderingHints);
    }
}
