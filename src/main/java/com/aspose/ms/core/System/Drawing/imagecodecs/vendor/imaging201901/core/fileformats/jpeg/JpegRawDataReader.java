package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegMarkers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.ISynchronizable;
import com.aspose.ms.lang.Operators;

/**
 * Buffered byte reader over a shared stream; the buffer covers stream bytes starting at
 * prevStreamPosition, so each refill seeks explicitly and other readers of the same stream do not
 * disturb it.
 */
public class JpegRawDataReader implements ISynchronizable {
    private static final int BufferSize = 4096;
    /** Data read from the stream. */
    protected byte[] buffer;
    /** Offset of the next byte to read in the buffer. */
    protected int positionInBuffer;
    /** Number of unread bytes left in the buffer. */
    protected int bytesInBuffer;
    public final StreamContainer dataStream;
    private boolean reachedEOI;
    private int metMarker;
    private int prevStreamPosition; //stream position of the buffer's first byte
    private int lastReadBytesCount;

    public JpegRawDataReader(StreamContainer dataStream) {
        synchronized (dataStream.getSyncRoot()) {
            this.dataStream = dataStream;
            // The cast to int limits positions to streams under 2 GB.
            this.prevStreamPosition = (int) dataStream.getPosition();
            this.lastReadBytesCount = 0;
        }
        this.buffer = new byte[BufferSize];
    }

    private final Object syncRoot = new Object();

    @Override
    public final Object getSyncRoot() {
        // Locking on the stream's own root serializes this reader with every other user of the
        // same StreamContainer.
        return (this.dataStream != null) ? this.dataStream.getSyncRoot() : syncRoot;
    }

