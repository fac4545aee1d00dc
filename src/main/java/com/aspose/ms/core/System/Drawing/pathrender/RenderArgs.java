/*
 * Package-private holder for the brush and path of one render call. Its fields stay mutable and
 * are read directly.
 */
package com.aspose.ms.core.System.Drawing.pathrender;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;

class RenderArgs {
    Brush brush;
    GraphicsPath path;

    protected RenderArgs(Brush brush, GraphicsPath path) {
        this.brush = brush;
        this.path = path;
    }
}
