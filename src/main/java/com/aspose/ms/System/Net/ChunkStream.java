package com.aspose.ms.System.Net;

import java.io.ByteArrayOutputStream;

/**
 * Decodes a chunked HTTP body: raw bytes go in through write, body bytes come out through read.
 * A chunk is a hex size line (extensions after ';' are ignored), the data and CRLF; a size of 0
 * ends the body, followed by trailer header lines (added to the headers) and an empty line.
 * Malformed input throws WebException with ServerProtocolViolation.
 */
class ChunkStream {

    private static final int SIZE = 0;      // reading the size line
    private static final int BODY = 1;      // reading chunk data
    private static final int BODY_END = 2;  // reading the CRLF after the data
    private static final int TRAILER = 3;   // reading trailer lines
    private static final int DONE = 4;

    private final WebHeaderCollection headers;
    private int state;
    private int chunkSize;
    private int chunkRead;
    private final StringBuilder line = new StringBuilder();
    private final ByteArrayOutputStream decoded = new ByteArrayOutputStream();
    private byte[] pending = new byte[0];
    private int pendingOffset;

    ChunkStream(byte[] buffer, int offset, int size, WebHeaderCollection headers) {
        this.headers = headers;
        write(buffer, offset, size);
    }

    /// Starts over for the body of a new response.
    void resetBuffer() {
        state = SIZE;
        chunkSize = 0;
        chunkRead = 0;
        line.setLength(0);
        lineDone = false;
        decoded.reset();
        pending = new byte[0];
        pendingOffset = 0;
    }

    /// Decodes raw bytes buffer[offset, size): size is the end index.
    void write(byte[] buffer, int offset, int size) {
        int pos = offset;
        while (pos < size && state != DONE) {
            switch (state) {
                case SIZE:
                    pos = readLine(buffer, pos, size);
                    if (state == SIZE && lineDone) {
                        startChunk();
                    }
                    break;
                case BODY: {
                    int n = Math.min(chunkSize - chunkRead, size - pos);
                    decoded.write(buffer, pos, n);
                    pos += n;
                    chunkRead += n;
                    if (chunkRead == chunkSize) {
                        state = BODY_END;
                    }
                    break;
                }
                case BODY_END:
                    pos = readLine(buffer, pos, size);
                    if (lineDone) {
                        if (line.length() != 0) {
                            throw protocolError("Expecting \\r\\n after chunk data");
                        }
                        state = SIZE;
                    }
                    break;
                case TRAILER:
                    pos = readLine(buffer, pos, size);
                    if (lineDone) {
                        if (line.length() == 0) {
                            state = DONE;
                        } else {
                            headers.setInternal(line.toString());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private boolean lineDone;

    /// Collects bytes up to LF into line (CR dropped); lineDone tells whether the LF was reached.
    private int readLine(byte[] buffer, int pos, int end) {
        if (lineDone) {
            line.setLength(0);
            lineDone = false;
        }
        while (pos < end) {
            char c = (char) (buffer[pos++] & 0xFF);
            if (c == '\n') {
                lineDone = true;
                return pos;
            }
            if (c != '\r') {
                line.append(c);
            }
            if (line.length() > 4096) {
                throw protocolError("Chunk line too long");
            }
        }
        return pos;
    }

    private void startChunk() {
        String s = line.toString();
        int semi = s.indexOf(';');
        if (semi >= 0) {
            s = s.substring(0, semi);
        }
        s = s.trim();
        if (s.isEmpty()) {
            throw protocolError("Missing chunk size");
        }
        int size;
        try {
            size = Integer.parseInt(s, 16);
        } catch (NumberFormatException e) {
            throw protocolError("Invalid chunk size: " + s);
        }
        if (size < 0) {
            throw protocolError("Invalid chunk size: " + s);
        }
        chunkSize = size;
        chunkRead = 0;
        state = size == 0 ? TRAILER : BODY;
        line.setLength(0);
        lineDone = false;
    }

    /// Moves up to size decoded bytes into buffer at offset; returns the count.
    int read(byte[] buffer, int offset, int size) {
        if (pendingOffset >= pending.length) {
            pending = decoded.toByteArray();
            pendingOffset = 0;
            decoded.reset();
        }
        int n = Math.min(size, pending.length - pendingOffset);
        System.arraycopy(pending, pendingOffset, buffer, offset, n);
        pendingOffset += n;
        return n;
    }

    /**
     * Decodes read[0] raw bytes that are at buffer[offset], then reads back up to size decoded
     * bytes into the same place; read[0] becomes that count.
     */
    void writeAndReadBack(byte[] buffer, int offset, int size, int[] read) {
        if (read[0] > 0) {
            write(buffer, offset, offset + read[0]);
        }
        read[0] = read(buffer, offset, size);
    }

    boolean getDataAvailable() {
        return pendingOffset < pending.length || decoded.size() > 0;
    }

    /// True until the last chunk and its trailer are decoded.
    boolean getWantMore() {
        return state != DONE;
    }

    /// Data bytes of the current chunk that have not arrived yet.
    int getChunkLeft() {
        return state == BODY ? chunkSize - chunkRead : 0;
    }

    private static WebException protocolError(String message) {
        return new WebException(message, null, WebExceptionStatus.ServerProtocolViolation, null);
    }
}
