package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Collections.Generic.EqualityComparer;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.ISynchronizable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.tests.helpers.StreamHelper;
import com.aspose.ms.lang.Operators;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The wrapper for the stream that synchronizes access to the original stream.
 * This class provides random access to the original stream with offsets and
 * segments.
 */
public class SyncStream extends Stream implements ISynchronizable {

    /**
     * Identifies a wrapped stream for the provider's registry. Two infos with non-empty source
     * paths are equal when the paths match, so two file streams opened on the same file share one
     * key. Otherwise equality and hashing fall back to the stream object itself.
     */
    static class SyncStreamInfo extends EqualityComparer<SyncStreamInfo> implements IEquatable<SyncStreamInfo> {

        /// <summary>
        /// The contained stream
        /// </summary>
        private final Stream stream;
        /// <summary>
        /// The binary data source path (May be empty or null for non-file
        /// streams)
        /// </summary>
        private String sourcePath;

        /// <summary>
        /// Initializes a new instance of the
        /// <see cref="SyncStreamInfo"/> class.
        ///
        /// @param stream The contained stream.
        /// </summary>
        public SyncStreamInfo(Stream stream) {
            // A null stream is rejected before any field is set.
            if (stream == null) {
                throw new ArgumentNullException("stream");
            }

            this.stream = stream;
            // Only file streams get a source path; every other stream leaves it null and is keyed
            // by identity.
            final FileStream fileStream = Operators.as(stream, FileStream.class);
            if (fileStream != null) {
                this.sourcePath = fileStream.getName();
            }
        }

        /**
         * Gets the binary data source path.
         *
         * @return The binary data source path
         */
        public final String getSourcePath() {
            return sourcePath;
        }

        /**
         * Gets the contained stream.
         *
         * @return The contained stream.
         */
        public final Stream getStream() {
            return stream;
        }

        /**
         * Checks that two {@link SyncStreamInfo} objects are equal.
         *
         * @param firstSyncStreamInfo The first {@link SyncStreamInfo} object.
         * @param secondSyncStreamInfo The second {@link SyncStreamInfo} object.
         *
         * @return {@code true} if two {@link SyncStreamInfo} objects are equal;
         * {@code false} otherwise.
         */
        public boolean equals(SyncStreamInfo firstSyncStreamInfo, SyncStreamInfo secondSyncStreamInfo) {
            if (firstSyncStreamInfo == null && secondSyncStreamInfo == null) {
                return true;
            }

            // Non-short-circuit OR is harmless here because both operands are plain null checks;
            // reaching this line means exactly one side is null.
            if (firstSyncStreamInfo == null | secondSyncStreamInfo == null) {
                return false;
            }

            // Paths decide equality only when both sides have one. A file info compared with a
            // non-file info falls through to comparing the wrapped streams.
            if (!StringExtensions.isNullOrEmpty(firstSyncStreamInfo.sourcePath)
                    && !StringExtensions.isNullOrEmpty(secondSyncStreamInfo.sourcePath)) {
                return StringExtensions.equals(firstSyncStreamInfo.sourcePath, secondSyncStreamInfo.sourcePath);
            }

            return firstSyncStreamInfo.stream.equals(secondSyncStreamInfo.stream);
        }

        /**
         * Checks that two {@link SyncStreamInfo} objects are equal.
         *
         * @param other The other {@link SyncStreamInfo} object.
         *
         * @return {@code true} if two {@link SyncStreamInfo} objects are
         * equal; {@code false} otherwise.
         */
        public final boolean equals(SyncStreamInfo other) {
            if (other == null) {
                return false;
            }

            if (!StringExtensions.isNullOrEmpty(sourcePath) && !StringExtensions.isNullOrEmpty(other.sourcePath)) {
                return StringExtensions.equals(sourcePath, other.sourcePath);
            }

            return stream.equals(other.stream);
        }

        /** {@inheritDoc} */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            final SyncStreamInfo streamInfoObj = Operators.as(obj, SyncStreamInfo.class);
            if (streamInfoObj == null) {
                return false;
            }

            return equals(streamInfoObj);
        }

