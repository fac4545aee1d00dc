/*
 * Adapts a connected Socket to the Stream contract for sequential reads and writes. The blocking
 * read and write do the work; beginRead and beginWrite submit them to a shared pool and record the
 * outcome in a Result, and endRead and endWrite wait on that Result and rethrow any error.
 * Disposing clears the socket reference, after which read, write and the begin methods throw
 * ObjectDisposedException; the socket itself is closed only when the stream owns it.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.Threading.ManualResetEvent;
import com.aspose.ms.System.Threading.WaitHandle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stream over a connected stream Socket. Reads return 0 once the peer has closed; socket
 * errors are thrown as IOException with the SocketException inside. beginRead and beginWrite run
 * the blocking call on a worker thread and invoke the callback when it ends.
 */
public class NetworkStream extends Stream {

    /**
     * One cached pool serves all streams and reuses idle threads; the threads are daemons, so a
     * pending read does not keep the JVM from exiting.
     */
    private static final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "NetworkStream I/O");
        t.setDaemon(true);
        return t;
    });

    private Socket socket;
    /**
     * When false, the socket outlives the stream and the caller must close it.
     */
    private final boolean ownsSocket;

    public NetworkStream(Socket socket, boolean ownsSocket) {
        if (socket == null) {
            throw new ArgumentNullException("socket");
        }
        // Only a connected socket is accepted; an unconnected one throws IOException here.
        if (!socket.getConnected()) {
            throw new IOException("Not connected");
        }
        this.socket = socket;
        this.ownsSocket = ownsSocket;
    }

    @Override
    public boolean canRead() {
        // After disposal the socket is null, so canRead and canWrite report false.
        return socket != null;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return socket != null;
    }

    @Override
    public long getLength() {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    /**
     * Writes go straight to the socket, so there is nothing to flush.
     */
    @Override
    public void flush() {
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        // checkOpen reads the field once into a local, so a dispose during the call cannot cause a
        // null dereference here.
        Socket s = checkOpen();
        try {
            return s.receive(buffer, offset, count, SocketFlags.None);
        } catch (SocketException e) {
            // The SocketException is kept as the cause.
            throw new IOException("Unable to read data from the transport connection: " + e.getMessage(), e);
        }
    }

    /// Sends all count bytes.
    @Override
    public void write(byte[] buffer, int offset, int count) {
        Socket s = checkOpen();
        try {
            // send may take fewer bytes than asked, so the loop advances: with count 10 and a send
            // of 4, the offset moves by 4 and 6 bytes remain for the next send.
            while (count > 0) {
                int n = s.send(buffer, offset, count, SocketFlags.None);
                offset += n;
                count -= n;
            }
        } catch (SocketException e) {
            throw new IOException("Unable to write data to the transport connection: " + e.getMessage(), e);
        }
    }

    public IAsyncResult beginRead(final byte[] buffer, final int offset, final int count, AsyncCallback callback, Object state) {
        // Checked on the caller's thread, so a disposed stream fails at once rather than on the
        // worker.
        checkOpen();
        final Result r = new Result(callback, state);
        workers.execute(() -> {
            try {
                // Any runtime error, including the IOException from read, is stored in the Result
                // instead of escaping the worker, and endRead rethrows it.
                r.complete(read(buffer, offset, count), null);
            } catch (RuntimeException e) {
                r.complete(0, e);
            }
        });
        return r;
    }

    public int endRead(IAsyncResult asyncResult) {
        return end(asyncResult);
    }

    public IAsyncResult beginWrite(final byte[] buffer, final int offset, final int count, AsyncCallback callback, Object state) {
        checkOpen();
        final Result r = new Result(callback, state);
        workers.execute(() -> {
            try {
                write(buffer, offset, count);
                // On success the reported count is the full count, since write either sends
                // everything or throws.
                r.complete(count, null);
            } catch (RuntimeException e) {
                r.complete(0, e);
            }
        });
        return r;
    }

    public void endWrite(IAsyncResult asyncResult) {
        end(asyncResult);
    }

    private static int end(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
        if (!(asyncResult instanceof Result)) {
            throw new com.aspose.ms.System.ArgumentException("Invalid IAsyncResult", "asyncResult");
        }
        Result r = (Result) asyncResult;
        // Blocks until the worker completes, so end may be called before or after the callback has
        // run.
        r.waitDone();
        if (r.error != null) {
            throw r.error;
        }
        return r.count;
    }

    @Override
    protected void disposeResources(boolean disposing) {
        Socket s = socket;
        // The field is cleared before the close, so later calls see the stream as disposed.
        socket = null;
        if (s != null && ownsSocket) {
            s.close();
        }
    }

    private Socket checkOpen() {
        Socket s = socket;
        if (s == null) {
            throw new ObjectDisposedException(getClass().getName());
        }
        return s;
    }

    /// The result of one beginRead or beginWrite.
    private static final class Result implements IAsyncResult {
        private final AsyncCallback callback;
        private final Object state;
        /**
         * volatile, so isCompleted can be polled without the lock.
         */
        private volatile boolean completed;
        private ManualResetEvent handle;
        private int count;
        private RuntimeException error;

        Result(AsyncCallback callback, Object state) {
            this.callback = callback;
            this.state = state;
        }

        /**
         * The fields and the event are set under the lock, and the callback runs after the lock is
         * released, so a callback that calls endRead or endWrite finds the result complete and
         * does not block.
         */
        void complete(int count, RuntimeException error) {
            synchronized (this) {
                this.count = count;
                this.error = error;
                completed = true;
                if (handle != null) {
                    handle.set();
                }
                notifyAll();
            }
            if (callback != null) {
                callback.invoke(this);
            }
        }

        synchronized void waitDone() {
            while (!completed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // An interrupt restores the flag and ends the wait with an IOException.
                    Thread.currentThread().interrupt();
                    throw new IOException("Interrupted", null);
                }
            }
        }

        public Object getAsyncState() {
            return state;
        }

        public synchronized WaitHandle getAsyncWaitHandle() {
            if (handle == null) {
                // The event is created only when requested and starts signalled if the operation
                // has already finished. complete sets it if it exists, and both run under the same
                // lock, so the event cannot miss the completion.
                handle = new ManualResetEvent(completed);
            }
            return handle;
        }

        public boolean getCompletedSynchronously() {
            // Work always runs on a pool thread, so completion is never synchronous.
            return false;
        }

        public boolean isCompleted() {
            return completed;
        }
    }
}
