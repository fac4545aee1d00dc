/*
 * Delegate-style predicate over items of type T. Subclasses implement invoke. beginInvoke runs it
 * through DelegateHelper, and endInvoke returns the boolean that the run pushed into the
 * delegate's result slot.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;
import com.aspose.ms.lang.Operators;

public abstract class FindFilter<T> extends MulticastDelegate
{
    public abstract boolean invoke(T item);

    public final IAsyncResult beginInvoke(T item, final AsyncCallback callback, final Object state)
    {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
        {
            public void beginInvoke()
            {
                // The result is stored with pushResult so that endInvoke can read it back with
                // peekResult.
                FindFilter.this.pushResult(FindFilter.this.invoke(item));
            }
        });
    }

    public final boolean endInvoke(IAsyncResult result)
    {
        DelegateHelper.endInvoke(this, result);
        // Call this only for a result from beginInvoke. It waits through DelegateHelper and then
        // unboxes the stored Boolean.
        return Operators.unboxing(peekResult(), boolean.class);
    }
}
