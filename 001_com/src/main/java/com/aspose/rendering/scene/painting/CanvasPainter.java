package com.aspose.rendering.scene.painting;

import com.aspose.graphics.scene.render.SceneRenderer;
import com.aspose.ms.System.Drawing.ImageGraphics;
import com.aspose.rendering.scene.CanvasInfo;

/**
 * Paints a canvas on a graphics (the scene renderer under the name the layout builder uses).
 */
public class CanvasPainter extends SceneRenderer
{
    public void drawInto(CanvasInfo canvas, ImageGraphics graphics)
    {
        render(canvas, graphics);
    }
}
