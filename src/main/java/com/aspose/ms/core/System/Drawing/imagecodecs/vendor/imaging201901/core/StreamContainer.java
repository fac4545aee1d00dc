package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.ISynchronizable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.tests.helpers.StreamHelper;
import com.aspose.ms.lang.Operators;

/**
 * Container for streams with some advanced features.
 */
public class StreamContainer extends DisposableObject implements ISynchronizable {
    /**
     * Block size in bytes for the chunked copies in toBytes, writeTo and the default save.
     */
    public static final int ReadWriteBytesCount = 4096;
    /**
     * The start position in the stream.
     */
    protected final long StartPosition;
    /**
     * Fallback lock object; getSyncRoot prefers the one the wrapped stream provides.
     */
    private final Object syncRoot = new Object();
    /**
     * The container stream.
     */
    private final Stream stream;
    /**
     * Shared by every instance so that two threads wrapping the same stream at the same time do
     * not each create their own synchronized wrapper.
     */
    private static Object syncConstructor = new Object();
    /**
     * Specifies that the streams will be disposed on container dispose.
     */
    private boolean disposeStream;

    /**
     * Synchronization object to be used in synchronized block.
     *
     */
    @Override
    public Object getSyncRoot() {
        verifyNotDisposed();
        return SyncStream.getSyncRoot(this.getStream(), this.syncRoot);
    }

    /**
     * Initializes a new instance of the {@link StreamContainer} class.
     *
     * @param stream The stream to work with.
     */
    public StreamContainer(Stream stream) {
        this(stream, false);
    }

    /**
     * Initializes a new instance of the {@link StreamContainer} class.
     *
     * @param stream        The stream to work with.
     * @param disposeStream if set to  {@code true}  dispose stream on container dispose.
     */
    public StreamContainer(Stream stream, boolean disposeStream) {
        this(stream, disposeStream, false);
    }

    /**
     * Initializes a new instance of the {@link StreamContainer} class.
     *
     * @param stream                  The stream to work with.
     * @param disposeStream           if set to  {@code true}  dispose stream on container dispose.
     * @param disposeDuplicatedStream if set to true dispose streams duplicated during wrapping for synchronized compatibility.
     */
    protected StreamContainer(Stream stream, boolean disposeStream, boolean disposeDuplicatedStream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        // lock on static object to avoid problems with
        // simultaneously wrapping the same stream in multiple StreamContainer instances from different threads
        synchronized (syncConstructor) {
            this.disposeStream = disposeStream;
            // Without an explicit start, the container begins at the stream's current position,
            // and all positions and lengths are reported relative to it.
            this.StartPosition = stream.getPosition();
            // Wrap the stream into a synchronized one unless it can already be synchronized.
            this.stream = StreamHelper
                    .fromStream(Operators.is(stream, ISynchronizable.class) ? stream : SyncStreamProvider
                            .getInstance().getSyncStream(stream, disposeDuplicatedStream));
        }
    }

    /**
     * Initializes a new instance of the {@link StreamContainer} class.
     *
     * @param stream        The stream to work with.
     * @param startPosition The start position.
     * @param disposeStream if set to  {@code true}  dispose stream on container dispose.
     */
    public StreamContainer(Stream stream, long startPosition, boolean disposeStream) {
        this(stream, startPosition, disposeStream, false);
    }

    /**
     * Initializes a new instance of the {@link StreamContainer} class.
     *
     * @param stream                  The stream to work with.
     * @param startPosition           The start position.
     * @param disposeStream           if set to  {@code true}  dispose stream on container dispose.
     * @param disposeDuplicatedStream if set to true dispose streams duplicated during wrapping for synchronized compatibility.
     */
    StreamContainer(Stream stream, long startPosition, boolean disposeStream, boolean disposeDuplicatedStream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        // lock on static object to avoid problems with
        // simultaneously wrapping the same stream in multiple StreamContainer instances from different threads
        synchronized (syncConstructor) {
            // Checks position out of range.
            if (startPosition < 0 || startPosition != 0 && startPosition >= stream.getLength()) // Zero position is the exception when stream is empty.
            {
                throw new ArgumentOutOfRangeException("startPosition");
            }

            this.disposeStream = disposeStream;
            this.StartPosition = startPosition;
            // Wrap the stream into a synchronized one unless it can already be synchronized.
            this.stream = StreamHelper
                    .fromStream(Operators.is(stream, ISynchronizable.class) ? stream : SyncStreamProvider
                            .getInstance().getSyncStream(stream, disposeDuplicatedStream));
        }
    }

