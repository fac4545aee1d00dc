/*
 * Delegate-style function from T to TResult. Subclasses implement invoke. beginInvoke runs it
 * through DelegateHelper, and endInvoke returns the value that run pushed into the delegate's
 * result slot.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

abstract class FuncLinqWrapperGenericSingleType<T, TResult> extends MulticastDelegate
{
	public abstract TResult invoke(T item);

    public final IAsyncResult beginInvoke(T item, final AsyncCallback callback, final Object state)
    {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
        {
            @Override
            public void beginInvoke()
            {
                // The argument is captured by the anonymous proxy, and the result is stored with
                // pushResult for endInvoke to read.
                FuncLinqWrapperGenericSingleType.this.pushResult(FuncLinqWrapperGenericSingleType.this.invoke(item));
            }
        });
    }

    public final TResult endInvoke(IAsyncResult result)
    {
        DelegateHelper.endInvoke(this, result);
        // This is an unchecked cast of whatever peekResult holds. It is valid only after
        // DelegateHelper.endInvoke for this delegate.
        return (TResult)peekResult();
    }
}
