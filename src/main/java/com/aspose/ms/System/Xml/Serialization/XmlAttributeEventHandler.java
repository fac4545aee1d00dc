/*
 * Declares a delegate type for attribute events, with invoke left to subclasses. beginInvoke wraps
 * that call in a DelegatingProxy and hands it to DelegateHelper, and endInvoke finishes it through
 * the same helper using the returned IAsyncResult.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;

public abstract class XmlAttributeEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, XmlAttributeEventArgs e);
    
    public final IAsyncResult beginInvoke
    (
        final Object sender, final XmlAttributeEventArgs e, AsyncCallback callback, final Object state
    )
    {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
        {
            public void beginInvoke()
            {
                // Uses the sender and the event arguments captured from beginInvoke's final
                // parameters.
                XmlAttributeEventHandler.this.invoke(sender, e);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        DelegateHelper.endInvoke(this, result);
    }
}
