package com.aspose.ms.core.System.Remoting;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Runtime.Remoting.Messaging.AsyncResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs delegate invocations asynchronously (beginInvoke) and waits for their end (endInvoke).
 */
public final class DelegateHelper {
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "DelegateHelper");
            thread.setDaemon(true);
            return thread;
        }
    });

    private DelegateHelper() {
    }

    /**
     * Starts the proxy's call on a pool thread. When it ends, the result is completed and then the
     * proxy's callback, if any, is called with it.
     */
    public static IAsyncResult beginInvoke(final DelegatingProxy proxy) {
        if (proxy == null) {
            throw new ArgumentNullException("proxy");
        }
        final AsyncResult result = new AsyncResult(proxy.getDelegate(), proxy.getState());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    proxy.run();
                } catch (Throwable t) {
                    error = t;
                }
                result.complete(error);
                AsyncCallback callback = proxy.getCallback();
                if (callback != null) {
                    callback.invoke(result);
                }
            }
        });
        return result;
    }

    /**
     * Waits until the call started by beginInvoke on the same delegate has ended, and rethrows the
     * exception it threw. May be called once per result.
     */
    public static void endInvoke(Object delegate, IAsyncResult result) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }
        if (!(result instanceof AsyncResult)) {
            throw new ArgumentException("The IAsyncResult object was not returned from the corresponding asynchronous method on this class.", "result");
        }
        AsyncResult asyncResult = (AsyncResult) result;
        if (asyncResult.getAsyncDelegate() != delegate) {
            throw new InvalidOperationException("The IAsyncResult object provided does not match this delegate.");
        }
        synchronized (asyncResult) {
            if (asyncResult.getEndInvokeCalled()) {
                throw new InvalidOperationException("EndInvoke can only be called once for each asynchronous operation.");
            }
            asyncResult.setEndInvokeCalled(true);
        }
        asyncResult.getAsyncWaitHandle().waitOne();
        Throwable error = asyncResult.getException();
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error != null) {
            throw new com.aspose.ms.System.Exception(error.getMessage(), error);
        }
    }
}
