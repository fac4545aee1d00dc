/*
 * Delegate type whose subclasses supply invoke. beginInvoke wraps the call in a DelegatingProxy
 * that calls invoke with the captured sender and arguments, and passes it to DelegateHelper;
 * endInvoke hands the returned result back to DelegateHelper.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

public abstract class UnreferencedObjectEventHandler extends MulticastDelegate
{
	public abstract void invoke(Object sender, UnreferencedObjectEventArgs e);

	public final IAsyncResult beginInvoke(final Object sender, final UnreferencedObjectEventArgs e, AsyncCallback callback, Object state)
	{
		return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
		{
			public void beginInvoke()
			{
				// The qualified this is required because inside the anonymous proxy a plain this
				// refers to the proxy, not to the handler.
				UnreferencedObjectEventHandler.this.invoke(sender, e);
			}
		});
	}

	public final void endInvoke(IAsyncResult result)
	{
		DelegateHelper.endInvoke(this, result);
	}
}
