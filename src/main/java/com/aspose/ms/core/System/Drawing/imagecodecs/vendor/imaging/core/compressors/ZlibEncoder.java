/*
 * Holds the input and output cursors and running totals that a DeflateEncoder works against. The
 * caller sets the buffers, positions and counts, then calls deflate. read_buf copies input forward
 * and updates the Adler-32 when header bytes are wanted, and flushPending copies pending
 * compressed bytes into OutputBuffer. The constructor already creates a state at level 6 with
 * header bytes, and each initializeDeflate call replaces it. After endDeflate the state is null,
 * so deflate, endDeflate and resetDeflate throw until it is initialized again.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;

/**
 * Zlib deflate stream encoder.
 */
final class ZlibEncoder {

    /**
     * NextIn is the read position, and AvailableBytesIn counts the unread bytes from it; read_buf
     * advances both together and adds to TotalBytesIn.
     */
    public byte[] InputBuffer;
    public int NextIn;
    public int AvailableBytesIn;
    public long TotalBytesIn;

    /**
     * These are the output counterparts, and flushPending advances them.
     */
    public byte[] OutputBuffer;
    public int NextOut;
    public int AvailableBytesOut;
    public long TotalBytesOut;

    DeflateEncoder deflateEncoder;

    /**
     * Adler-32 of the consumed input, updated only when RFC 1950 header bytes are wanted and kept
     * to 32 bits by masking.
     */
    private long adler32;

    public long getAdler32() {
        return adler32;
    }

    public void setAdler32(long value) {
        this.adler32 = value;
    }

    private int compressLevel = 6;

    public int getCompressLevel() {
        return compressLevel;
    }

    public void setCompressLevel(int value) {
        compressLevel = value;
    }

    public int WindowBits;
    public int Strategy;

    public ZlibEncoder() {

        WindowBits = 15;
        Strategy = 0;
        // A nonzero code from DeflateEncoder.initialize is treated as failure.
        int rc = initializeDeflate();
        if (rc != 0)
            throw new InvalidOperationException("CompressorException: Cannot initialize for deflate.");
    }

    private int initializeDeflate() {
        return internalInitializeDeflate(true);
    }

    public int initializeDeflate(int _level) {
        setCompressLevel(_level);
        return internalInitializeDeflate(true);
    }

    public int initializeDeflate(int _level, boolean _wantRfc1950Header) {
        setCompressLevel(_level);
        return internalInitializeDeflate(_wantRfc1950Header);
    }

    /**
     * Each call makes a new DeflateEncoder, dropping any earlier state and its pending bytes.
     */
    private int internalInitializeDeflate(boolean _wantRfc1950Header) {
        deflateEncoder = new DeflateEncoder();
        deflateEncoder.setWantRfc1950HeaderBytes(_wantRfc1950Header);

        return deflateEncoder.initialize(this, this.getCompressLevel());
    }

    public int deflate(boolean flush) {
        if (deflateEncoder == null) {
            throw new InvalidOperationException("CompressorException: No Deflate State!");
        }

        return deflateEncoder.deflate(flush);
    }

    public int endDeflate() {
        if (deflateEncoder == null) {
            throw new InvalidOperationException("CompressorException: No Deflate State!");
        }
        int ret = deflateEncoder.end();
        // Cleared so later calls hit the null checks instead of reusing an ended encoder.
        deflateEncoder = null;
        return ret;
    }

    public void resetDeflate() {
        if (deflateEncoder == null) {
            throw new InvalidOperationException("CompressorException: No Deflate State!");
        }

        deflateEncoder.reset();
    }

    void flushPending() {
        // Copies min(PendingCount, AvailableBytesOut). With 100 pending and 40 room, 40 are copied
        // and 60 stay, starting at NextPending+40.
        int len = deflateEncoder.PendingCount;

        if (len > AvailableBytesOut) {
            len = AvailableBytesOut;
        }

        if (len == 0) {
            return;
        }

        // Checks both ranges before the copy, so an inconsistent state throws
        // InvalidOperationException with the sizes instead of an index error.
        if (deflateEncoder.Pending.length <= deflateEncoder.NextPending ||
                OutputBuffer.length <= NextOut ||
                deflateEncoder.Pending.length < (deflateEncoder.NextPending + len) ||
                OutputBuffer.length < (NextOut + len)) {
            throw new InvalidOperationException(StringExtensions.format("CompressorException: Invalid State. (pending.Length={0}, pendingCount={1})", deflateEncoder.Pending.length, deflateEncoder.PendingCount));
        }

        System.arraycopy(deflateEncoder.Pending, deflateEncoder.NextPending, OutputBuffer, NextOut, len);

        NextOut += len;
        deflateEncoder.NextPending += len;
        TotalBytesOut += len;
        AvailableBytesOut -= len;
        deflateEncoder.PendingCount -= len;
        // Once pending is drained, the next pending data starts again at index 0.
        if (deflateEncoder.PendingCount == 0) {
            deflateEncoder.NextPending = 0;
        }
    }

    int read_buf(byte[] buf, int start, int size) {
        // Copies at most size bytes and returns the count; it returns 0 when no input is left or
        // size is 0.
        int len = AvailableBytesIn;

        if (len > size) {
            len = size;
        }

        if (len == 0) {
            return 0;
        }

        AvailableBytesIn -= len;

        // The checksum reads from NextIn, so it must run before NextIn is advanced.
        if (deflateEncoder.getWantRfc1950HeaderBytes()) {
            setAdler32(Adler.adler32(getAdler32() & 0xFFFFFFFFL, InputBuffer, NextIn, len) & 0xFFFFFFFFL);
        }

        System.arraycopy(InputBuffer, NextIn, buf, start, len);
        NextIn += len;
        TotalBytesIn += len;

        return len;
    }
}
