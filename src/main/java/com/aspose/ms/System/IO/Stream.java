package com.aspose.ms.System.IO;

import com.aspose.hinting.JavaStreams;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.GC;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Runtime.InteropServices.InAttribute;
import com.aspose.ms.System.Runtime.InteropServices.OutAttribute;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.Threading.ManualResetEvent;
import com.aspose.ms.System.Threading.WaitHandle;
import com.aspose.ms.bridge.java.io.InputStreamAdapter;
import com.aspose.ms.bridge.java.io.OutputStreamAdapter;

import java.io.InputStream;
import java.io.OutputStream;

@SerializableAttribute
public abstract class Stream implements IDisposable {
    /**
     * Shared instance created once at class load; every caller gets the same object.
     */
    public static Stream Null = new NullStream();

    protected Stream() {

    }

    public abstract boolean canRead();

    public abstract boolean canSeek();

    // The default implementation of this method returns false. Individual subclasses should override it as necessary.
    public boolean canTimeout() {
        return false;
    }

    public abstract boolean canWrite();

    public abstract long getLength();

    public abstract long getPosition();

    public abstract void setPosition(long value);

    /**
     Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
     */
    @Override
    public void dispose() {
        this.close();
    }

    /**
     Releases unmanaged and - optionally - managed resources.

     @param disposing <c>true</c> to release both managed and unmanaged
     *                resources; <c>false</c> to release only unmanaged resources.
     */
    protected void disposeResources(boolean disposing) {
    }

    /**
     * Releases resources; close and dispose() call it with true. The base version calls
     * disposeResources.
     */
    protected void dispose(boolean disposing) {
        this.disposeResources(disposing);
    }

    /**
     Closes the current stream and releases any resources (such as sockets and
     file handles) associated with the current stream.
     <p>
     Instead of calling this method, ensure that the stream is
     properly 'disposed'.
     */
    public void close() {
        // Cleanup runs through dispose(true), which calls disposeResources(true), so subclasses
        // release resources by overriding either rather than close(); dispose() ends up here too.
        this.dispose(true);
        // After explicit cleanup, finalization is suppressed because the resources are already
        // released.
        GC.suppressFinalize(this);
    }

    /**
     * All four timeout accessors throw unless overridden, matching canTimeout() returning false
     * here.
     */
    public int getReadTimeout() {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    public void setReadTimeout(int value) {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    public int getWriteTimeout() {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    public void setWriteTimeout(int value) {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    /**
     * Each call builds a new SynchronizedStream around the given stream.
     */
    public static Stream _synchronized(Stream stream) {
        return new SynchronizedStream(stream);
    }

    // Subclasses must override the abstract methods below
    public abstract void flush();

    public abstract int read(@InAttribute() @OutAttribute() byte[] buffer, int offset, int count);

    public int readByte() {
        byte[] buffer = new byte[1];
        int i = this.read(buffer, 0, 1);
        // Masking with 0xff turns the signed byte into 0..255, so -1 only ever means read did not
        // return one byte.
        if (i == 1)
            return buffer[0] & 0xff;
        return -1;
    }

    public abstract long seek(long offset, int origin);

    /**
     * Moves to an absolute position, as seek(offset, SeekOrigin.Begin).
     */
    public void seek(long offset) {
        seek(offset, SeekOrigin.Begin);
    }

    public abstract void setLength(long value);

    public abstract void write(byte[] buffer, int offset, int count);

    /** Same as {@link #writeByte}, under the name the slides' PDF writer calls. */
    public void write(byte b) {
        writeByte(b);
    }

    public void writeByte(byte b) {
        byte[] buffer = new byte[1];
        buffer[0] = b;
        this.write(buffer, 0, 1);
    }

    // Names the slides code calls these members by.
    public int if__3(byte[] buffer, int offset, int count) { return read(buffer, offset, count); }
    public void do__4(byte[] buffer, int offset, int count) { write(buffer, offset, count); }
    public long do__6(long offset, int origin) { return seek(offset, origin); }
    public long for_() { return getLength(); }
    public long byte_() { return getPosition(); }
    public void do__3(long value) { setPosition(value); }
    public void if__4(long value) { setLength(value); }
    public boolean new__2() { return canSeek(); }
    public void case_() { flush(); }
    public void b_() { close(); }
    public InputStream float_() { return toJava(); }
    public static Stream if__5(InputStream source) { return fromJava(source); }
    public int c_() { return readByte(); }
    public void writeBytes(byte[] buffer, int offset, int count) { write(buffer, offset, count); }

    public OutputStream toOutputStream() {
        return new OutputStreamAdapter(this);
    }

    public InputStream toInputStream() {
        return new InputStreamAdapter(this);
    }

    public static Stream fromJava(InputStream source) {
        return JavaStreams.wrap(source);
    }

    /**
     * Same as toInputStream(): a new adapter over this stream on each call.
     */
    public InputStream toJava() {
        return this.toInputStream();
    }

    /**
     * Starts a read. This base version reads at once, completes the result and calls the
     * callback before returning; an error is thrown by endRead.
     */
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        StreamAsyncResult result = new StreamAsyncResult(state);
        try {
            result.count = this.read(buffer, offset, count);
        } catch (RuntimeException e) {
            result.error = e;
        }
        return result.complete(callback);
    }

    /**
     * Waits for the read and returns the number of bytes read.
     */
    public int endRead(IAsyncResult asyncResult) {
        return StreamAsyncResult.end(asyncResult);
    }

    /**
     * Starts a write. This base version writes at once, completes the result and calls the
     * callback before returning; an error is thrown by endWrite.
     */
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        StreamAsyncResult result = new StreamAsyncResult(state);
        try {
            this.write(buffer, offset, count);
            result.count = count;
        } catch (RuntimeException e) {
            result.error = e;
        }
        return result.complete(callback);
    }

    public void endWrite(IAsyncResult asyncResult) {
        StreamAsyncResult.end(asyncResult);
    }

    private static final class StreamAsyncResult implements IAsyncResult {
        private final Object state;
        private final ManualResetEvent done = new ManualResetEvent(false);
        private volatile boolean completed;
        int count;
        RuntimeException error;

        StreamAsyncResult(Object state) {
            this.state = state;
        }

        StreamAsyncResult complete(AsyncCallback callback) {
            completed = true;
            done.set();
            if (callback != null) {
                callback.invoke(this);
            }
            return this;
        }

        static int end(IAsyncResult asyncResult) {
            if (asyncResult == null) {
                throw new ArgumentNullException("asyncResult");
            }
            if (!(asyncResult instanceof StreamAsyncResult)) {
                throw new ArgumentException("The IAsyncResult object was not returned from the corresponding asynchronous method on this class.", "asyncResult");
            }
            StreamAsyncResult r = (StreamAsyncResult) asyncResult;
            r.done.waitOne();
            if (r.error != null) {
                throw r.error;
            }
            return r.count;
        }

        @Override
        public Object getAsyncState() {
            return state;
        }

        @Override
        public WaitHandle getAsyncWaitHandle() {
            return done;
        }

        @Override
        public boolean getCompletedSynchronously() {
            return true;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }
    }
}
