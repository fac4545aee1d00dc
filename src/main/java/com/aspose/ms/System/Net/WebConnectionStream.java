package com.aspose.ms.System.Net;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;

import java.util.Arrays;

/**
 * The request side (writes through the connection) or the response body side (reads through the
 * connection) of one request. A response body ends after Content-Length bytes, at the last chunk,
 * or when the server closes; then the connection is told the request is complete, so it can be
 * kept alive for the next one.
 */
class WebConnectionStream extends Stream {

    private final WebConnection cnc;
    private final HttpWebRequest request;
    private final boolean isRead;
    private final boolean chunked;
    private final long contentLength;
    private long totalRead;
    private boolean complete;
    private byte[] readBuffer;
    private int readBufferOffset;
    private int readBufferSize;

    /// The response body stream.
    WebConnectionStream(WebConnection cnc, WebConnectionData data) {
        this.cnc = cnc;
        this.request = data.getRequest();
        this.isRead = true;
        String te = data.headers.get_Item("Transfer-Encoding");
        this.chunked = te != null && te.toLowerCase(java.util.Locale.ROOT).contains("chunked");
        long len = Long.MAX_VALUE;
        String cl = data.headers.get_Item("Content-Length");
        if (!chunked && cl != null) {
            try {
                len = Long.parseLong(cl.trim());
            } catch (NumberFormatException e) {
                len = Long.MAX_VALUE;
            }
        }
        this.contentLength = len < 0 ? Long.MAX_VALUE : len;
    }

    /// The request stream.
    WebConnectionStream(WebConnection cnc, HttpWebRequest request) {
        this.cnc = cnc;
        this.request = request;
        this.isRead = false;
        this.chunked = false;
        this.contentLength = -1;
    }

    void setReadBuffer(byte[] value) {
        readBuffer = value;
    }

    void setReadBufferOffset(int value) {
        readBufferOffset = value;
    }

    void setReadBufferSize(int value) {
        readBufferSize = value;
    }

    /**
     * When the whole body already came with the head, it is copied out of the connection's buffer
     * and the request is completed at once.
     */
    void checkResponseInBuffer() {
        if (contentLength == Long.MAX_VALUE) {
            return;
        }
        if (readBufferSize - readBufferOffset >= contentLength) {
            readBuffer = Arrays.copyOfRange(readBuffer, readBufferOffset, readBufferOffset + (int) contentLength);
            readBufferOffset = 0;
            readBufferSize = readBuffer.length;
            forceCompletion();
        }
    }

    /// Ends the body: the connection goes on to the next request.
    void forceCompletion() {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
        }
        cnc.completeRequest();
    }

    /// Sends the request head and body, then starts reading the response.
    void writeRequest(byte[] head, byte[] body) {
        String[] err = {null};
        if (!cnc.write(request, head, 0, head.length, err)) {
            return;
        }
        if (body != null && body.length > 0 && !cnc.write(request, body, 0, body.length, err)) {
            return;
        }
        WebConnection.initRead(cnc);
    }

    @Override
    public int read(byte[] buffer, int offset, int size) {
        if (!isRead) {
            throw new NotSupportedException("This stream does not support reading.");
        }
        if (readBuffer != null && readBufferOffset < readBufferSize) {
            int n = (int) Math.min(Math.min(size, readBufferSize - readBufferOffset), contentLength - totalRead);
            System.arraycopy(readBuffer, readBufferOffset, buffer, offset, n);
            readBufferOffset += n;
            totalRead += n;
            if (totalRead >= contentLength) {
                forceCompletion();
            }
            return n;
        }
        if (complete || totalRead >= contentLength) {
            forceCompletion();
            return 0;
        }
        int toRead = (int) Math.min(size, contentLength - totalRead);
        int n = cnc.read(request, buffer, offset, toRead);
        if (n <= 0) {
            if (request.isFinishedReading()) {
                // a failed read has already closed the connection and moved on
                complete = true;
                return 0;
            }
            forceCompletion();
            return 0;
        }
        totalRead += n;
        if (totalRead >= contentLength) {
            forceCompletion();
        } else if (chunked) {
            ChunkStream cs = cnc.getChunkStream();
            if (cs != null && !cs.getWantMore() && !cs.getDataAvailable()) {
                forceCompletion();
            }
        }
        return n;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (isRead) {
            throw new NotSupportedException("This stream does not support writing.");
        }
        String[] err = {null};
        if (!cnc.write(request, buffer, offset, count, err)) {
            throw new WebException(err[0] == null ? "Write failed" : err[0], null, WebExceptionStatus.SendFailure, null);
        }
    }

    /// Closing the body reads what is left of it, so the connection stays usable.
    @Override
    protected void disposeResources(boolean disposing) {
        if (!isRead || complete) {
            return;
        }
        byte[] skip = new byte[4096];
        while (read(skip, 0, skip.length) > 0) {
            // drain
        }
    }

    @Override
    public boolean canRead() {
        return isRead;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return !isRead;
    }

    @Override
    public long getLength() {
        if (!isRead || contentLength == Long.MAX_VALUE) {
            throw new NotSupportedException("This stream does not support seek operations.");
        }
        return contentLength;
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException("This stream does not support seek operations.");
    }

    @Override
    public void flush() {
    }
}
