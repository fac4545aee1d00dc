/*
 * Holds render arguments for drawing with a pen: the pen's brush goes to RenderArgs as the brush,
 * and the pen itself is kept for the renderer.
 */
package com.aspose.ms.core.System.Drawing.pathrender;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Pen;

class DrawArgs extends RenderArgs {

    Pen pen;

    protected DrawArgs(Pen pen, GraphicsPath path) {
        super(pen.getBrush(), path);
        this.pen = pen;
    }
}
