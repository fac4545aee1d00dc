/*
 * Delegate with no arguments: subclasses implement invoke(). beginInvoke wraps invoke in a
 * DelegatingProxy and hands it, with the callback and state, to DelegateHelper.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

/**
 Do something delegate.
 
*/
	abstract class DoSomething extends MulticastDelegate
	{
		public abstract void invoke();
		
		public final IAsyncResult beginInvoke(AsyncCallback callback, Object state) {
				return DelegateHelper.beginInvoke(new DelegatingProxy (this, callback, state) {
						public void beginInvoke() {
							DoSomething.this.invoke();
						}
					});
		}
	
		/**
		 * Pass the IAsyncResult returned by beginInvoke; DelegateHelper completes the call.
		 */
		public final void endInvoke(IAsyncResult result) {
			DelegateHelper.endInvoke(this, result);
		}
	}
