/*
 * Holds a GraphicsState taken from a Graphics object and restores it onto a Graphics later, giving
 * save and restore around drawing.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.context;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;

public class GdiPlusContext {
    private GraphicsState graphicsState;

    public GdiPlusContext(Graphics msGraphics) {
        updateFrom(msGraphics);
    }

    public void updateFrom(Graphics msGraphics) {
        // Each call replaces the previous snapshot, so only the latest state can be restored.
        graphicsState = new GraphicsState(msGraphics, Matrix.IdentityTransform, false);
    }

    public void applyTo(Graphics msGraphics) {
        graphicsState.restoreState(msGraphics);
    }
}
