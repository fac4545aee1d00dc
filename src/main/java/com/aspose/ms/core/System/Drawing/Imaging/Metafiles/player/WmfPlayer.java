package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;

/**
 * Plays WMF records on the Graphics2D of the target.
 */
public class WmfPlayer extends MetafilePlayer {
    public WmfPlayer(Graphics msGraphics, Matrix transform) {
        super(msGraphics, transform);
    }
}