        /**
         * Gets hash code for passed {@link SyncStreamInfo} object.
         *
         * @param obj The {@link SyncStreamInfo} object.
         *
         * @return The hash code.
         */
        public int getHashCode(SyncStreamInfo obj) {
            // Hashing follows the same rule as equality: the path hash when a path exists, else
            // the stream hash. This keeps equal keys in the same bucket.
            if (!StringExtensions.isNullOrEmpty(obj.sourcePath)) {
                return obj.sourcePath.hashCode();
            }

            return obj.stream.hashCode();
        }

        /** {@inheritDoc} */
        @Override
        public int hashCode() {
            if (!StringExtensions.isNullOrEmpty(sourcePath)) {
                return sourcePath.hashCode();
            }

            return stream.hashCode();
        }

        /**
         * Compares two {@link SyncStreamInfo} objects.
         *
         * @param streamInfo1 The first {@link SyncStreamInfo} object.
         * @param streamInfo2 The second {@link SyncStreamInfo} object.
         * @return {@code true} if objects are equal; otherwise {@code false}.
         */
        public static boolean op_Equality(SyncStreamInfo streamInfo1, SyncStreamInfo streamInfo2) {
            // When either side is null, the null-aware object comparison decides, so two nulls
            // count as equal.
            if (streamInfo1 != null && streamInfo2 != null) {
                return streamInfo1.equals(streamInfo2);
            }

            return ObjectExtensions.equals(streamInfo1, streamInfo2);
        }

        /**
         * Compares two {@link SyncStreamInfo} objects.
         *
         * @param streamInfo1 The first {@link SyncStreamInfo} object.
         * @param streamInfo2 The second {@link SyncStreamInfo} object.
         * @return {@code true} if objects are not equal; otherwise {@code false}.
         */
        public static boolean op_Inequality(SyncStreamInfo streamInfo1, SyncStreamInfo streamInfo2) {
            if (streamInfo1 != null && streamInfo2 != null) {
                return !streamInfo1.equals(streamInfo2);
            }

            return !ObjectExtensions.equals(streamInfo1, streamInfo2);
        }

        /**
         * Gets hash code for passed {@link SyncStreamInfo} object.
         *
         * @param obj The {@link SyncStreamInfo} object.
         *
         * @return The hash code.
         */
        @Override
        public int hashCodeT(SyncStreamInfo obj) {
            // A null key hashes to zero rather than throwing.
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        /**
         * Checks that two {@link SyncStreamInfo} objects are equal.
         *
         * @param x The first {@link SyncStreamInfo} object.
         * @param y The second {@link SyncStreamInfo} object.
         *
         * @return {@code true} if two {@link SyncStreamInfo} objects are equal;
         * {@code false} otherwise.
         */
        @Override
        public boolean equalsT(SyncStreamInfo x, SyncStreamInfo y) {
            if (x == null) {
                return y == null;
            }
            return x.equals(y);
        }
    }

    /// <summary>
    /// The read/write bytes count to/from the stream
    /// </summary>
    public static final int ReadWriteBytesCount = 4096;
    /// <summary>
    /// Inner stream
    /// </summary>
    private Stream stream;
    /// <summary>
    /// The disposed flag
    /// </summary>
    private boolean disposed;

    /**
     * The reference counter to track wrapper link duplicates.
     */
    private AtomicInteger refsCount;
    
    /**
     * Used as the lock only when the wrapped stream is not itself synchronizable (see
     * getSyncRoot).
     */
    private final Object syncRoot = new Object();

    /**
     * Initializes a new instance of the {@link SyncStream} class.
     *
     * @param stream The base stream.
     */
    public SyncStream(Stream stream) {
        // The counter starts at one for the creator. The provider immediately drops it to zero and
        // then adds one per handed-out link.
        refsCount = new AtomicInteger(1);
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        this.stream = stream;
    }

    /**
     * Gets the reference count.
     *
     * @return The reference count.
     */
    public final int getReferenceCount() {
        return refsCount.get();
    }

    /**
     * Gets an object that is used to synchronize access to the
     * {@link SyncStream}.
     *
     * @return An object that is used to synchronize access to the
     * {@link SyncStream}.
     */
    @Override
    public final Object getSyncRoot() {
        // Locks on the wrapped stream's sync root when it has one, so nested wrappers over one
        // source share a single lock.
        return getSyncRoot(stream, syncRoot);
    }

