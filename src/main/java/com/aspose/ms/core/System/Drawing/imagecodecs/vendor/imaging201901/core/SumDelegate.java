/*
 * Runs the abstract invoke asynchronously. beginInvoke hands DelegateHelper a proxy that calls
 * invoke(property) and stores the value with pushResult. endInvoke finishes the call through
 * DelegateHelper.endInvoke, then returns the stored value from peekResult cast to TResult.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

abstract class SumDelegate<TResult, T>
        extends MulticastDelegate {
    public final IAsyncResult beginInvoke(final T property, AsyncCallback callback, Object state) {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state) {
            @Override
            public void beginInvoke() {
                SumDelegate.this.pushResult(SumDelegate.this.invoke(property));
            }
        });
    }

    public final TResult endInvoke(IAsyncResult iAsyncResult) {
        DelegateHelper.endInvoke(this, iAsyncResult);
        return (TResult)peekResult();
    }

    public abstract TResult invoke(T property);
}