    public long getPosition() {
        verifyNotDisposed();
        // The result is relative to StartPosition and can be negative if the underlying stream was
        // moved before it.
        return this.stream.getPosition() - this.StartPosition;
    }

    public void setPosition(long value) {
        verifyNotDisposed();
        this.stream.setPosition(value + this.StartPosition);
    }

    public Stream getStream() {
        verifyNotDisposed();
        return this.stream;
    }

    /**
     * Gets a value indicating whether this instance is stream disposed on {@link DisposableObject#dispose()}.
     *
     */
    public boolean isStreamDisposedOnClose() {
        verifyNotDisposed();
        return this.disposeStream;
    }

    /**
     * Gets the length of the container.
     *
     * @return The length of the container.
     */
    public long getLength() {
        verifyNotDisposed();
        return this.stream.getLength() - this.StartPosition;
    }

    public void setLength(long value) {
        verifyNotDisposed();
        // The length is relative, so StartPosition is added back before it reaches the underlying
        // stream.
        this.stream.setLength(value + this.StartPosition);
    }

    public boolean canRead() {
        verifyNotDisposed();
        return this.stream.canRead();
    }

    public boolean canSeek() {
        verifyNotDisposed();
        return this.stream.canSeek();
    }

    public boolean canWrite() {
        verifyNotDisposed();
        return this.stream.canWrite();
    }

    /**
     * Converts the  {@link StreamContainer}  to stream.
     *
     * @param container The container.
     * @return The container same as stream or null.
     */
    public static Stream to_Stream(StreamContainer container) {
        Stream result = null;
        if (container != null) {
            // Returns the wrapped synchronized stream rather than the one originally passed in.
            result = container.stream;
        }
        return result;
    }

    /**
     * Flush all buffered data to underlying stream.
     */
    public void flush() {
        verifyNotDisposed();
        this.stream.flush();
    }

