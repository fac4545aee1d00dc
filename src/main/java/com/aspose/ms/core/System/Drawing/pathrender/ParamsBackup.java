/*
 * Holds a snapshot of the state a path render may change: the native transform, paint, clip,
 * stroke and hints, the wrapper transform and the brush transform. restore writes the snapshot
 * back, and the renderer calls it in a finally block.
 */
package com.aspose.ms.core.System.Drawing.pathrender;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public class ParamsBackup {

    private final AffineTransform nativeGraphicsTransform;
    private final Paint nativeGraphicsPaint;
    private final Shape nativeGraphicsClip;
    private final Stroke nativeStroke;
    private final RenderingHints nativeRenderingHints;
    private final Matrix msGraphicsTransform;
    private final Matrix penBrushTransform;

    public ParamsBackup(Graphics msGraphics, Graphics2D nativeGraphics, Brush brush) {
        nativeGraphicsTransform = nativeGraphics.getTransform();
        nativeGraphicsPaint = nativeGraphics.getPaint();
        nativeGraphicsClip = nativeGraphics.getClip();
        nativeStroke = nativeGraphics.getStroke();
        // The cloned copy keeps the snapshot separate from the hints object the graphics returned.
        nativeRenderingHints = (RenderingHints) nativeGraphics.getRenderingHints().clone();
        msGraphicsTransform = msGraphics.getTransform();
        penBrushTransform = brush.getBrushTransform();
    }

    public void restore(Graphics msGraphics, Graphics2D nativeGraphics, Brush brush) {
        nativeGraphics.setTransform(nativeGraphicsTransform);
        nativeGraphics.setPaint(nativeGraphicsPaint);
        nativeGraphics.setClip(nativeGraphicsClip);
        nativeGraphics.setStroke(nativeStroke);
        nativeGraphics.setRenderingHints(nativeRenderingHints);
        // Both matrix restores happen only when the saved matrix is invertible. Otherwise the
        // current transform is left in place.
        if (msGraphicsTransform.isInvertible())
            msGraphics.setTransform(msGraphicsTransform);
        if (penBrushTransform.isInvertible())
            brush.setBrushTransform(penBrushTransform);
    }

}
