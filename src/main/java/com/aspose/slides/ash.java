package com.aspose.slides;

import com.aspose.ms.System.Drawing.Graphics;

/**
 * The surface a render task's page is drawn on: its graphics.
 */
class ash
{
    private final Graphics graphics;

    ash(Graphics graphics)
    {
        this.graphics = graphics;
    }
}
