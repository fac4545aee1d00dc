package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.GC;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SerializableAttribute;

/**
 * <p>
 * Represents the base class for all disposable classes. This class implements
 * the <i>Dispose</i> pattern.
 * </p>
 */
@SerializableAttribute
public class DisposableObject implements IDisposable {
    private boolean disposed;

    /**
     * <p>
     * Gets a value indicating whether this instance is disposed.
     * </p>
     *
     * @return Disposed flag.
     */
    public boolean getDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        dispose(true);
        GC.suppressFinalize(this);
    }

    protected void releaseManagedResources() {
    }

    protected void releaseUnmanagedResources() {
    }

    protected void verifyNotDisposed() {
        if (getDisposed()) {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }
    }

    /**
     * Runs only once; the disposed flag is set even when releasing throws, so a failed release is
     * never retried.
     */
    private void dispose(boolean disposing) {
        if (!disposed) {
            try {
                releaseUnmanagedResources();
                // Managed resources are released only on an explicit dispose, not during
                // finalization.
                if (disposing) {
                    releaseManagedResources();
                }
            } finally {
                disposed = true;
            }
        }
    }
}
