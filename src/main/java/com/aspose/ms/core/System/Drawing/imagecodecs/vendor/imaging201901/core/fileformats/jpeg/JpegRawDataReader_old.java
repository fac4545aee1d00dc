package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegMarkers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.ISynchronizable;
import com.aspose.ms.lang.Operators;

/**
 * Earlier form of the raw reader; reads go through nextInputByte, which fillInputBuffer points at
 * workBuffer.
 */
class JpegRawDataReader_old implements ISynchronizable {
    private static final int WorkBufferSize = 4096;
    private byte[] workBuffer;
    private byte[] nextInputByte;    /* buffer the next bytes are read from */
    public final StreamContainer dataStream;
    private byte currentBitMarker;
    private byte currentByte;
    private boolean reachedEOI;
    private int position;          /* read offset in the input buffer */
    protected int bytesInBuffer;   /* bytes remaining in input buffer */
    private int metMarker;
    private int realStreamPosition = 0;
    private int initialRealStreamPosition = 0;
    private int lastReadBytesCount = 0;

    public JpegRawDataReader_old(StreamContainer dataStream)
    {
        synchronized (dataStream.getSyncRoot()) {
            this.dataStream = dataStream;
            this.realStreamPosition = (int) dataStream.getPosition();
            // Stored so attachFile can recompute it after a rewind.
            this.initialRealStreamPosition = this.realStreamPosition;
        }
        this.currentBitMarker = 0;
        this.currentByte = 0;
        this.workBuffer = new byte[WorkBufferSize];
    }

    private final Object syncRoot = new Object();

    @Override
    public final Object getSyncRoot() {
        return (this.dataStream != null) ? this.dataStream.getSyncRoot() : syncRoot;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int value) {
        this.position = value;
    }

    public final int getStreamPosition() {
        // Offset within the current chunk plus the stream offset of that chunk.
        return this.position + this.realStreamPosition;
    }

    public final boolean getReachedEOI() {
        return this.reachedEOI;
    }

    public final void setReachedEOI(boolean value) {
        this.reachedEOI = value;
    }

    public final int getMetMarker() {
        return this.metMarker;
    }

    public final void setMetMarker(int value) {
        this.metMarker = value;
    }

    /** Skip over a given number of bytes. */
    public final void skipInputData(int bytes) {
        if (bytes > 0) {
            // Same refill loop as a full skip; if the stream ends, the rest of the requested skip
            // is dropped.
            while (bytes > this.bytesInBuffer) {
                bytes -= this.bytesInBuffer;
                if (!fillInputBuffer()) {
                    return;
                }
            }
        }
        // Zero or negative counts are applied here directly to the offset.
        this.position += bytes;
        this.bytesInBuffer -= bytes;
    }

    /**
     * Make sure that at least one byte is available in the buffer
     * return TRUE if a character is available, FALSE if suspension required
     */
    public final boolean makeByteAvailable() {
        return (this.bytesInBuffer != 0 || fillInputBuffer());
    }

    public boolean fillInputBuffer()
    {
        synchronized (this.dataStream.getSyncRoot()) {
            // realStreamPosition moves past the chunk read last time, so each chunk follows the
            // one before.
            this.realStreamPosition += this.lastReadBytesCount;

            this.dataStream.setPosition(this.realStreamPosition);
            // The position after the seek is saved and restored once the read is done, so the
            // shared stream is left where this method put it, not at the end of the chunk.
            long previousPosition = this.dataStream.getPosition();
            this.lastReadBytesCount = this.dataStream.read(this.workBuffer, 0, WorkBufferSize);
            this.dataStream.setPosition(previousPosition);
        }

        // At end of stream nextInputByte is kept as it was; the count and the offset are cleared.
        if (this.lastReadBytesCount <= 0) {
            this.bytesInBuffer = 0;
            this.position = 0;

            return false;
        } else {
            this.initInternalBuffer(this.workBuffer, this.lastReadBytesCount);
        }

        return true;
    }

