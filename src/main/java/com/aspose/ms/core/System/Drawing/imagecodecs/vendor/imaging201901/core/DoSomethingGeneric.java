/*
 * Delegate taking one item of type T: subclasses implement invoke(item). beginInvoke captures item
 * so the DelegatingProxy can pass it to invoke when DelegateHelper runs the proxy, and endInvoke
 * hands the IAsyncResult back.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

/**
 Do something on specified parameter delegate.
 
*/
	 abstract class DoSomethingGeneric<T> extends MulticastDelegate
	{
		public abstract void invoke(T item);
		
			
		final public IAsyncResult beginInvoke(final T item, AsyncCallback callback, Object state) {
				return DelegateHelper.beginInvoke(new DelegatingProxy (this, callback, state) {
						public void beginInvoke() {
							// item is the value given to beginInvoke, read only when the proxy
							// runs.
							DoSomethingGeneric.this.invoke(item);
						}
					});
		}
	
		final public void endInvoke(IAsyncResult result) {
			DelegateHelper.endInvoke(this, result);
		}
	}
