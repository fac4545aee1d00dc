package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.CompressorException;

/**
 * Compressor stream with deflate algorithm support
 */
public class DeflateCompressStream extends Stream {

    /**
     * Size of the working output buffer, which is allocated on first use.
     */
    protected int _bufferSize = 8192;

    protected byte[] _workingBuffer;

    protected Stream stream;

    /**
     * CRC32 instance
     */
    private CRC32 crc;

    private final boolean leaveOpen;

    /**
     * Compression level
     */
    private final int level;

    /**
     * True for rfc1950 header
     */
    private final boolean wantRfc1950Header;

    private boolean _disposed;

    private ZLibEncoder zEncoder;

    /**
     * Ctor
     *
     * @param stream            The underlying stream
     * @param level             The level defines the level of compression
     * @param wantRfc1950Header Set to add rfc1950 header
     * @param leaveOpen         True will leave stream open
     */
    public DeflateCompressStream(Stream stream, int level, boolean wantRfc1950Header, boolean leaveOpen) {
        this.stream = stream;
        this.leaveOpen = leaveOpen;
        this.level = level;
        this.wantRfc1950Header = wantRfc1950Header;
        // A CRC is kept only when the header is requested. It feeds the trailer that finish
        // writes; without it getCrc32 returns 0.
        if (this.wantRfc1950Header) {
            this.crc = new CRC32();
        }
    }

    /**
     * @return True if stream can be read
     */
    public boolean canRead() {
        return false;
    }

    /**
     * @return True if stream can seek
     */
    public boolean canSeek() {
        return false;
    }

    /**
     * @return True if stream can write
     */
    public boolean canWrite() {
        return this.stream.canWrite();
    }

    /**
     * @return The stream length
     */
    public long getLength() {
        return this.stream.getLength();
    }

    /**
     * Stream current position
     * 
     * @throws NotImplementedException always
     */
    public long getPosition() {
        throw new NotImplementedException();
    }

    /**
     * Stream current position
     *
     * @param value New value
     * @throws NotImplementedException always
     */
    public void setPosition(long value) {
        throw new NotImplementedException();
    }

    /**
     * @return CRC32 value
     */
    final int getCrc32() {
        if (this.crc == null) {
            return 0;
        }
        return this.crc.getCrc32Result();
    }

    /**
     * Instantiate ZLibEncoder
     *
     * @return ZLibEncoder instance
     */
    private ZLibEncoder getEncoder() {
        // Created lazily with the level and header flag fixed at that moment, so they must be set
        // before the first non-empty write.
        if (this.zEncoder == null) {
            this.zEncoder = new ZLibEncoder();
            // default strategy
            this.zEncoder.Strategy = 0;
            this.zEncoder.initializeDeflate(this.level, this.wantRfc1950Header);
        }
        return this.zEncoder;
    }

    /**
     * Working buffer
     *
     * @return byte[] work buffer
     */
    private byte[] getworkingBuffer() {
        if (this._workingBuffer == null) {
            this._workingBuffer = new byte[this._bufferSize];
        }
        return this._workingBuffer;
    }

    /**
     * Finish compression and close stream
     */
    public void close() {
        // stream is set to null at the end of close, so a second close returns here.
        if (this.stream == null) {
            return;
        }
        try {
            // finish must run before endDeflate so that all pending compressed output is written
            // first.
            this.finish();
        }
        finally {
            // getEncoder creates an encoder if nothing was written, so endDeflate runs on every
            // first close.
            if (this.getEncoder() != null) {
                this.zEncoder.endDeflate();
            }
            if (!this.leaveOpen) {
                this.stream.close();
            }
            this.stream = null;
        }
    }

    /**
     * Flush the
     * {@link Stream}
     */
    public void flush() {
        this.stream.flush();
    }

    /**
     * Unsupported read stream operation
     *
     * @throws NotImplementedException always
     */
    public int read(byte[] buffer, int offset, int count) {
        throw new NotImplementedException();
    }

