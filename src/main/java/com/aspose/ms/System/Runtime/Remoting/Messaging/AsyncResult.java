package com.aspose.ms.System.Runtime.Remoting.Messaging;

import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.Threading.EventResetMode;
import com.aspose.ms.System.Threading.EventWaitHandle;
import com.aspose.ms.System.Threading.WaitHandle;

/**
 * The result of a delegate invoked asynchronously: which delegate, the caller's state, whether it
 * has completed, and the exception it threw, if any.
 */
public class AsyncResult implements IAsyncResult {
    private final Object asyncDelegate;
    private final Object asyncState;
    private final EventWaitHandle waitHandle = new EventWaitHandle(false, EventResetMode.ManualReset);
    private volatile boolean completed;
    private volatile boolean endInvokeCalled;
    private Throwable exception;

    public AsyncResult(Object asyncDelegate, Object asyncState) {
        this.asyncDelegate = asyncDelegate;
        this.asyncState = asyncState;
    }

    /**
     * The delegate whose invocation this result belongs to.
     */
    public Object getAsyncDelegate() {
        return asyncDelegate;
    }

    @Override
    public Object getAsyncState() {
        return asyncState;
    }

    @Override
    public WaitHandle getAsyncWaitHandle() {
        return waitHandle;
    }

    /**
     * Always false: the invocation runs on another thread.
     */
    @Override
    public boolean getCompletedSynchronously() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    public boolean getEndInvokeCalled() {
        return endInvokeCalled;
    }

    public void setEndInvokeCalled(boolean value) {
        endInvokeCalled = value;
    }

    /**
     * The exception the invocation threw, or null.
     */
    public synchronized Throwable getException() {
        return exception;
    }

    /**
     * Marks the invocation finished, keeps the exception it threw (or null), and releases the
     * threads waiting on the handle.
     */
    public void complete(Throwable error) {
        synchronized (this) {
            exception = error;
        }
        completed = true;
        waitHandle.set();
    }
}
