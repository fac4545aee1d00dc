package com.aspose.imaging;

/**
 * The vendored core's disposable object, with the {@link #disposeResources} hook the imaging
 * classes override.
 */
public abstract class DisposableObject extends com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject {
    /** Frees what the object holds; runs once, on dispose. */
    protected void disposeResources() {
    }

    @Override
    protected void releaseManagedResources() {
        disposeResources();
        super.releaseManagedResources();
    }
}
