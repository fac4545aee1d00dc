package com.aspose.ms.System;

import com.aspose.ms.System.Threading.WaitHandle;

/**
 * The state of an asynchronous operation.
 */
public interface IAsyncResult {
    /**
     * The object the caller passed when starting the operation.
     */
    Object getAsyncState();

    /**
     * A handle that is signalled when the operation completes.
     */
    WaitHandle getAsyncWaitHandle();

    boolean getCompletedSynchronously();

    boolean isCompleted();
}
