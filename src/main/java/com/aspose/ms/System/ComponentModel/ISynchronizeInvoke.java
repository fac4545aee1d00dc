package com.aspose.ms.System.ComponentModel;

import com.aspose.ms.System.Delegate;
import com.aspose.ms.System.IAsyncResult;

/**
 * An object that runs delegates on a thread of its own, such as a UI thread.
 */
public interface ISynchronizeInvoke {
    /**
     * Queues the delegate to run with the given arguments on the object's thread.
     */
    IAsyncResult beginInvoke(Delegate method, Object[] args);
}