    /** {@inheritDoc} */
    @Override
    public long getPosition() {
        verifyNotDisposed();

        long position = 0;
        try {
            position = stream.getPosition();
        } catch (ObjectDisposedException ex) {
            // A disposed inner stream is reopened from its source file and the call is retried
            // once on the new stream. If reopening is impossible, the original exception
            // propagates.
            if (tryReopenSourceStream()) {
                return getPosition();
            }
            throw ex;
        }

        return position;
    }

    /** {@inheritDoc} */
    @Override
    public void setPosition(long value) {
        verifyNotDisposed();
        try {
            stream.setPosition(value);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                setPosition(value);
                return;
            }

            throw ex;
        }

    }

    /** {@inheritDoc} */
    @Override
    public long getLength() {
        verifyNotDisposed();
        long length = 0;

        try {
            length = stream.getLength();
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return getLength();
            }
            throw ex;
        }

        return length;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canRead() {
        verifyNotDisposed();
        boolean canRead = false;
        try {
            canRead = stream.canRead();
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return canRead();
            }
            throw ex;
        }

        return canRead;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canSeek() {
        verifyNotDisposed();
        boolean canSeek = false;
        try {
            canSeek = stream.canSeek();
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return canSeek();
            }
            throw ex;
        }

        return canSeek;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canWrite() {
        verifyNotDisposed();
        boolean canWrite = false;
        try {
            canWrite = stream.canWrite();
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return canWrite();
            }
            throw ex;
        }

        return canWrite;
    }

    /**
     * Gets the base stream object.
     *
     * @return The base stream object.
     */
    public Stream getStream() {
        return stream;
    }

    /**
     * Gets a value indicating whether this instance is disposed.
     *
     * @return <c>True</c> if this instance is disposed.
     */
    public final boolean getDisposed() {
        return disposed;
    }

    /**
     * Increments the reference counter. Use this method if you want to create a
     * duplicate Stream instance, that will use this {@link SyncStream}
     * internally.
     *
     * @return The reference count
     */
    public int addRef() {
        return refsCount.incrementAndGet();
    }

    /**
     * Decrements the reference counter. Use this method if you want to destroy
     * from returning the instance of {@link SyncStream} class while it is
     * disposed itself.
     *
     * @return The reference count.
     */
    public int release() {
        return refsCount.decrementAndGet();
    }

    /**
     * Gets an object that is used to synchronize access to the
     * {@link SyncStream}.
     *
     * @param srcStream Source stream.
     * @return An object that is used to synchronize access to the
     * {@link SyncStream}.
     */
    public static Object getSyncRoot(Stream srcStream) {
        // A fresh object is the fallback here, so for non-synchronizable streams each call yields
        // a different lock.
        return getSyncRoot(srcStream, new Object());
    }

    /**
     * Gets an object that is used to synchronize access to the
     * {@link SyncStream}.
     *
     * @param srcStream Source stream.
     * @param defaultSyncRoot The default sync root.
     * @return An object that is used to synchronize access to the
     * {@link SyncStream}.
     */
    public static Object getSyncRoot(Stream srcStream, Object defaultSyncRoot) {
        final ISynchronizable synchronizableStream = Operators.as(srcStream, ISynchronizable.class);
        return synchronizableStream != null ? synchronizableStream.getSyncRoot() : defaultSyncRoot;
    }

    /**
     * Disposes managed resources.
     */
    protected void releaseManagedResources() {
        // Unregisters this link from the provider first. The inner stream is disposed only once no
        // references remain.
        synchronized (getSyncRoot()) {
            SyncStreamProvider.getInstance().releaseSyncStream(this);

            // Dispose managed resources here...
            if (stream != null && !getDisposed() && refsCount.get() <= 0) {
                stream.dispose();
                stream = null;
            }
        }
    }

    /**
     * Disposes any unmanaged resources this instance holds and performs other
     * cleanup operations.
     */
    protected void releaseUnmanagedResources() {
        // Dispose unmanaged resources here...
    }

    /**
     * Indicates whether this instance is disposed.
     * Throws the {@link ObjectDisposedException}.
     */
    protected final void verifyNotDisposed() {
        if (getDisposed()) {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }
    }

    /**
     * Implements the disposing logic.
     *
     * @see Stream
     * @param disposing The disposing flag
     */
    @Override
    protected void dispose(boolean disposing) {
        synchronized (getSyncRoot()) {
            if (!disposed) {
                try {
                    releaseUnmanagedResources();
                    if (disposing) {
                        releaseManagedResources();
                    }
                } finally {
                    // Set in finally so the flag reflects the reference count even if releasing
                    // throws. While references remain, the instance stays usable and dispose may
                    // run again later.
                    disposed = refsCount.get() <= 0;
                }
            }
        }
    }

    /**
     * Releases all resources used by the {@link SyncStream}.
     */
    @Override
    public final void dispose() {
        dispose(true);
    }

    /** {@inheritDoc} */
    @Override
    public void flush() {
        verifyNotDisposed();
        try {
            stream.flush();
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                flush();
                return;
            }
            throw ex;
        }

    }

    /**
     * Writes a sequence of bytes to the current stream.
     *
     * @param bytes The source byte array.
     */
    public void write(byte[] bytes) {
        verifyNotDisposed();
        try {
            if (bytes == null) {
                throw new ArgumentNullException("bytes");
            }

            stream.write(bytes, 0, bytes.length);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                write(bytes);
                return;
            }
            throw ex;
        }

    }

    /**
     * Writes the byte to the current position in the stream and advances the
     * position by one byte.
     *
     * @param value The value.
     */
    @Override
    public void writeByte(byte value) {
        verifyNotDisposed();
        try {
            stream.writeByte(value);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                writeByte(value);
                return;
            }
            throw ex;
        }
    }

    /**
     * Reads a sequence of bytes from the current stream.
     *
     * @param bytes The source byte array.
     * @return How many bytes have been read actually.
     */
    public int read(byte[] bytes) {
        verifyNotDisposed();

        int read = 0;
        try {
            if (bytes == null) {
                throw new ArgumentNullException("bytes");
            }

            read = stream.read(bytes, 0, bytes.length);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return read(bytes);
            }
            throw ex;
        }

        return read;
    }

    /**
     * Converts this {@link SyncStream} to byte array.
     *
     * @return The whole stream bytes.
     */
    public byte[] toArray() {
        verifyNotDisposed();
        if (getLength() == 0) {
            return new byte[0];
        }
        return toArray(0, getLength());
    }

    /**
     * Converts this {@link SyncStream} to byte array.
     *
     * @param position The zero-based position in inner stream to start reading
     * from.
     * @param bytesCount How many bytes to read.
     * @return The read stream bytes.
     */
    public byte[] toArray(long position, long bytesCount) {
        verifyNotDisposed();

        byte[] bytes = null;
        final long totalCount = bytesCount;
        try {
            // Position must lie inside the stream. With a 100-byte stream, valid starts are 0
            // through 99, so an empty stream always fails here.
            if (position >= getLength() || position < 0) {
                throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
            }

            if (bytesCount > getLength()) {
                throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
            }

            // Example: position 90 with 20 bytes on a 100-byte stream is rejected, because 90 + 20
            // > 100.
            if (bytesCount + position > getLength() && bytesCount > 0) {
                throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
            }

            // On a stream that cannot seek, reading is allowed only if the stream already sits at
            // the requested position.
            if (stream.canSeek()) {
                setPosition(position);
            } else {
                if (getPosition() != position) {
                    throw new FrameworkException("Cannot seek to the desired position. The stream does not support seeking.");
                }
            }

            // The cast limits a single result to int range.
            bytes = new byte[(int) bytesCount];
            long offset = 0;
            final byte[] buffer = new byte[ReadWriteBytesCount];
            // Copies in chunks of at most 4096 bytes. Example: 10000 bytes go as 4096, 4096, then
            // 1808. A short read aborts the whole copy instead of returning partial data.
            while (bytesCount > 0) {
                final int count = (int) msMath.min(buffer.length, bytesCount);
                if (stream.read(buffer, 0, count) == count) {
                    System.arraycopy(buffer, 0, bytes, (int) offset, count);
                    offset += count;
                    bytesCount -= count;
                } else {
                    throw new FrameworkException(StringExtensions.concat(new String[]{"Copy operation cannot complete. Cannot read ",
                            Int32Extensions.toString(count), " bytes."}));
                }
            }
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                // The retry restarts with the original count and repositions, since bytesCount
                // may already have been reduced.
                return toArray(position, totalCount);
            }
            throw ex;
        }

        return bytes;
    }

    /** {@inheritDoc} */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        verifyNotDisposed();

        int read = 0;
        try {
            read = stream.read(buffer, offset, count);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return read(buffer, offset, count);
            }
            throw ex;
        }

        return read;
    }

    /**
     * Reads a byte from the stream and advances the position within the stream
     * by one byte, or returns -1 if at the end of the stream.
     *
     * @return The unsigned byte cast to an Int32, or -1 if at the end of the
     * stream.
     */
    @Override
    public int readByte() {
        verifyNotDisposed();

        int read = 0;
        try {
            read = stream.readByte();
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return readByte();
            }
            throw ex;
        }

        return read;
    }

    /**
     * Sets the position within the current stream.
     *
     * @param offset A byte offset relative to the origin parameter.
     * @param origin A value of type that indicates the reference point used to
     * obtain the new position.
     * @return The new position within the current stream.
     */
    @Override
    public long seek(long offset, int origin) {
        verifyNotDisposed();

        long position = 0;
        try {
            position = stream.seek(offset, origin);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                return seek(offset, origin);
            }
            throw ex;
        }

        return position;
    }

    /**
     * Sets the length of the current stream.
     *
     * @param value The desired length of the current stream in bytes.
     */
    @Override
    public void setLength(long value) {
        verifyNotDisposed();
        try {
            stream.setLength(value);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                setLength(value);
                return;
            }
            throw ex;
        }
    }

    /**
     * Writes a sequence of bytes to the current stream and advances the current
     * position within the stream by the number of bytes written.
     *
     * @param buffer An array of bytes. This method copies count bytes from
     * buffer to the current stream.
     * @param offset The zero-based byte offset in buffer at which to begin
     * copying bytes to the current stream.
     * @param count The number of bytes to be written to the current stream.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        verifyNotDisposed();
        try {
            stream.write(buffer, offset, count);
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                write(buffer, offset, count);
                return;
            }
            throw ex;
        }
    }

    /**
     * Reads a sequence of bytes from the current stream.
     *
     * @param destinationStream The stream to write to.
     */
    public void writeTo(Stream destinationStream) {
        // Copies from the current position up to the full stream length. The loop stops earlier at
        // end of data.
        writeTo(destinationStream, ReadWriteBytesCount, getLength());
    }

    /** {@inheritDoc} */
    @Override
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        // The async methods pass straight through without the reopen-and-retry handling.
        verifyNotDisposed();
        return stream.beginRead(buffer, offset, count, callback, state);
    }

    /** {@inheritDoc} */
    @Override
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        verifyNotDisposed();
        return stream.beginWrite(buffer, offset, count, callback, state);
    }

    /** {@inheritDoc} */
    @Override
    public int endRead(IAsyncResult asyncResult) {
        verifyNotDisposed();
        return stream.endRead(asyncResult);
    }

    /** {@inheritDoc} */
    @Override
    public void endWrite(IAsyncResult asyncResult) {
        verifyNotDisposed();
        stream.endWrite(asyncResult);
    }

    /** {@inheritDoc} */
    @Override
    public void close() {
        // Returns quietly if already disposed, so a second close is ignored.
        if (getDisposed()) {
            return;
        }
        dispose();
    }

    /**
     * Gets the source sync stream if any.
     *
     * @param streamContainer The stream container.
     * @param srcSyncStream The source sync stream if found; Otherwise the
     * <c>null</c> value.
     * @return <c>true</c> if source sync stream has been found; Otherwise
     * <c>false</c>.
     */
    public static boolean tryGetSourceSyncStream(Object streamContainer, SyncStream[] srcSyncStream) {
        // Walks through nested containers and helpers down to the first SyncStream. Any other
        // object ends the search with no result.
        Object container = streamContainer;
        while (container != null) {
            if (Operators.is(container, StreamContainer.class)) {
                // Traverse the chain of stream containers.
                container = Operators.as(container, StreamContainer.class).getStream();
            } else if (Operators.is(container, StreamHelper.class)) {
                // Traverse the chain of stream helpers.
                container = Operators.as(container, StreamHelper.class).getStream();
            } else {
                if (Operators.is(container, SyncStream.class)) {
                    // The sync stream has been found.
                    srcSyncStream[0] = (SyncStream) container;
                    return true;
                }

                container = null;
            }
        }

        // The out slot is cleared on failure, so callers never see a stale value.
        srcSyncStream[0] = null;
        return false;
    }

    /**
     * Gets the sync stream's source stream if any.
     * Tries to recreate stream if it is closed and source is file.
     * @return True if source stream is the file stream; Otherwise false.
     */
    private boolean tryReopenSourceStream() {
        synchronized (getSyncRoot()) {
            boolean reopened = false;
            SyncStream srcSyncStream = null;
            final SyncStream[] ref_srcSyncStream = {
                srcSyncStream
            };
            final boolean ref_boolean_1 = tryGetSourceSyncStream(this, ref_srcSyncStream);
            srcSyncStream = ref_srcSyncStream[0];
            boolean found = ref_boolean_1;
            if (found) {
                FileStream fileStream = Operators.as(srcSyncStream.getStream(), FileStream.class);
                if (fileStream != null) {
                    // Replaces the inner stream with a fresh handle on the same file path. The
                    // mode arguments are passed through unchanged.
                    stream = File.open(fileStream.getName(), 3, 1, 1);
                    reopened = true;
                } else if (Operators.is(srcSyncStream.getStream(), StreamHelper.class)) {
                    ref_srcSyncStream[0] = srcSyncStream;
                    final boolean ref_boolean_2 = tryGetSourceSyncStream(ref_srcSyncStream[0].getStream(), ref_srcSyncStream);
                    srcSyncStream = ref_srcSyncStream[0];
                    found = ref_boolean_2;
                    if (found) {
                        fileStream = Operators.as(srcSyncStream.getStream(), FileStream.class);
                        if (fileStream != null) {
                            stream = File.open(fileStream.getName(), 3, 1, 1);
                            reopened = true;
                        }
                    }
                }
            }
            return reopened;
        }
    }

    /**
     * Reads a sequence of bytes from the current stream.
     *
     * @param destinationStream The stream to write to.
     * @param bufferSize The size of the copy buffer.
     * @param length How many bytes to copy at most.
     * @throws ArgumentNullException The {@code destinationStream} parameter is
     * {@code null}.
     * @throws ArgumentOutOfRangeException The {@code bufferSize} parameter is
     * less than or equal to zero.
     */
    private void writeTo(Stream destinationStream, int bufferSize, long length) {
        verifyNotDisposed();
        try {
            if (destinationStream == null) {
                throw new ArgumentNullException("destinationStream");
            }

            // Refuses to copy into the same inner stream, either directly or through another
            // wrapper of it, because reading and writing would share one position.
            if ((destinationStream == stream) || (Operators.is(destinationStream, SyncStream.class) && ((SyncStream) destinationStream).getStream() == stream)) {
                throw new FrameworkException("Saving to the same stream is not allowed.");
            }

            if (bufferSize <= 0) {
                throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
            }

            // The buffer is sized to the smaller of the buffer size and the remaining length.
            // Example: copying 100 bytes with a 4096 buffer allocates 100 bytes.
            final byte[] bytes = new byte[(int) msMath.min(bufferSize, length)];
            int readCount;
            // The loop stops when the length is used up or when a read returns zero at end of
            // data.
            while (length > 0 && (readCount = stream.read(bytes, 0, (int) msMath.min(bytes.length, length))) > 0) {
                destinationStream.write(bytes, 0, readCount);
                length -= readCount;
            }
        } catch (ObjectDisposedException ex) {
            if (tryReopenSourceStream()) {
                writeTo(destinationStream, bufferSize, length);
                return;
            }
            throw ex;
        }
    }
}
