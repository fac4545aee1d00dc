package com.aspose.ms.System;

/**
 * Called when an asynchronous operation completes.
 */
public abstract class AsyncCallback extends MulticastDelegate {
    public abstract void invoke(IAsyncResult result);
}
