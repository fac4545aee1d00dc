package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.tests.helpers;

import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.ISynchronizable;
import com.aspose.ms.lang.Operators;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Stream helper.
 */
public class StreamHelper extends Stream implements ISynchronizable {
    public static final int BufferSize = 0x1000;
    public static boolean ThrowsExceptions = true;

    private final Stream stream;
    
    private int mode;
    private boolean disposed = false;
    private final Object syncRoot = new Object();

    /**
     * Initializes a new instance of the {@link StreamHelper} class.
     *
     * @param stream Stream.
     */
    public StreamHelper(Stream stream) {
        this(stream, StreamIoMode.None);
    }

    /**
     * Initializes a new instance of the {@link StreamHelper} class.
     *
     * @param stream Stream.
     * @param mode   The I/O mode.
     */
    public StreamHelper(Stream stream, int mode) {
        super();
        this.stream = stream;
        this.mode = mode;
    }

    /**
     * Initializes a new instance of the {@link StreamHelper} class.
     */
    public StreamHelper() {
        // The no-argument form writes into a new growable memory stream, which toArray or
        // toInputStream can read back afterwards.
        this(new MemoryStream(), StreamIoMode.Output);
    }

    /**
     * Initializes a new instance of the {@link StreamHelper} class.
     *
     * @param buffer Stream buffer.
     */
    public StreamHelper(byte[] buffer) {
        // The wrapping memory stream is not writable, so these byte-array helpers are input only.
        this(new MemoryStream(buffer, false), StreamIoMode.Input);
    }

    /**
     * Initializes a new instance of the {@link StreamHelper} class.
     *
     * @param buffer Stream buffer.
     * @param index  Array index.
     * @param count  Amount of array elements.
     */
    public StreamHelper(byte[] buffer, int index, int count) {
        this(new MemoryStream(buffer, index, count, false), StreamIoMode.Input);
    }

    /**
     * Gets an object that can be used to synchronize access to the stream.
     *
     * @return An object used to synchronize access to the stream.
     */
    public final Object getSyncRoot() {
        // Shares the sync root of the wrapped stream when one is available, so locking the helper
        // and the inner stream takes the same monitor.
        return SyncStream.getSyncRoot(this.getStream(), this.syncRoot);
    }

    /**
     * Gets the underlying stream.
     *
     * @return The underlying stream.
     */
    public final Stream getStream() {
        return this.stream;
    }

    /**
     * Gets the I/O mode.
     *
     * @return The mode.
     */
    public final int getMode() {
        return this.mode;
    }

    /**
     * Gets a value indicating whether the current stream supports reading.
     *
     * @return A value indicating whether the current stream supports reading.
     */
    @Override
    public boolean canRead() {
        this.check(StreamIoMode.Input, false);
        return this.stream.canRead();
    }

    /**
     * Gets a value indicating whether the current stream supports seeking.
     *
     * @return A value indicating whether the current stream supports seeking.
     */
    @Override
    public boolean canSeek() {
        return this.stream.canSeek();
    }

    /**
     * Gets a value indicating whether the current stream supports writing.
     *
     * @return A value indicating whether the current stream supports writing.
     */
    @Override
    public boolean canWrite() {
        this.check(StreamIoMode.Output, false);
        return this.stream.canWrite();
    }

    /**
     * Clears all buffers for this stream and causes any buffered data to be written to the underlying device.
     */
    @Override
    public void flush() {
        this.check(StreamIoMode.Output);
        this.stream.flush();
    }

    /**
     * Gets the length in bytes of the stream.
     *
     * @return The length in bytes of the stream.
     */
    @Override
    public long getLength() {
        return this.stream.getLength();
    }

    /**
     * Gets or sets the position within the current stream.
     *
     * @return The position within the current stream.
     */
    @Override
    public long getPosition() {
        return this.stream.getPosition();
    }

    /**
     * Gets or sets the position within the current stream.
     *
     * @param value The position within the current stream.
     */
    @Override
    public void setPosition(long value) {
        this.stream.setPosition(value);
    }

    /**
     * Create helper instance from regular stream.
     *
     * @param stream Regular stream.
     */
    public static StreamHelper fromStream(Stream stream) {
        // Returns an existing helper as is instead of wrapping it again, so the mode stays the one
        // it was built with.
        if (Operators.is(stream, StreamHelper.class))
            return Operators.as(stream, StreamHelper.class);

        return new StreamHelper(stream, StreamIoMode.None);
    }

    /**
     * Creates stream helper from internal stream.
     *
     * @param stream Memory stream.
     * @return The stream helper.
     */
    public static StreamHelper to_StreamHelper(MemoryStream stream) {
        return new StreamHelper(stream, StreamIoMode.None);
    }

    /**
     * Creates stream helper from internal stream.
     *
     * @param stream File stream.
     * @return The stream helper.
     */
    public static StreamHelper to_StreamHelper(FileStream stream) {
        return new StreamHelper(stream, StreamIoMode.None);
    }