    /**
     * Unsupported seek stream operation
     *
     * @throws NotImplementedException always
     */
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    /**
     * Set underlying stream length
     *
     * @param value The new stream length
     */
    public void setLength(long value) {
        this.stream.setLength(value);
    }

    /**
     * Write data to stream
     *
     * @param buffer Write buffer
     * @param offset Buffer offset
     * @param count  Number of bytes to write
     * @see Stream#write(byte[], int, int)
     */
    public void write(byte[] buffer, int offset, int count) {
        // The CRC covers every byte passed in, including those of writes that produce no output
        // yet.
        if (this.crc != null) {
            this.crc.slurpBlock(buffer, offset, count);
        }

        // Zero-length writes return before the encoder is created.
        if (count == 0) {
            return;
        }

        this.getEncoder().InputBuffer = buffer;
        this.zEncoder.NextIn = offset;
        this.zEncoder.AvailableBytesIn = count;
        boolean done = false;
        // Each pass gives the encoder the whole working buffer. The loop continues while input
        // remains or the last pass filled the buffer completely, since a full buffer may leave
        // output pending.
        do {
            this.zEncoder.OutputBuffer = this.getworkingBuffer();
            this.zEncoder.NextOut = 0;

            this.zEncoder.AvailableBytesOut = this._workingBuffer.length;
            int rc = this.zEncoder.deflate(false);

            // 0 = ok, 1 = stream end
            if (!((rc == 0) || (rc == 1))) {
                throw new CompressorException("deflating error ");
            }

            // Writes only the bytes produced: buffer length minus the space left unused.
            this.stream.write(this._workingBuffer, 0, this._workingBuffer.length - this.zEncoder.AvailableBytesOut);

            done = (this.zEncoder.AvailableBytesIn == 0 && this.zEncoder.AvailableBytesOut != 0);

        }
        while (!done);
    }

    protected void dispose(boolean disposing) {
        // Closes only while not yet disposed, when disposing is true, and while the stream is
        // still open.
        if ((!this._disposed && disposing) && (this.stream != null)) {
            this.close();
        }

        this._disposed = true;
    }

    /**
     * finish the stream
     */
    private void finish() {
        // The encoder is created here when no write created it, so the header, final block and
        // trailer are still written.
        if (this.getEncoder() == null) {
            return;
        }
        boolean done;
        do {
            this.zEncoder.OutputBuffer = this.getworkingBuffer();
            this.zEncoder.NextOut = 0;
            this.zEncoder.AvailableBytesOut = this._workingBuffer.length;
            // The finishing flag makes the encoder emit all remaining output and the end of the
            // deflate data.
            int rc = this.zEncoder.deflate(true);

            if ((rc != 1) && (rc != 0)) {
                throw new CompressorException(StringExtensions.format("deflating error.", new Object[0]));
            }

            // Passes that produce no output write nothing.
            if ((this._workingBuffer.length - this.zEncoder.AvailableBytesOut) > 0) {
                this.stream.write(this._workingBuffer, 0, this._workingBuffer.length - this.zEncoder.AvailableBytesOut);
            }
            done = (this.zEncoder.AvailableBytesIn == 0 && this.zEncoder.AvailableBytesOut != 0);
        }
        while (!done);
        flush();
        // The trailer holds the CRC-32 followed by the total input byte count, 4 bytes each, in
        // the byte order BitConverter uses.
        if (this.wantRfc1950Header) {
            int c1 = this.crc.getCrc32Result();
            this.stream.write(BitConverter.getBytesInt32(c1), 0, 4);
            // Only the low 32 bits of the count are kept. For example, 5,000,000,000 bytes is
            // stored as 705,032,704.
            int c2 = (int) (this.crc.getTotalBytesRead() & 0xffffffffL);
            this.stream.write(BitConverter.getBytesInt32(c2), 0, 4);
        }
    }
}