    public final int getStreamPosition() {
        // Logical position is the buffer's start plus the read offset, e.g. 8192 + 10 = 8202.
        return this.prevStreamPosition + this.positionInBuffer;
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
            // Each pass consumes the whole remaining buffer and refills; if the stream ends first,
            // the rest of the skip is dropped and the buffer stays empty.
            while (bytes > this.bytesInBuffer) {
                bytes -= this.bytesInBuffer;
                if (!fillInputBuffer()) {
                    return;
                }
            }
        }
        // A zero or negative count reaches here unchanged, so a negative value moves the offset
        // backwards inside the current buffer.
        this.positionInBuffer += bytes;
        this.bytesInBuffer -= bytes;
    }

    /**
     * Make sure that at least one byte is available in the buffer
     * return TRUE if a character is available, FALSE if suspension required
     */
    public final boolean makeByteAvailable() {
        return (this.bytesInBuffer != 0 || fillInputBuffer());
    }

    /**
     * Advances past the previous chunk and reads the next one; the stream is repositioned first
     * because it may have been moved by others since the last read.
     */
    public boolean fillInputBuffer() {
        synchronized (this.dataStream.getSyncRoot()) {
            this.prevStreamPosition += this.lastReadBytesCount;

            this.dataStream.setPosition(this.prevStreamPosition);
            this.lastReadBytesCount = this.dataStream.read(this.buffer, 0 , BufferSize);
        }

        // On end of stream the buffer is emptied at the new start, so getStreamPosition still
        // reports the point reached.
        if (this.lastReadBytesCount <= 0) {
            this.lastReadBytesCount = 0;
            this.bytesInBuffer = 0;
            this.positionInBuffer = 0;

            return false;
        }
        this.bytesInBuffer = this.lastReadBytesCount;
        this.positionInBuffer = 0;

        return true;
    }

    public final boolean getTwoBytes(int[] V) {
        // Pull 2 bytes from input buffer into V.
        if (!makeByteAvailable()) {
            // Zero is written so callers that ignore the result still see a defined value.
            V[0] = 0;
            return false;
        }
        this.bytesInBuffer--;
        V[0] = (this.buffer[this.positionInBuffer++] & 0xff) << 8;
        // If only the high byte could be read, V keeps it shifted left and the method returns
        // false.
        if (!makeByteAvailable()) {
            return false;
        }
        this.bytesInBuffer--;
        V[0] += this.buffer[this.positionInBuffer++] & 0xff;
        return true;
    }

    public final boolean getByte(int[] c) {
        if (!makeByteAvailable()) {
            c[0] = 0;
            return false;
        }
        this.bytesInBuffer--;
        c[0] = this.buffer[this.positionInBuffer++] & 0xff;
        return true;
    }

    public final int getBytes(byte[] dest, int destOffset, int count) {
        // Returns 0 only when nothing at all could be read; otherwise the result is the number of
        // bytes copied, which may be fewer than count at end of stream.
        if ((this.bytesInBuffer == 0) && (!fillInputBuffer())) {
            return 0;
        }

        int bytesLeft = count;

        // Drains whole buffers into dest and refills until the remainder fits in the current
        // buffer.
        while (bytesLeft > this.bytesInBuffer) {
            System.arraycopy(this.buffer, this.positionInBuffer, dest, destOffset, this.bytesInBuffer);
            destOffset += this.bytesInBuffer;
            bytesLeft -= this.bytesInBuffer;

            if (!fillInputBuffer()) {
                return count - bytesLeft;
            }
        }
        System.arraycopy(this.buffer, this.positionInBuffer, dest, destOffset, bytesLeft);
        this.positionInBuffer += bytesLeft;
        this.bytesInBuffer -= bytesLeft;

        return count;
    }

    /**
     * Read a restart marker, which is expected to appear next in the datastream;
     *The marker is expected to be found byte-aligned in the datastream.
     *If the marker is not found exactly as expected, skip bytes until we find it.
     * return code is deliberately chosen NOT to be zero or -1, in case caller checks return code.
     */
    public final byte consumeMarker() {
        int c;

        // A marker already found by the entropy decoder is returned once and then cleared.
        if (this.metMarker != 0) {
            byte marker = (byte)(this.metMarker);
            this.metMarker = 0;
            return marker;
        }
        if (!makeByteAvailable()) {
            // -39 is the signed byte 0xD9, the JPEG end-of-image marker, reported when no data is
            // left.
            return -39;
        }

        c = 0;
        int[] cBox = {c};
        if (!getByte(cBox)) {
            return 1;
        }
        c = cBox[0];
        // Bytes before the next 0xFF are discarded.
        while (c != 0xFF) {
            cBox[0] = c;
            if (!getByte(cBox)) {
                return 1;
            }
            c = cBox[0];
        }
        // Any run of 0xFF fill bytes is consumed; the first other byte is the marker code.
        do {
            cBox[0] = c;
            if (!getByte(cBox)) {
                return 1;
            }
            c = cBox[0];
        } while (c == 0xFF);
        // Codes that are not JpegMarkers values, including 0x00 stuffing, are reported as 1, as
        // are reads that run past the end.
        if (!com.aspose.ms.System.Enum.isDefined(Operators.typeOf(JpegMarkers.class), (byte) c)) {
            return 1;
        }

        return (byte) c;
    }

    /**
     * Starts a scan's RSTn sequence at RST0 (used by the older core's entropy decoders).
     */
    public final void resetNextRestartNum() {
        this.nextRestartNum = 0;
    }

    /**
     * Reads the next marker; true when it is the expected RSTn, whose number then moves on
     * (0..7, wrapping after 7).
     */
    public final boolean readRestartMarker() {
        int marker = consumeMarker() & 0xFF;
        if (marker != 0xD0 + this.nextRestartNum) {
            return false;
        }
        this.nextRestartNum = (this.nextRestartNum + 1) & 7;
        return true;
    }

    private int nextRestartNum;

    public final void attachFile() {
        synchronized (this.dataStream.getSyncRoot()) {
            this.dataStream.seekBegin();
            // The position is reset to 0, which assumes seekBegin placed the stream at offset 0.
            this.prevStreamPosition = 0;
            this.lastReadBytesCount = 0;
        }

        // Start with an empty buffer
        this.bytesInBuffer = 0;
        this.positionInBuffer = 0;
    }
}
