/*
 * Reads JPEG bytes from a StreamContainer through a 4096-byte work buffer and finds markers in
 * them. position and bytesInBuffer track the next unread byte and how many remain, and
 * makeByteAvailable refills the buffer only once it is empty. nextMarker skips to the next marker
 * and parks it in metMarker, which consumeMarker and readRestartMarker hand out before reading
 * further. readRestartMarker expects restart markers in a cycle of eight; when another marker
 * turns up, resyncToRestart decides whether to drop it, skip past it or leave it for the caller.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegMarkers;
import com.aspose.ms.lang.Operators;

public class JpegRawDataReader {
    private static final int WorkBufferSize = 4096;
    private byte[] workBuffer;
    private byte[] nextInputByte;
    private final StreamContainer dataStream;
    private byte currentBitMarker;
    private byte currentByte;
    private boolean reachedEOI;
    private int position;
    private int bytesInBuffer;
    /**
     * Marker code that was read ahead but not yet consumed; 0 means there is none.
     */
    private int metMarker;
    /**
     * Index from 0 to 7 of the restart marker expected next.
     */
    private int nextRestartNum;
    /**
     * Count of bytes skipped while searching for a marker; it is cleared once a marker is found.
     */
    private int discardedBytes;

    public JpegRawDataReader(StreamContainer dataStream) {
        this.dataStream = dataStream;
        this.currentBitMarker = 0;
        this.currentByte = 0;
        this.workBuffer = new byte[WorkBufferSize];
    }

    public boolean getReachedEOI() {
        return reachedEOI;
    }

    public void setReachedEOI(boolean value) {
        reachedEOI = value;
    }

    public int getMetMarker() {
        return metMarker;
    }

    public void setMetMarker(int value) {
        metMarker = value;
    }

    public void resetNextRestartNum() {
        nextRestartNum = 0;
    }

    public void increaseDiscardedBytes(int val) {
        discardedBytes += val;
    }

    /**
     * Skips across refills: with 100 bytes buffered and a skip of 4196, the 100 are dropped, a
     * refill brings 4096 and all of it is consumed. If the stream ends first, the skip stops early
     * with the buffer empty.
     */
    public void skipInputData(int bytes) {
        if (bytes > 0) {
            while (bytes > bytesInBuffer) {
                bytes -= bytesInBuffer;
                if (!fillInputBuffer()) {
                    return;
                }
            }
        }
        position += bytes;
        bytesInBuffer -= bytes;
    }

    public boolean makeByteAvailable() {
        return (bytesInBuffer != 0) || fillInputBuffer();
    }

    /**
     * Overwrites the work buffer, so any unread bytes are lost; callers refill only once the
     * buffer has been drained.
     */
    public boolean fillInputBuffer() {
        int bytesCount;
        if ((bytesCount = dataStream.read(workBuffer, 0, WorkBufferSize)) <= 0) {
            bytesInBuffer = 0;
            return false;
        }
        initInternalBuffer(workBuffer, bytesCount);
        return true;
    }

    private void initInternalBuffer(byte[] buffer, int size) {
        nextInputByte = buffer;
        bytesInBuffer = size;
        position = 0;
    }

    /**
     * Reads big-endian; if the stream ends after the first byte, result holds only the shifted
     * high byte and false is returned.
     */
    public boolean getTwoBytes(int[] result) {
        if (!makeByteAvailable()) {
            result[0] = 0;
            return false;
        }

        bytesInBuffer--;
        result[0] = (nextInputByte[position] & 0xFF) << 8;
        position++;
        if (!makeByteAvailable()) {
            return false;
        }

        bytesInBuffer--;
        result[0] += (nextInputByte[position] & 0xFF);
        position++;
        return true;
    }

    public boolean getByte(int[] result) {
        if (!makeByteAvailable()) {
            result[0] = 0;
            return false;
        }

        bytesInBuffer--;
        result[0] = (nextInputByte[position] & 0xFF);
        position++;
        return true;
    }

    /**
     * Copies only what is already buffered and never refills, so the return value can be less than
     * amount and callers must loop with makeByteAvailable.
     */
    public int getBytes(byte[] dest, int amount) {
        int avail = amount;
        if (avail > bytesInBuffer) {
            avail = bytesInBuffer;
        }
        System.arraycopy(nextInputByte, position, dest, 0, avail);
        position += avail;
        bytesInBuffer -= avail;
        return avail;
    }

    public byte consumeMarker() {
        // a marker that was already read ahead
        if (metMarker != 0) {
            byte marker = (byte) metMarker;
            metMarker = 0;
            return marker;
        }

        // no more data: report EOI
        if (!makeByteAvailable()) {
            // -39 is 0xD9 as a signed byte.
            return -39;
        }

        // Scans for 0xFF and skips fill 0xFF bytes; if 0xFF is followed by 0x00, that is a stuffed
        // data byte rather than a marker, so the scan starts over. Running out of data returns 1,
        // the same as an unknown marker.
        int c = 0;
        do {
            int[] cHolder = new int[] { c };
            boolean endOfData = !getByte(cHolder);
            c = cHolder[0];
            if (endOfData) {
                return 1;
            }

            // skip any non-FF bytes
            while (c != 0xFF) {
                cHolder[0] = c;
                endOfData = !getByte(cHolder);
                c = cHolder[0];
                if (endOfData) {
                    return 1;
                }
            }

            do {
                cHolder[0] = c;
                endOfData = !getByte(cHolder);
                c = cHolder[0];
                if (endOfData) {
                    return 1;
                }
            } while (c == 0xFF);
        } while (c == 0);

        // unknown markers are reported as 1
        if (com.aspose.ms.System.Enum.isDefined(Operators.typeOf(JpegMarkers.class), Operators.boxing((byte) c))) {
            return (byte) c;
        }

        return 1;
    }

    /**
     * Rewinds the stream and empties the buffer so the next read refills from the start; metMarker
     * and the restart count are left as they are.
     */
    public void attachFile() {
        dataStream.seekBegin();
        bytesInBuffer = 0;
        position = 0;
        initInternalBuffer(null, 0);
    }

    /**
     * A marker already read ahead is used first, and only otherwise is one searched for. The
     * expected index advances even when resync keeps a different marker for the caller.
     */
    public boolean readRestartMarker() {
        if ((metMarker == 0) && (!nextMarker())) {
            return false;
        }

        // 208 is RST0
        if (metMarker == 208 + nextRestartNum) {
            metMarker = 0;
        } else {
            if (!resyncToRestart(nextRestartNum)) {
                return false;
            }
        }

        // With nextRestartNum at 7, the next expected code is 208 again.
        nextRestartNum = (nextRestartNum + 1) & 7;
        return true;
    }

    /**
     * A 0xFF followed by 0x00 counts as two discarded data bytes and the scan goes on, and fill
     * 0xFF bytes are skipped. At end of data it returns false without setting metMarker.
     */
    private boolean nextMarker() {
        int c = 0;
        while (true) {
            int[] cHolder = new int[] { c };
            boolean endOfData = !getByte(cHolder);
            c = cHolder[0];
            if (endOfData) {
                return false;
            }

            while (c != 0xFF) {
                discardedBytes++;
                cHolder[0] = c;
                endOfData = !getByte(cHolder);
                c = cHolder[0];
                if (endOfData) {
                    return false;
                }
            }

            do {
                cHolder[0] = c;
                endOfData = !getByte(cHolder);
                c = cHolder[0];
                if (endOfData) {
                    return false;
                }
            } while (c == 0xFF);

            if (c != 0) {
                break;
            }

            discardedBytes += 2;
        }

        if (discardedBytes != 0) {
            discardedBytes = 0;
        }

        metMarker = c;
        return true;
    }

    /**
     * Loops until it can return. With desired 3, codes 212 and 213 are kept for the caller, 209
     * and 210 are skipped by reading on to the next marker, and other restart codes such as 208 or
     * 211 are dropped. Offsets wrap with & 7, so for desired 0 the recent codes are 215 and 214.
     */
    private boolean resyncToRestart(int desired) {
        int marker = metMarker;
        for (int action = 1; ; ) {
            // 192 is SOF0, 208..215 are RST0..RST7
            if (marker < 192) {
                // invalid marker
                action = 2;
            } else if ((marker >= 208) && (marker <= 215)) {
                if ((marker == 208 + ((desired + 1) & 7)) || (marker == (208 + ((desired + 2) & 7)))) {
                    // Future restart marker
                    action = 3;
                } else if ((marker == (208 + ((desired - 1) & 7))) || (marker == (208 + ((desired - 2) & 7)))) {
                    // Recent restart marker
                    action = 2;
                } else {
                    // This case includes the desired code itself when resync reaches it after
                    // skipping ahead.
                    action = 1;
                }
            } else {
                // Something else
                action = 3;
            }

            switch (action) {
                case 1:
                    // Discard the marker and resume
                    metMarker = 0;
                    return true;
                case 2:
                    // Skip ahead to next marker
                    if (!nextMarker()) {
                        return false;
                    }

                    marker = metMarker;
                    break;
                case 3:
                    // Keep the marker for the caller
                    return true;
            }
        }
    }
}
