package com.aspose.slides.imaging.bitmap;

import com.aspose.ms.System.IDisposable;

/**
 * A fill of the slides renderer.
 */
public abstract class Brush implements IDisposable {
    public void dispose() {
    }
}
