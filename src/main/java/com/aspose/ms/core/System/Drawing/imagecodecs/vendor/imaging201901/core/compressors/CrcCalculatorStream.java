package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;

/**
 * A Stream that calculates a CRC32 (a checksum) on the bytes read from the
 * stream.
 */
class CrcCalculatorStream extends Stream {
    /**
     * A constant used to signal that the _lengthLimit has not be set.
     */
    private static final long UnsetLengthLimit = -99L;


    private final Stream _innerStream;

    private final CRC32 _Crc32;

    /**
     * -99 marks "no limit". The public constructors reject negative lengths, so a real limit can
     * never equal this marker.
     */
    private long _lengthLimit = UnsetLengthLimit;

    private boolean _leaveOpen;

    /**
     * The inner stream stays open on close unless leaveOpen is false.
     */
    public CrcCalculatorStream(Stream stream) {
        this(true, UnsetLengthLimit, stream);
    }

    public CrcCalculatorStream(Stream stream, boolean leaveOpen) {
        this(leaveOpen, UnsetLengthLimit, stream);
    }

    public CrcCalculatorStream(Stream stream, long length) {
        this(true, length, stream);
        if (length < 0) {
            throw new ArgumentException("length");
        }
    }

    public CrcCalculatorStream(Stream stream, long length, boolean leaveOpen) {
        this(leaveOpen, length, stream);
        if (length < 0) {
            throw new ArgumentException("length");
        }
    }

    /**
     * The constructor.
     *
     * @param leaveOpen Whether the underlying stream stays open on close
     * @param length The length of the stream to slurp
     * @param stream The underlying stream
     */
    private CrcCalculatorStream(boolean leaveOpen, long length, Stream stream) {
        this._innerStream = stream;
        this._Crc32 = new CRC32();
        this._lengthLimit = length;
        this._leaveOpen = leaveOpen;
    }

    @Override
    public boolean canRead() {
        return this._innerStream.canRead();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return this._innerStream.canWrite();
    }

    /**
     * Gets the CRC32 result.
     * <p>
     * All bytes written to the stream or read from the stream are used to
     * calculate the CRC32. The result is only valid after all bytes written to
     * or read from the stream have been counted. In other words, don't read
     * this value if you haven't finished writing data to the stream.
     */
    public final int getCrc() {
        // Read and written bytes feed one shared checksum.
        return this._Crc32.getCrc32Result();
    }

    /**
     * Get or set the leaveOpen flag for the CrcCalculatorStream.
     */
    public final boolean getLeaveOpen() {
        return this._leaveOpen;
    }

    public final void setLeaveOpen(boolean value) {
        this._leaveOpen = value;
    }

    /**
     * When a limit is set, it is reported as the length instead of the inner stream's length.
     */
    public long getLength() {
        if (this._lengthLimit == UnsetLengthLimit) {
            return this._innerStream.getLength();
        }
        return this._lengthLimit;
    }

    public long getPosition() {
        // Reports the number of bytes that passed through the checksum, not the inner stream's
        // position.
        return this._Crc32.getTotalBytesRead();
    }

    public void setPosition(long value) {
        throw new NotImplementedException();
    }

    /**
     * Provides the current position in the stream.
     */
    public final long getTotalBytesSlurped() {
        return this._Crc32.getTotalBytesRead();
    }

    @Override
    public void close() {
        // The base stream is closed first. The inner stream is closed only when leaveOpen is
        // false.
        super.close();

        if (!_leaveOpen) {
            this._innerStream.close();
        }
    }

    @Override
    public void flush() {
        this._innerStream.flush();
    }

    public int read(byte[] buffer, int offset, int count) {
        int bytesToRead = count;

        // Need to limit the # of bytes to read if we want to always calc
        // the right CRC even if the caller read too much.
        // This limit is established via the ctor.

        if (this._lengthLimit != UnsetLengthLimit) {
            // Once the limit is reached, this returns 0 without reading the inner stream.
            if (this._Crc32.getTotalBytesRead() >= this._lengthLimit) {
                return 0; // EOF
            }
            // Example: with a limit of 100, 90 bytes already read and a request for 64, only 10
            // bytes are requested. The int cast holds because the remainder is below count.
            long bytesRemaining = this._lengthLimit - this._Crc32.getTotalBytesRead();
            if (bytesRemaining < count) {
                bytesToRead = (int) bytesRemaining;
            }
        }
        int n = this._innerStream.read(buffer, offset, bytesToRead);
        // Only bytes actually read are checksummed. A zero or negative count is returned
        // unchanged.
        if (n > 0) {
            this._Crc32.slurpBlock(buffer, offset, n);
        }
        return n;
    }

    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    public void setLength(long value) {
        throw new NotImplementedException();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        // Written bytes are checksummed before being forwarded. The length limit applies only to
        // reads.
        if (count > 0) {
            this._Crc32.slurpBlock(buffer, offset, count);
        }
        this._innerStream.write(buffer, offset, count);
    }
}
