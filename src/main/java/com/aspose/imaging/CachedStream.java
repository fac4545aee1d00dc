/*
 * Wraps a DwgStream, forwarding reads, seeks, length and flush calls unchanged while reporting
 * writes and real position changes to Cache. Each write path and setPosition calls
 * Cache.notifyStreamChange with a position before touching the base stream, then stores that
 * position in cachedPosition. Disposal releases the base stream and, even if that throws, removes
 * this wrapper from Cache.
 */
package com.aspose.imaging;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.msMath;

/**
 * Represents a cached stream.
 */
final class CachedStream extends com.aspose.imaging.internal.io.DwgStream {

    /**
     * Cache size.
     */
    private int cacheSize;
    /**
     * The last value reported to the cache for this stream.
     */
    private long cachedPosition;
    /**
     * The base stream.
     */
    private com.aspose.imaging.internal.io.DwgStream baseStream;

    /**
     * The base stream is read right away, so innerStream must not be null; cachedPosition starts
     * at its current position.
     */
    public CachedStream(com.aspose.imaging.internal.io.DwgStream innerStream, int cacheSize) {
        this.baseStream = innerStream;
        this.cacheSize = cacheSize;

        this.cachedPosition = this.baseStream.getPosition();
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public long getCachedPosition() {
        return cachedPosition;
    }

    @Override
    public long getPosition() {
        return this.baseStream.getPosition();
    }

    @Override
    public boolean canRead() {
        return this.baseStream.canRead();
    }

    @Override
    public boolean canWrite() {
        return this.baseStream.canWrite();
    }

    @Override
    public boolean canSeek() {
        return this.baseStream.canSeek();
    }

    @Override
    public long getLength() {
        return this.baseStream.getLength();
    }

    @Override
    public void setLength(long value) {
        this.baseStream.setLength(value);
    }

    /**
     * The old base stream is disposed, but cachedPosition is kept and Cache is not notified here.
     */
    public void replaceStream(com.aspose.imaging.internal.io.DwgStream newBaseStream, int cacheSize) {
        this.disposeBaseStream();

        this.baseStream = newBaseStream;
        this.cacheSize = cacheSize;
    }

    @Override
    public void write(byte[] value, int offset, int count) {
        // Length stays 0 when the arguments would not fit the array, so the reported position then
        // ignores count.
        int length = 0;
        if (value != null && offset >= 0 && count >= 0 && (offset + count) <= Array.wrap(value).length()) {
            length = count;
        }
        // The smaller of end-after-write and current position; with length 100, position 40 and
        // count 10, min(110, 40) gives 40.
        long position = msMath.min(this.getLength() + length, this.getPosition());

        Cache.notifyStreamChange(this, position);
        this.baseStream.write(value, offset, count);
        this.cachedPosition = position;
    }

    @Override
    public void writeByte(byte value) {
        long position = msMath.min(this.getLength() + 1, this.getPosition());

        Cache.notifyStreamChange(this, position);
        this.baseStream.writeByte(value);
        this.cachedPosition = position;
    }

    @Override
    public void flush() {
        this.baseStream.flush();
    }

    @Override
    public int read(byte[] value, int offset, int count) {
        return this.baseStream.read(value, offset, count);
    }

    /**
     * Forwarded directly, so Cache is not notified and cachedPosition does not change.
     */
    @Override
    public long seek(long offset, int originOffset) {
        return this.baseStream.seek(offset, originOffset);
    }

    @Override
    public void setPosition(long value) {
        // Setting the current position again does nothing, so no notification is sent.
        if (value != this.baseStream.getPosition()) {
            Cache.notifyStreamChange(this, value);
            this.baseStream.setPosition(value);
            this.cachedPosition = value;
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        if (disposing) {
            // The finally block keeps Cache.removeStream running even when disposing the base
            // stream throws.
            try {
                this.disposeBaseStream();            
            } finally {
                Cache.removeStream(this);
            }
        }
        super.dispose(disposing);        
    }

    private void disposeBaseStream() {        
        this.baseStream.dispose();        
    }
}
