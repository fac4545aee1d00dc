/*
 * Base for write-only stream wrappers used by PDF filters. Written bytes go to the wrapped stream
 * unchanged. Reading, seeking, single-byte writes and changing the length or position throw
 * InvalidOperationException. Length and position are those of the wrapped stream, and flush and
 * reset do nothing.
 */
package com.aspose.slides.export.pdf.writer.filters.streams;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.IO.Stream;

public class EncodingStream extends Stream {
    protected final Stream inner;

    public EncodingStream(Stream inner) {
        this.inner = inner;
    }

    @Override
    public void flush() {
    }

    public void reset() {
    }

    @Override
    public long seek(long count, int byteEnum) {
        throw new InvalidOperationException();
    }

    @Override
    public void seek(long position) {
        throw new InvalidOperationException();
    }

    @Override
    public int readByte() {
        throw new InvalidOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        throw new InvalidOperationException();
    }

    @Override
    public void writeByte(byte value) {
        throw new InvalidOperationException();
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) {
        inner.writeBytes(buffer, offset, count);
    }

    /**
     * write routes through writeBytes, so a subclass that overrides writeBytes handles both entry
     * points.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        writeBytes(buffer, offset, count);
    }

    @Override
    public void setLength(long value) {
        throw new InvalidOperationException();
    }

    @Override
    public boolean canRead() {
        return false;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getLength() {
        // Reports the wrapped stream's length, so with an encoding subclass it counts encoded
        // bytes, not the bytes handed to this stream.
        return inner.getLength();
    }

    @Override
    public long getPosition() {
        return inner.getPosition();
    }

    @Override
    public void setPosition(long position) {
        throw new InvalidOperationException();
    }
}
