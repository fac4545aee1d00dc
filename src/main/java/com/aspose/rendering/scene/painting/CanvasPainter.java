package com.aspose.rendering.scene.painting;

import com.aspose.graphics.scene.render.SceneRenderer;
import com.aspose.h.paint.Matrix2;
import com.aspose.ms.System.Drawing.ImageGraphics;
import com.aspose.rendering.scene.CanvasInfo;

/**
 * Paints a canvas on a graphics with the graphics' world transform (the scene renderer under the
 * name the layout builder uses).
 */
public class CanvasPainter extends SceneRenderer
{
    public void drawInto(CanvasInfo canvas, ImageGraphics graphics)
    {
        // The scene renderer draws on the native graphics, which does not hold the world transform.
        float[] e = graphics.getGraphics().getTransform().getElements();
        CanvasInfo world = new CanvasInfo();
        world.setTransform(new Matrix2(e[0], e[1], e[2], e[3], e[4], e[5]));
        world.add(canvas);
        render(world, graphics);
    }
}
