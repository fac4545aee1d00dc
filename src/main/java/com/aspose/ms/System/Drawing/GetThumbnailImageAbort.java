/*
 * Declares a delegate that takes no arguments and returns a boolean, with asynchronous begin and
 * end calls built on DelegateHelper.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

public abstract class GetThumbnailImageAbort extends MulticastDelegate {
    abstract public boolean invoke();

    public final IAsyncResult beginInvoke(AsyncCallback callback, Object state) {
        return DelegateHelper.beginInvoke(
                new DelegatingProxy(this, callback, state) {
                    @Override
                    public void beginInvoke() {
                        // The proxy runs invoke and stores its boolean result through pushResult,
                        // where endInvoke reads it.
                        GetThumbnailImageAbort.this.pushResult(GetThumbnailImageAbort.this.invoke());
                    }
                }

        );
    }

    public final boolean endInvoke(IAsyncResult result) {
        // Completes the call through DelegateHelper first, then unboxes the stored result.
        DelegateHelper.endInvoke(this, result);
        return (Boolean) peekResult();
    }

}
