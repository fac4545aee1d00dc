/*
 * Delegate mapping one input to one result, callable directly through invoke or asynchronously.
 * beginInvoke runs invoke inside a delegating proxy that pushes its result. endInvoke, given that
 * call's IAsyncResult, finishes it through DelegateHelper and reads the pushed result back with
 * peekResult.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

abstract class SelectValue<TResult, TInit> extends MulticastDelegate
{
	public abstract TResult invoke(TInit item);

	public final IAsyncResult beginInvoke(TInit item, AsyncCallback callback, Object state)
	{
		return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
		{
			public void beginInvoke()
			{
				SelectValue.this.pushResult(SelectValue.this.invoke(item));
			}
		});
	}

	public final TResult endInvoke(IAsyncResult result)
	{
		DelegateHelper.endInvoke(this, result);
		return (TResult) peekResult();
	}
}
