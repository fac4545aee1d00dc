/*
 * An IAsyncResult for a read on a web connection. It keeps the caller's callback, state and buffer
 * range, plus an optional inner result of the stream read. Completion takes two steps:
 * setCompleted stores the outcome and signals any wait handle, then doCallback calls the callback.
 * The wait handle is made only when first asked for, and this object's lock orders its creation
 * against completion.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.Threading.ManualResetEvent;
import com.aspose.ms.System.Threading.WaitHandle;

/**
 * The result of a read on a web connection: the caller's buffer range, the inner result of the
 * stream read (if one was posted) and the completion state.
 */
class WebAsyncResult implements IAsyncResult {

    private final AsyncCallback callback;
    private final Object state;
    private final byte[] buffer;
    private final int offset;
    private final int size;
    private IAsyncResult innerAsyncResult;
    /**
     * Volatile so that isCompleted can read it without taking the lock.
     */
    private volatile boolean completed;
    private boolean completedSynchronously;
    private com.aspose.ms.System.Exception exception;
    private ManualResetEvent handle;

    WebAsyncResult(AsyncCallback cb, Object state, byte[] buffer, int offset, int size) {
        this.callback = cb;
        this.state = state;
        this.buffer = buffer;
        this.offset = offset;
        this.size = size;
    }

    void setCompleted(boolean synch, com.aspose.ms.System.Exception e) {
        // This holds the same lock as getAsyncWaitHandle, so a handle made at the same time is
        // either created already signalled or set here, and is never missed.
        synchronized (this) {
            completedSynchronously = synch;
            exception = e;
            completed = true;
            if (handle != null) {
                handle.set();
            }
        }
    }

    /// Invokes the callback, if any, with this result.
    void doCallback() {
        if (callback != null) {
            callback.invoke(this);
        }
    }

    IAsyncResult getInnerAsyncResult() {
        return innerAsyncResult;
    }

    void setInnerAsyncResult(IAsyncResult value) {
        innerAsyncResult = value;
    }

    byte[] getBuffer() {
        return buffer;
    }

    int getOffset() {
        return offset;
    }

    int getSize() {
        return size;
    }

    public Object getAsyncState() {
        return state;
    }

    public synchronized WaitHandle getAsyncWaitHandle() {
        if (handle == null) {
            // The handle is made on first request, already signalled if the read has completed, so
            // a caller who waits after completion does not block.
            handle = new ManualResetEvent(completed);
        }
        return handle;
    }

    public boolean getCompletedSynchronously() {
        return completedSynchronously;
    }

    public boolean isCompleted() {
        return completed;
    }
}