    /**
     * Writes the specified bytes.
     *
     * @param bytes The bytes.
     */
    public void write(byte[] bytes) {
        verifyNotDisposed();
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        this.stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes the byte.
     *
     * @param value The value.
     */
    public void writeByte(byte value) {
        verifyNotDisposed();
        this.stream.writeByte(value);
    }

    public int read(byte[] bytes) {
        verifyNotDisposed();
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        return this.stream.read(bytes, 0, bytes.length);
    }

    /**
     * Get all bytes from the stream.
     *
     * @return All bytes from the stream.
     */
    public byte[] toBytes() {
        verifyNotDisposed();

        final StreamHelper helper = Operators.as(this.stream, StreamHelper.class);
        // This works only because the constructors always wrap the stream through
        // StreamHelper.fromStream.
        return helper.toArray();
    }

    /**
     * Gets the array of bytes containing the data from the specified position read with the specified number of bytes.
     *
     * @param position   The position to read the bytes from. The position is relative to the  {@link StreamContainer#StartPosition} .
     * @param bytesCount The number of bytes to read.
     * @return The array of read bytes.
     */
    public byte[] toBytes(long position, long bytesCount) {
        verifyNotDisposed();

        // The position is relative to StartPosition; an empty container rejects every position,
        // including 0.
        if (position >= this.getLength() || position < 0) {
            throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
        }

        if (bytesCount > this.getLength()) {
            throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
        }

        if (bytesCount + position > this.getLength() && bytesCount > 0) {
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
        }

        // A stream that cannot seek is accepted only if it is already at the requested position.
        if (this.stream.canSeek()) {
            this.setPosition(position);
        } else if (this.getPosition() != position) {
            throw new FrameworkException("Cannot seek to the desired position. The stream does not support seeking.");
        }

        // The cast assumes bytesCount fits in an int; the length checks above do not guarantee
        // that.
        byte[] data = new byte[(int)bytesCount];
        int bytesCopied = 0;
        byte[] block = new byte[ReadWriteBytesCount];
        long bytesLeft = bytesCount;
        while (bytesLeft > 0) {
            //copying 4KB at a time
            int bytesToCopy = (int) msMath.min(block.length, bytesLeft);
            int bytesRead = this.stream.read(block, 0, bytesToCopy);
            // A short read is treated as an error instead of retrying, so a stream that returns
            // partial reads fails here.
            if (bytesRead != bytesToCopy) {
                throw new FrameworkException(
                        "Copy operation cannot complete. Cannot read " + Int32Extensions.toString(bytesToCopy) + " bytes.");
            }

            System.arraycopy(block, 0, data, bytesCopied, bytesToCopy);
            bytesCopied += bytesToCopy;
            bytesLeft -= bytesToCopy;
        }

        return data;
    }

    public int read(byte[] buffer, int offset, int count) {
        verifyNotDisposed();
        return this.stream.read(buffer, offset, count);
    }

    public int readByte() {
        verifyNotDisposed();
        return this.stream.readByte();
    }

    public long seek(long offset, int origin) {
        verifyNotDisposed();
        // Only Begin is offset by StartPosition; Current and End pass through unchanged. Any other
        // origin value does nothing and the current position is returned.
        switch (origin) {
            case 0: // Begin
                this.stream.seek(offset + this.StartPosition, 0);
                break;
            case 1: // Current
                this.stream.seek(offset, 1);
                break;
            case 2: // End
                this.stream.seek(offset, 2);
                break;
        }

        return this.getPosition();
    }

    /**
     * Set the stream position to the beginning of the container.
     */
    public void seekBegin() {
        verifyNotDisposed();
        this.stream.seek(this.StartPosition, 0);
    }

    /**
     * Writes a sequence of bytes to the current stream and advances the current position within this stream by the number of bytes written.

     * @param buffer | An array of bytes. This method copies {@code count} bytes from {@code buffer} to the current stream.|
     * @param offset | The zero-based byte offset in {@code buffer} at which to begin copying bytes to the current stream.|
     * @param count | The number of bytes to be written to the current stream.|
     */
    public void write(byte[] buffer, int offset, int count) {
        verifyNotDisposed();
        this.stream.write(buffer, offset, count);
    }

    /**
     * Saves this stream to the specified destination stream.
     *
     * @param destinationStream The destination stream.
     */
    public void save(Stream destinationStream) {
        this.save(destinationStream, ReadWriteBytesCount, this.getLength());
    }

    /**
     * Saves this stream to the specified destination stream.
     *
     * @param destinationStream The destination stream.
     * @param bufferSize        Buffer size (in bytes) to use for copying.
     */
    public void save(Stream destinationStream, int bufferSize) {
        this.save(destinationStream, bufferSize, this.getLength());
    }

    /**
     * Saves this stream to the specified destination stream.
     *
     * @param destinationStream The destination stream.
     * @param bufferSize        Buffer size (in bytes) to use for copying.
     * @param length            Length of the block to be saved.
     */
    public void save(Stream destinationStream, int bufferSize, long length) {
        verifyNotDisposed();
        if (destinationStream == null) {
            throw new ArgumentNullException("destinationStream");
        }

        if (destinationStream == this.stream) {
            throw new FrameworkException("Saving to the same stream is not allowed.");
        }

        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
        }

        this.beforeSave(destinationStream);

        // The buffer is no larger than the requested length, and copying continues from the
        // current position rather than from the container start.
        byte[] buffer = new byte[(int) msMath.min(bufferSize, length)];

        int readBytes = 0;
        // Stops early and without an error when the source reaches its end before length bytes are
        // copied.
        while (length > 0 && (readBytes = this.stream.read(buffer, 0, (int) msMath.min(buffer.length, length))) > 0) {
            destinationStream.write(buffer, 0, readBytes);
            length -= readBytes;
        }
    }

