package com.aspose.ms.System.Threading;

import com.aspose.ms.System.IAsyncResult;

public class AsyncResult implements IAsyncResult {
    /**
     * Handle whose dispose does nothing.
     */
    private com.aspose.internal.threading.sync.DisposableHandle waitHandle = new NoOpWaitHandle();
    private Object state;
    private boolean completed = false;

    public AsyncResult(Object state) {
        this.state = state;
    }

    @Override
    public Boolean isCompleted() {
        return completed;
    }

    public void isCompleted(boolean value) {
        completed = value;
    }

    @Override
    public Object getAsyncState() {
        return state;
    }

    @Override
    public Object getAsyncWaitHandle() {
        return waitHandle;
    }

    @Override
    public Boolean getCompletedSynchronously() {
        // Same flag as isCompleted, so any completed result also counts as completed
        // synchronously.
        return completed;
    }

    final class NoOpWaitHandle implements com.aspose.internal.threading.sync.DisposableHandle {
        private NoOpWaitHandle() {
        }

        @Override
        public final void dispose() {
        }
    }
}
