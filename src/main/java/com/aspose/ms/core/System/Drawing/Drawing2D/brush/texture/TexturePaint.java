package com.aspose.ms.core.System.Drawing.Drawing2D.brush.texture;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Tiles an image over the plane, one copy per anchor rectangle, as the texture of a texture
 * brush.
 */
public class TexturePaint extends java.awt.TexturePaint {
    public TexturePaint(BufferedImage texture, Rectangle2D anchor) {
        super(texture, anchor);
    }
}