    /**
     * Saves this stream to the specified file.
     *
     * @param filePath The path to file the stream must be saved to.
     */
    public void save(String filePath) {
        this.save(filePath, ReadWriteBytesCount, this.getLength());
    }

    /**
     * Saves this stream to the specified file.
     *
     * @param filePath   The path to file the stream must be saved to.
     * @param bufferSize Buffer size (in bytes) to use for copying.
     */
    public void save(String filePath, int bufferSize) {
        this.save(filePath, bufferSize, this.getLength());
    }

    /**
     * Saves this stream to the specified file.
     *
     * @param filePath   The path to file the stream must be saved to.
     * @param bufferSize Buffer size (in bytes) to use for copying.
     * @param length     Length of the block to be saved.
     */
    public void save(String filePath, int bufferSize, long length) {
        verifyNotDisposed();
        if (filePath == null) {
            throw new ArgumentNullException("filePath");
        }

        // This rewinds the underlying stream to StartPosition, and it happens before the file is
        // created.
        this.stream.setPosition(this.StartPosition);
        FileStream fileStream = File.create(filePath);
        try {
            this.save(fileStream, bufferSize, length);
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    /**
     * Writes the stream to the dest stream.
     *
     * @param destinationStream The destination stream.
     */
    public void writeTo(StreamContainer destinationStream) {
        // Length is computed from the current position, and the overload below reads from that
        // position in the full byte array.
        long length = this.getLength() - this.getPosition();
        this.writeTo(destinationStream, length);
    }

    public void writeTo(StreamContainer destinationStream, long length) {
        // The whole stream is materialized in memory, then length bytes from the current position
        // are copied.
        long sourcePosition = this.stream.getPosition();
        Stream sourceStream = new MemoryStream(this.toBytes());
        try {
            sourceStream.setPosition(sourcePosition);
            byte[] buffer = new byte[ReadWriteBytesCount];
            long bytesLeft = length;
            while (bytesLeft > 0) {
                //reading/writing 4KB at a time
                int bytesToCopy = (int) msMath.min(buffer.length, bytesLeft);
                int bytesRead = sourceStream.read(buffer, 0, bytesToCopy);
                if (bytesRead != bytesToCopy) {
                    throw new FrameworkException(
                            "Copy operation cannot complete. Cannot read " + Int32Extensions.toString(bytesToCopy) + " bytes.");
                }

                bytesLeft -= bytesToCopy;
                destinationStream.write(buffer, 0, bytesToCopy);
            }
        } finally {
            if (sourceStream != null) {
                sourceStream.dispose();
            }
        }
    }

    /**
     * Sets a value indicating whether the stream object will be disposed during container disposing.
     *
     * @param value The value.
     */
    public void setDispose(boolean value) {
        // Unlike the other members, this setter does not check whether the container is disposed.
        this.disposeStream = value;
    }

    /**
     * The method called right after the container stream is disposed.
     */
    protected void afterStreamDisposed() {
    }

    /**
     * The method called right before the container stream is disposed.
     */
    protected void beforeStreamDisposed() {
    }

    /**
     * Called before the selected stream is being saved.
     *
     * @param destinationStream The destination stream.
     */
    protected void beforeSave(Stream destinationStream) {
    }

    /**
     * Releases the managed resources.
     */
    @Override
    protected void releaseManagedResources() {
        try {
            // super.releaseManagedResources runs even if disposing the stream throws.
            this.disposeStream();
        } finally {
            super.releaseManagedResources();
        }
    }

    /**
     * Disposes the stream if the disposal flag is set.
     */
    protected void disposeStream() {
        if (this.disposeStream) {
            this.beforeStreamDisposed();
            try {
                final SyncStream syncStream = Operators.as(this.stream, SyncStream.class);
                // A SyncStream that is already disposed, for example through another container
                // sharing it, is not disposed a second time.
                if ((syncStream == null) || !syncStream.getDisposed()) {
                    this.stream.dispose();
                }
            } finally {
                this.afterStreamDisposed();
            }
        }
    }
}
