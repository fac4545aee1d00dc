/*
 * Completion record for an asynchronous operation that carries the caller's state object and a
 * completed flag; isCompleted(true) also sets the manual-reset event returned by
 * getAsyncWaitHandle.
 */
package com.aspose.ms.System.Threading;

import com.aspose.ms.System.IAsyncResult;

public class AsyncResult implements IAsyncResult {
    /**
     * Handle whose dispose does nothing; it is set when the result completes.
     */
    private NoOpWaitHandle waitHandle = new NoOpWaitHandle();
    private Object state;
    private boolean completed = false;

    public AsyncResult(Object state) {
        this.state = state;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    /**
     * Passing false only clears the flag; the wait handle is not reset here.
     */
    public void isCompleted(boolean value) {
        completed = value;
        if (value) {
            waitHandle.set();
        }
    }

    @Override
    public Object getAsyncState() {
        return state;
    }

    @Override
    public WaitHandle getAsyncWaitHandle() {
        return waitHandle;
    }

    /**
     * Reports the same completed flag as isCompleted.
     */
    @Override
    public boolean getCompletedSynchronously() {
        return completed;
    }

    final class NoOpWaitHandle extends EventWaitHandle {
        private NoOpWaitHandle() {
            super(false, EventResetMode.ManualReset);
        }

        @Override
        public final void dispose() {
        }
    }
}
