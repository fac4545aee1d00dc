/*
 * Passes reads and writes through to a wrapped stream and feeds every block it moves into one
 * CRC32. That CRC32's byte count also serves as the position. An optional length limit caps the
 * total bytes reads may return, and once the running count reaches it, read reports end of stream.
 * Whether close also closes the wrapped stream depends on the leave-open flag, which the public
 * constructors without that argument set to true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;

class CrcCalculatorStream extends Stream {

    /**
     * Sentinel meaning no length limit. The constructors taking a length reject any negative
     * value, so this value can only come from the constructors without a length.
     */
    private static final long UnsetLengthLimit = -99;
    private final CRC32 _Crc32;
    private final Stream _innerStream;
    private long _lengthLimit = UnsetLengthLimit;
    private boolean _leaveOpen;

    public CrcCalculatorStream(Stream stream) {
        // The default length limit of -99 means length ignored.
        this(true, UnsetLengthLimit, stream);
    }

    public CrcCalculatorStream(Stream stream, boolean leaveOpen) {
        // The default length limit of -99 means length ignored.
        this(leaveOpen, UnsetLengthLimit, stream);
    }

    public CrcCalculatorStream(Stream stream, long length) {
        this(true, length, stream);
        // The check runs after delegation, so the fields are already assigned when the exception
        // is thrown.
        if ( length < 0 ) {
            throw new ArgumentException("length");
        }
    }

    public CrcCalculatorStream(Stream stream, long length, boolean leaveOpen) {
        this(leaveOpen, length, stream);
        if ( length < 0 ) {
            throw new ArgumentException("length");
        }
    }

    private CrcCalculatorStream(boolean leaveOpen, long length, Stream stream) {
        _innerStream = stream;
        _Crc32 = new CRC32();
        _lengthLimit = length;
        _leaveOpen = leaveOpen;
    }

    @Override
    public boolean canRead() {
        return _innerStream.canRead();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return _innerStream.canWrite();
    }

    public int getCrc() {
        return _Crc32.getCrc32Result();
    }

    public boolean getLeaveOpen() {
        return _leaveOpen;
    }

    public void setLeaveOpen(boolean value) {
        _leaveOpen = value;
    }

    @Override
    public long getLength() {
        if ( _lengthLimit == UnsetLengthLimit ) {
            return _innerStream.getLength();
        }
        else {
            return _lengthLimit;
        }
    }

    @Override
    public long getPosition() {
        // Counts the bytes of reads and writes together, since both feed the same CRC32.
        return _Crc32.getTotalBytesRead();
    }

    @Override
    public void setPosition(long value) {
        throw new NotImplementedException();
    }

    public long getTotalBytesSlurped() {
        return _Crc32.getTotalBytesRead();
    }

    @Override
    public void close() {
        super.close();
        if ( !_leaveOpen ) {
            _innerStream.close();
        }
    }

    @Override
    public void flush() {
        _innerStream.flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        int bytesToRead = count;

        // If we have hit the length limit, return 0.
        if ( _lengthLimit != UnsetLengthLimit ) {
            if ( _Crc32.getTotalBytesRead() >= _lengthLimit ) {
                return 0; // EOF
            }
            // Clamps the request to what the limit still allows: with limit 100, 90 bytes counted
            // and count 50, only 10 bytes are asked of the wrapped stream.
            long bytesRemaining = (_lengthLimit - _Crc32.getTotalBytesRead());
            if ( bytesRemaining < count ) {
                bytesToRead = ( int ) bytesRemaining;
            }
        }
        int n = _innerStream.read(buffer, offset, bytesToRead);
        // Only the bytes actually returned are added to the CRC; a return of zero or less leaves
        // the CRC and the count unchanged.
        if ( n > 0 ) {
            _Crc32.slurpBlock(buffer, offset, n);
        }
        return n;
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotImplementedException();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        // Bytes are added to the CRC before the wrapped write, so they are counted even if that
        // write fails.
        if ( count > 0 ) {
            _Crc32.slurpBlock(buffer, offset, count);
        }
        _innerStream.write(buffer, offset, count);
    }
}
