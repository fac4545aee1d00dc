/*
 * Delegate-style function taking two arguments of types T1 and T2 and returning TResult.
 * Subclasses implement invoke. beginInvoke runs it through DelegateHelper with a callback and
 * state, and endInvoke returns the value that run stored.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

abstract class FuncLinqWrapperGenericDoubleType<T1, T2, TResult> extends MulticastDelegate
{
    public abstract TResult invoke(T1 item1, T2 item2);

    public final IAsyncResult beginInvoke(T1 item1, T2 item2, final AsyncCallback callback, final Object state)
    {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
        {
            @Override
            public void beginInvoke()
            {
                // Both arguments are captured by the anonymous proxy, and the result is pushed
                // into the delegate's result slot for endInvoke.
                FuncLinqWrapperGenericDoubleType.this.pushResult(FuncLinqWrapperGenericDoubleType.this.invoke(item1, item2));
            }
        });
    }

    public final TResult endInvoke(IAsyncResult result)
    {
        DelegateHelper.endInvoke(this, result);
        // This is an unchecked cast of the stored result. Call it only for a result from
        // beginInvoke, after DelegateHelper.endInvoke has completed.
        return (TResult)peekResult();
    }
}
