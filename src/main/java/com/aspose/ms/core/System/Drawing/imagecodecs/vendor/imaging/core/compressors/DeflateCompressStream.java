/*
 * Compresses the bytes written to it with a ZlibEncoder and writes the compressed output to a
 * wrapped stream; it cannot be read or seeked. The encoder is created on first use with the given
 * level and header flag. Each write, and the final pass, runs the encoder repeatedly into a
 * reusable working buffer and copies out whatever each pass produced. close deflates the remaining
 * data with the finishing flag, ends the encoder and closes the wrapped stream unless leave-open
 * was requested. It then drops the stream, so a later close returns at once.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;

public class DeflateCompressStream extends Stream {
    protected int _bufferSize = 8192;
    protected byte[] _workingBuffer;
    protected Stream stream;
    private CRC32 crc;
    private final boolean leaveOpen;
    private final int level;
    private final boolean wantRfc1950Header;
    private boolean _disposed;
    private ZlibEncoder z;

    public DeflateCompressStream(Stream stream, int level, boolean wantRfc1950Header, boolean leaveOpen) {
        this.stream = stream;
        this.leaveOpen = leaveOpen;
        this.level = level;
        this.wantRfc1950Header = wantRfc1950Header;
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
        return stream.canWrite();
    }

    @Override
    public long getLength() {
        return stream.getLength();
    }

    @Override
    public long getPosition() {
        throw new NotImplementedException();
    }

    @Override
    public void setPosition(long value) {
        throw new NotImplementedException();
    }

    int getCrc32() {
        // Returns 0 when no CRC32 is attached; otherwise returns the CRC of the bytes written so
        // far.
        if (crc == null) {
            return 0;
        }

        return crc.getCrc32Result();
    }

    private ZlibEncoder getZ() {
        if (z == null) {
            z = new ZlibEncoder();
            // default strategy
            z.Strategy = 0;
            z.initializeDeflate(this.level, wantRfc1950Header);
        }
        return z;
    }

    private byte[] getworkingBuffer() {
        if (_workingBuffer == null) {
            _workingBuffer = new byte[_bufferSize];
        }
        return _workingBuffer;
    }

    @Override
    public void close() {
        if (stream == null) {
            return;
        }
        try {

            finish();
        }
        finally {
            if (getZ() != null) {
                z.endDeflate();
            }

            if (!leaveOpen) {
                stream.close();
            }

            // Clearing the stream marks the instance closed, which is what the null check at the
            // top of close and the check in dispose test.
            stream = null;
        }
    }

    @Override
    public void flush() {
        stream.flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        throw new NotImplementedException();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    @Override
    public void setLength(long value) {
        stream.setLength(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (crc != null) {
            crc.slurpBlock(buffer, offset, count);
        }
        // Empty writes never run the encoder.
        if (count == 0) {
            return;
        }

        getZ().InputBuffer = buffer;
        z.NextIn = offset;
        z.AvailableBytesIn = count;
        boolean done = false;
        do {
            z.OutputBuffer = getworkingBuffer();
            z.NextOut = 0;
            // Each pass offers the whole working buffer, while the encoder takes input from the
            // caller's buffer starting at NextIn.
            z.AvailableBytesOut = _workingBuffer.length;
            int rc = z.deflate(false);

            // 1 = stream end, 0 = ok
            if (rc != 1 && rc != 0) {
                throw new InvalidOperationException(StringExtensions.format(
                        "CompressorException: deflating error.", new Object[] {}));
            }

            // Copies only the bytes produced in this pass, which is the buffer length minus the
            // space left.
            stream.write(_workingBuffer, 0, _workingBuffer.length - z.AvailableBytesOut);

            // A completely filled buffer means the encoder may still hold output, so the loop goes
            // on even with no input left. For example, with an 8192-byte buffer and 8192 bytes
            // produced, AvailableBytesOut is 0 and another pass runs.
            done = z.AvailableBytesIn == 0 && z.AvailableBytesOut != 0;
        }
        while (!done);
    }

    @Override
    protected void dispose(boolean disposing) {
        if (!_disposed) {
            // Only a disposing call with an open stream closes it, and the flag makes repeated
            // dispose calls do nothing.
            if (disposing && this.stream != null) {
                this.close();
            }

            _disposed = true;
        }
    }

    // Deflates the remaining input and flushes the underlying stream
    private void finish() {
        // The encoder is created here when no write created it, so the header and final block are
        // still written.
        if (getZ() == null) {
            return;
        }

        boolean done = false;
        do {
            z.OutputBuffer = getworkingBuffer();
            z.NextOut = 0;
            z.AvailableBytesOut = _workingBuffer.length;
            // Unlike write, these passes run with the flag set to true, and a pass that produced
            // nothing writes nothing.
            int rc = z.deflate(true);
            // 1 = stream end, 0 = ok
            if (rc != 1 && rc != 0) {
                throw new InvalidOperationException(StringExtensions.format(
                        "CompressorException: deflating error.", new Object[] {}));
            }

            if (_workingBuffer.length - z.AvailableBytesOut > 0) {
                stream.write(_workingBuffer, 0, _workingBuffer.length - z.AvailableBytesOut);
            }
            done = z.AvailableBytesIn == 0 && z.AvailableBytesOut != 0;
        }
        while (!done);

        // This flushes the wrapped stream, not the encoder.
        flush();
    }

}
