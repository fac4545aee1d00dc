package com.aspose.slides.imaging.bitmap;

import com.aspose.ms.System.IDisposable;

/**
 * A fill of the slides renderer.
 */
public abstract class Brush implements IDisposable {
    /** The runtime brush that paints this fill. */
    public abstract com.aspose.ms.System.Drawing.Brush toBrush();

    public void dispose() {
    }
}
