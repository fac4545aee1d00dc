package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.deflate.Adler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.CompressorException;

/**
 * ZLib compressor.
 */
final class ZLibEncoder {
    public byte[] InputBuffer; // next input byte
    public int NextIn;
    // number of bytes available at input
    public int AvailableBytesIn;
    // total nb of input bytes read so far
    public long TotalBytesIn;

    public byte[] OutputBuffer; // output data
    public int NextOut; // next output byte should be put there
    public int AvailableBytesOut; // remaining free space at output
    public long TotalBytesOut; // total nb of bytes output so far

    DeflateEncoder deflateEncoder;
    private long adler32;

    /**
     * Gets the ADLER32 checksum.
     */
    public final long getAdler32() {
        return adler32;
    }

    public final void setAdler32(long value) {
        adler32 = value;
    }

    /**
     * The default of 6 is the usual zlib balance between speed and compression ratio.
     */
    private int compressLevel = 6;

    /**
     * Specifies the level of compression.
     */
    public final int getCompressLevel() {
        return compressLevel;
    }

    public final void setCompressLevel(int value) {
        compressLevel = value;
    }

    public int WindowBits = 15;
    public int Strategy = 0;

    /**
     * Initializes a new instance of the {@link ZLibEncoder} class.
     *
     * @exception CompressorException cannot initialize for deflate
     */
    public ZLibEncoder() {
        int rc = initializeDeflate();
        // A nonzero status code from the encoder means initialization failed.
        if (rc != 0) {
            throw new CompressorException("Cannot initialize for deflate.");
        }
    }

    /**
     * All values are set to defaults.
     *
     * @return Status code
     */
    private int initializeDeflate() {
        return internalInitializeDeflate(true);
    }

    /**
     * Initializes the internal stream state for compression.
     *
     * @param level The compression level.
     * @return Status code
     */
    public final int initializeDeflate(int level) {
        this.setCompressLevel(level);
        return internalInitializeDeflate(true);
    }

    /**
     * Initializes the internal stream state for compression.
     *
     * @param level              The compression level.
     * @param wantRfc1950Header  if set to <c>true</c> header and checksum fields appropriate for RFC 1950 are generated.
     * @return Status code
     */
    public final int initializeDeflate(int level, boolean wantRfc1950Header) {
        this.setCompressLevel(level);
        return internalInitializeDeflate(wantRfc1950Header);
    }

    /**
     * Initializes the internal stream state for compression.
     *
     * @param wantRfc1950Header  if set to <c>true</c> header and checksum fields appropriate for RFC 1950 are generated.
     * @return Status code
     */
    private int internalInitializeDeflate(boolean wantRfc1950Header) {
        // Initialize the deflate stream state with parameters
        this.deflateEncoder = new DeflateEncoder();
        deflateEncoder.setWantRfc1950HeaderBytes(wantRfc1950Header);
        return this.deflateEncoder.initialize(this, this.getCompressLevel());
    }

    /**
     * Compresses as much data as possible, and stops when the input buffer becomes empty or the output buffer becomes full.
     *
     * @param flush Whether to flush the data
     * @return Status code
     */
    public final int deflate(boolean flush) {
        if (this.deflateEncoder == null) {
            throw new CompressorException("No Deflate State!");
        }

        return this.deflateEncoder.deflate(flush);
    }

    /**
     * All dynamically allocated data structures for the state are freed.
     *
     * @return Status code
     */
    public final int endDeflate() {
        if (this.deflateEncoder == null) {
            throw new CompressorException("No Deflate State!");
        }

        int ret = this.deflateEncoder.end();
        // After this call, deflate, resetDeflate and endDeflate all throw until the encoder is
        // initialized again.
        this.deflateEncoder = null;
        return ret;
    }

    /**
     * Reinitializes a {@link ZLibEncoder} for compression using the
     * same parameters as existing deflateInit.
     */
    public final void resetDeflate() {
        if (this.deflateEncoder == null) {
            throw new CompressorException("No Deflate State!");
        }

        this.deflateEncoder.reset();
    }

    /**
     * Copies as many pending compressed bytes as the free output space allows. Any remainder stays
     * pending for the next call.
     */
    final void flushPending() {
        int len = this.deflateEncoder.getPendingCount();

        if (len > this.AvailableBytesOut) {
            len = this.AvailableBytesOut;
        }
        if (len == 0) {
            return;
        }

        // Guards against cursors or lengths that run past either array before the copy is made.
        if (this.deflateEncoder.getPending().length <= this.deflateEncoder.getNextPending() ||
                this.OutputBuffer.length <= this.NextOut ||
                this.deflateEncoder.getPending().length < (this.deflateEncoder.getNextPending() + len) ||
                this.OutputBuffer.length < (NextOut + len)) {
            throw new CompressorException(
                    StringExtensions.format("Invalid State. (pending.Length={0}, pendingCount={1})",
                            new Object[]{Integer.valueOf(this.deflateEncoder.getPending().length),
                            Integer.valueOf(this.deflateEncoder.getPendingCount())}));
        }

        System.arraycopy(this.deflateEncoder.getPending(), this.deflateEncoder.getNextPending(), this.OutputBuffer, this.NextOut, len);

        this.NextOut += len;
        TotalBytesOut += len;
        AvailableBytesOut -= len;
        this.deflateEncoder.setPendingCount(this.deflateEncoder.getPendingCount() - len);
        // When pending output is fully drained, the read position goes back to the start of the
        // pending buffer.
        if (this.deflateEncoder.getPendingCount() == 0) {
            this.deflateEncoder.setNextPending(0);
        } else {
            this.deflateEncoder.setNextPending(this.deflateEncoder.getNextPending() + len);
        }
    }

    /**
     * Copies up to size input bytes into buf and advances the input cursors. It returns 0 when no
     * input is available.
     */
    final int read_buf(byte[] buf, int start, int size) {
        int len = this.AvailableBytesIn;

        if (len > size) {
            len = size;
        }
        if (len == 0) {
            return 0;
        }

        this.AvailableBytesIn -= len;

        // The Adler-32 checksum is updated only when an RFC 1950 header and trailer are produced,
        // because raw deflate output carries no checksum.
        if (this.deflateEncoder.getWantRfc1950HeaderBytes()) {
            this.setAdler32((Adler.adler32(this.getAdler32() & 0xFFFFFFFFL, this.InputBuffer, this.NextIn, len) & 0xFFFFFFFFL));
        }

        System.arraycopy(this.InputBuffer, this.NextIn, buf, start, len);
        this.NextIn += len;
        TotalBytesIn += len;
        return len;
    }

}
