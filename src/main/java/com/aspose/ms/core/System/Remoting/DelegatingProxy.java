package com.aspose.ms.core.System.Remoting;

import com.aspose.ms.System.AsyncCallback;

/**
 * One asynchronous invocation of a delegate: a subclass's beginInvoke makes the call (and stores
 * its return value on the delegate); DelegateHelper runs it on another thread.
 */
public abstract class DelegatingProxy {
    private final Object delegate;
    private final AsyncCallback callback;
    private final Object state;

    /**
     * @param delegate the delegate being invoked; endInvoke must be given the same one
     * @param callback called when the invocation has finished, or null
     * @param state the caller's object, handed back by IAsyncResult.getAsyncState
     */
    public DelegatingProxy(Object delegate, AsyncCallback callback, Object state) {
        this.delegate = delegate;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Makes the call.
     */
    protected abstract void beginInvoke();

    final void run() {
        beginInvoke();
    }

    public final Object getDelegate() {
        return delegate;
    }

    public final AsyncCallback getCallback() {
        return callback;
    }

    public final Object getState() {
        return state;
    }
}
