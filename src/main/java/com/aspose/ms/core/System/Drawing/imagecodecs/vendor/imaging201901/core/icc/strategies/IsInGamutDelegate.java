/*
 * Wraps a single-pixel gamut test, returning true when the colour is inside the gamut, as a
 * delegate object that can be called directly through invoke or asynchronously through the
 * beginInvoke and endInvoke pair.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;
import com.aspose.ms.lang.Operators;

/**
 * Checks colour in gamut
 */
abstract class IsInGamutDelegate extends MulticastDelegate {
    public abstract boolean invoke(final float[]  pixel);

    /**
     * The proxy runs invoke on the given pixel and stores its boolean result with pushResult,
     * which is where endInvoke later reads it.
     */
    public final IAsyncResult beginInvoke(final float[]  pixel, AsyncCallback callback, Object object) {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, object) {
            public void beginInvoke() {
                final boolean result = IsInGamutDelegate.this.invoke(pixel);
                IsInGamutDelegate.this.pushResult(result);
            }
        });
    }

    /**
     * Completes the pending call through DelegateHelper, then unboxes the result that
     * beginInvoke's proxy pushed.
     */
    public final boolean endInvoke(IAsyncResult asyncResult) {
        DelegateHelper.endInvoke(this, asyncResult);
        return Operators.unboxing(peekResult(), boolean.class);
    }
}