    /**
     * Initialize internal buffer for reading from it
     *
     * @param buffer - buffer from bit reader
     * @param size - available size in the buffer for reading
     */
    protected final void initInternalBuffer(byte[] buffer, int size) {
        // The array is referenced, not copied; later refills overwrite the same workBuffer.
        this.nextInputByte = buffer;
        this.bytesInBuffer = size;
        this.position = 0;
    }

    public final boolean getTwoBytes(int[] V) {
        //Pull 2 bytes from input buffer into var.
        if (!makeByteAvailable()) {
            V[0] = 0;
            return false;
        } else {
            this.bytesInBuffer--;
            // The first byte read is the high byte: 0x12 then 0x34 give 0x1234.
            V[0] = (this.nextInputByte[this.position] & 0xff) << 8;
            this.position++;
        }

        // A short read leaves only the high byte in V and returns false.
        if (!makeByteAvailable()) {
            return false;
        } else {
            this.bytesInBuffer--;
            V[0] += this.nextInputByte[this.position] & 0xff;
            this.position++;
        }

        return true;
    }

    public final boolean getByte(int[] c) {
        //Pull byte from input buffer into var.
        if (!makeByteAvailable()) {
            c[0] = 0;
            return false;
        } else {
            this.bytesInBuffer--;
            c[0] = this.nextInputByte[this.position] & 0xff;
            this.position++;
        }

        return true;
    }

    public final int getBytes(byte[] dest, int destOffset, int count) {
        // Copies only what is already buffered and never refills, so the result can be fewer than
        // count, or 0 when the buffer is empty.
        if (this.nextInputByte == null) {
            return 0;
        }
        int avail = count;
        if (avail > this.bytesInBuffer) {
            avail = this.bytesInBuffer;
        }

        System.arraycopy(this.nextInputByte, this.position, dest, destOffset, avail);
        this.position += avail;
        this.bytesInBuffer -= avail;

        return avail;
    }

    /**
     * * Read a restart marker, which is expected to appear next in the datastream;
     * The marker is expected to be found byte-aligned in the datastream.
     * If the marker is not found exactly as expected, skip bytes until we find it.
     * return code is deliberately chosen NOT to be zero or -1, in case caller checks return code.
     */
    public final byte consumeMarker() {
        int c;

        if (this.metMarker != 0) {
            byte marker = (byte) (this.metMarker);
            this.metMarker = 0;

            return marker;
        } else if (!makeByteAvailable()) {
            // -39 is the signed byte for the end-of-image marker 0xD9.
            return -39;
        }

        c = 0;
        int[] cBox = {c};
        if (!getByte(cBox)) {
            return 1;
        }
        c = cBox[0];
        // Bytes before a 0xFF are skipped as garbage.
        while (c != 0xFF)
        {
            cBox[0] = c;
            if (!getByte(cBox)) {
                return 1;
            }
            c = cBox[0];
        }
        do
        {
            cBox[0] = c;
            if (!getByte(cBox)) {
                return 1;
            }
            c = cBox[0];
        } while (c == 0xFF);
        // Values that are not JpegMarkers constants, and reads that hit the end, yield 1.
        if (!com.aspose.ms.System.Enum.isDefined(Operators.typeOf(JpegMarkers.class), (byte) c)) {
            return 1;
        }

        return (byte) c;
    }

    /**
     * Rewinds the stream to its beginning and empties the internal buffer.
     */
    public final void attachFile() {
        synchronized (this.dataStream.getSyncRoot()) {
            this.dataStream.seekBegin();
            this.initialRealStreamPosition = (int) this.dataStream.getPosition();
            this.realStreamPosition = this.initialRealStreamPosition;
            this.lastReadBytesCount = 0;
        }

        // Start with an empty buffer
        this.bytesInBuffer = 0;
        // Initialize and empty internal buffer by default
        this.position = 0;
        // A null buffer with size 0 leaves nothing to read until the next fill.
        this.initInternalBuffer(null, 0);
    }
}