    public static StreamContainer toInputStream(StreamContainer streamContainer) {
        // Throws ClassCastException-free but null-dereferences if the container's stream is not a
        // StreamHelper, since the cast result is used directly.
        StreamHelper helper = Operators.as(streamContainer.getStream(), StreamHelper.class);
        helper.check(StreamIoMode.Output);
        // The new container owns a read-only copy of the bytes and disposes it, leaving the
        // original container untouched.
        return new StreamContainer(new StreamHelper(streamContainer.toBytes()), true);
    }

    public final InputStream toInputStream() {
        this.check(StreamIoMode.Output);
        byte[] buffer = this.toArray();
        return new ByteArrayInputStream(buffer);
    }

    /**
     * Reads a sequence of bytes from the current stream and advances the position within the stream by the number of bytes read.
     *
     * @param buffer A byte array. When this method returns, the buffer contains the specified byte array with the values between offset and (offset + count - 1) replaced by the bytes read from the current source.
     * @param offset The zero-based byte offset in buffer at which to begin storing the data read from the current stream.
     * @param count  The maximum number of bytes to be read from the current stream.
     * @return The total number of bytes read into the buffer. This can be less than the number of bytes requested if that many bytes are not available, or zero (0) if the end of the stream has been reached.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        this.check(StreamIoMode.Input);
        return this.stream.read(buffer, offset, count);
    }

    /**
     * Writes a sequence of bytes to the current stream and advances the current position within this stream by the number of bytes written.
     *
     * @param buffer A byte array. This method copies count bytes from buffer to the current stream.
     * @param offset The zero-based byte offset in buffer at which to begin copying bytes to the current stream.
     * @param count  The number of bytes to be written to the current stream.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        this.check(StreamIoMode.Output);
        this.stream.write(buffer, offset, count);
    }

    /**
     * Reads a byte from the stream and advances the position within the stream by one byte, or returns -1 if at the end of the stream.
     *
     * @return The unsigned byte cast to an Integer, or -1 if at the end of the stream.
     */
    @Override
    public int readByte() {
        this.check(StreamIoMode.Input);
        return this.stream.readByte();
    }

    /**
     * Writes a byte to the current position in the stream and advances the position within the stream by one byte.
     *
     * @param value The byte to write to the stream.
     */
    @Override
    public void writeByte(byte value) {
        this.check(StreamIoMode.Output);
        this.stream.writeByte(value);
    }

    /**
     * Sets the position within the current stream to the specified value.
     *
     * @param offset The new position within the stream. This is relative to the loc parameter, and can be positive or negative.
     * @param origin A value of type GenericSeekOrigin, which acts as the seek reference point.
     * @return The new position within the stream, calculated by combining the initial reference point and the offset.
     */
    @Override
    public long seek(long offset, int origin) {
        return this.stream.seek(offset, origin);
    }

    /**
     * Sets the length of the current stream.
     *
     * @param value The desired length of the current stream in bytes.
     */
    @Override
    public void setLength(long value) {
        this.stream.setLength(value);
    }

    /**
     * Reads stream into byte array.
     *
     * @return Bytes as array.
     */
    public final byte[] toArray() {
        long pos = this.stream.getPosition();

        // The length is cast to int, so streams of 2 GB or more cannot fit in one array.
        byte[] bytes = new byte[(int) this.stream.getLength()];
        byte[] buffer = new byte[BufferSize];
        int readed;
        // origin 0 seeks from the beginning of the stream
        for (long offset = 0; offset != this.stream.getLength(); offset += readed) {
            this.stream.seek(offset, 0);
            readed = this.stream.read(buffer, 0, buffer.length);
            // The loop only ends when the copied total equals the length; a read of 0 before then
            // adds nothing and the loop spins forever.
            System.arraycopy(buffer, 0, bytes, ((int) offset), readed);
        }

        // Restores the caller's position so reading the whole content leaves no visible side
        // effect.
        this.stream.seek(pos, 0);

        return bytes;
    }

    /**
     * Truly releases resources in accordance to <c>disposing</c> parameter.
     *
     * @param disposing Dispose managed resources too.
     */
    @Override
    protected void dispose(boolean disposing) {
        // The disposed flag makes repeated dispose calls no-ops, so the inner stream is disposed
        // at most once.
        if (!this.disposed) {
            // The inner stream is always disposed with the helper, since the helper owns it.
            if (disposing && this.stream != null)
                this.stream.dispose();

            this.disposed = true;
            super.dispose(disposing);
        }
    }

    private void check(int ioMode) {
        this.check(ioMode, true);
    }

    /**
     * The body is empty, so no mode is enforced: the mode and update arguments have no effect and
     * every read or write reaches the wrapped stream.
     */
    private void check(int ioMode, boolean update) {
    }
}
