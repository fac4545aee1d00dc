/*
 * Hands out scratch streams kept either in memory or in temporary files, and keeps a static
 * registry of every live one so new requests can be checked against per-storage totals. allocate
 * picks the storage from the cache type: for Auto it tries memory first and falls back to a disk
 * file when the memory limit would be exceeded or the memory allocation throws. Each CacheStream
 * wraps its real stream and reports growth to tryReallocate before writing. Growth is checked only
 * when exact reallocation is on; then an in-memory stream that would pass the memory limit is
 * moved to disk. On dispose a stream leaves the registry and deletes its file. All settings are
 * static and shared by every caller.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IO.Directory;
import com.aspose.ms.System.IO.DirectoryNotFoundException;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;

/**
 * Cache features definition.
 */
public class Cache {
    /**
     * Entries are added in allocate and removed in deallocate when a stream is disposed. The
     * totals sum each stream's tracked length, not its inner stream's current length.
     */
    private final static List<CacheStream> allocatedStreams = new List<CacheStream>();
    private static int maxMemoryForCache = 0;
    private static int maxDiskMemoryForCache = 0;
    /**
     * Compared against the CacheType constants. The initial 0 is Auto.
     */
    private static int cacheType = 0;
    private static String cacheFolder = Path.getTempPath();
    /**
     * While false, tryReallocate returns at once, so only the initial allocate is checked against
     * the limits and later growth is not.
     */
    private static boolean exactReallocateOnly = false;

    /**
     * Records where a stream's data currently lives. This is separate from the CacheType policy,
     * which decides where new streams go.
     */
    private static final class AllocationType extends com.aspose.ms.System.Enum {
        public static final int InMemory = 0;
        public static final int OnDisk = 1;

        static {
            com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(AllocationType.class, Integer.class) {
                {
                    addConstant("InMemory", 0L);
                    addConstant("OnDisk", 1L);
                }
            });
        }
    }

    /**
     * Gets a value indicating whether usage of only exact reallocate is required.
     */
    public static boolean getExactReallocateOnly() {
        return exactReallocateOnly;
    }

    public static void setExactReallocateOnly(boolean value) {
        // Read on every write or resize of an existing stream, so changing it also affects streams
        // that are already allocated.
        exactReallocateOnly = value;
    }

    /**
     * Gets or sets the cache folder.
     *
     * @throws ArgumentNullException       if value is null.
     * @throws DirectoryNotFoundException if the specified directory does not exist.
     */
    public static String getCacheFolder() {
        return cacheFolder;
    }

    /**
     * Only later disk allocations use the new folder. Existing temporary files stay where they
     * were created.
     */
    public static void setCacheFolder(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (!Directory.exists(value)) {
            throw new DirectoryNotFoundException(StringExtensions.format("The specified directory '{0}' does not exist.", value));
        }

        cacheFolder = value;
    }

    /**
     * Gets the allocated memory bytes count.
     */
    public static synchronized long getAllocatedMemoryBytesCount() {
        long allocated = 0;
        // Holds the class lock that allocate and deallocate also take, so neither changes the list
        // mid-sum.
        for (CacheStream stream : allocatedStreams) {
            if (stream.getAllocationType() == AllocationType.InMemory) {
                allocated += stream.getAllocatedLength();
            }
        }
        return allocated;
    }

    /**
     * Gets the allocated disk bytes count.
     */
    public static synchronized long getAllocatedDiskBytesCount() {
        long allocated = 0;
        for (CacheStream stream : allocatedStreams) {
            if (stream.getAllocationType() == AllocationType.OnDisk) {
                allocated += stream.getAllocatedLength();
            }
        }
        return allocated;
    }

    /**
     * Gets or sets the maximum memory size in bytes for cache. Value 0 is treated as no limit.
     */
    public static int getMaxMemoryForCache() {
        return maxMemoryForCache;
    }

    public static void setMaxMemoryForCache(int value) {
        maxMemoryForCache = value;
    }

    /**
     * Gets or sets the maximum disk space in bytes for cache. Value 0 is treated as no limit.
     */
    public static int getMaxDiskSpaceForCache() {
        return maxDiskMemoryForCache;
    }

    public static void setMaxDiskSpaceForCache(int value) {
        maxDiskMemoryForCache = value;
    }

    /**
     * Gets or sets the cache type.
     */
    public static int getCacheType() {
        return cacheType;
    }

    public static void setCacheType(int value) {
        cacheType = value;
    }

    public static void setDefaults() {
        // Resets the settings only. Streams already in allocatedStreams stay registered and keep
        // counting toward the totals.
        maxMemoryForCache = 0;
        maxDiskMemoryForCache = 0;
        cacheType = 0;
        cacheFolder = Path.getTempPath();
        exactReallocateOnly = false;
    }

    /**
     * Allocates stream with requested length.
     *
     * @throws OutOfMemoryException if requested stream allocation exceeds upper limit.
     */
    public static synchronized StreamContainer allocate(long length) {
        CacheStream cacheStream = null;
        // Example: Auto, memory limit 1000, 800 in use, request 300. Since 1100 > 1000, memory is
        // skipped, cacheStream stays null and the disk branch runs. Under CacheInMemoryOnly the
        // same request throws instead.
        if ((cacheType == CacheType.CacheInMemoryOnly) || (cacheType == CacheType.Auto)) {
            if ((maxMemoryForCache != 0) && (getAllocatedMemoryBytesCount() + length > maxMemoryForCache)) {
                if (cacheType == CacheType.CacheInMemoryOnly) {
                    throw new OutOfMemoryException(StringExtensions.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", length));
                }
            } else {
                // allocates on in memory stream otherwise
                try {
                    cacheStream = new CacheStream(new MemoryStream(), AllocationType.InMemory);
                    // The MemoryStream starts empty, so the constructor recorded 0. setLength
                    // grows it and records the full length, and the stream is registered only
                    // after that succeeds.
                    cacheStream.setLength(length);
                    allocatedStreams.addItem(cacheStream);
                } catch (RuntimeException ex) {
                    // try to deallocate
                    if (cacheStream != null) {
                        cacheStream.dispose();
                        cacheStream = null;
                    }
                    // If CacheInMemoryOnly, just re-throw the exception
                    if (cacheType == CacheType.CacheInMemoryOnly) {
                        // Under Auto the failure is swallowed and the null cacheStream sends the
                        // request to disk.
                        throw ex;
                    }
                    // otherwise let cacheStream to stay null
                }
            }
        }

        // allocates on disk only
        if ((cacheStream == null) && ((cacheType == CacheType.CacheOnDiskOnly) || (cacheType == CacheType.Auto))) {
            // Runs for disk-only caching, or for Auto when memory was skipped or failed. Disk
            // limit errors from here propagate.
            Stream stream = allocateOnDiskOnly(length);
            // allocate wrapper for disk stream
            try {
                cacheStream = new CacheStream(stream, AllocationType.OnDisk);
                allocatedStreams.addItem(cacheStream);
            } catch (RuntimeException ex2) {
                // try to deallocate
                if (cacheStream != null) {
                    cacheStream.dispose();
                }
                stream.dispose();
                throw ex2;
            }
        }

        // The container is created with true as its second argument for every stream returned
        // here.
        return new StreamContainer(cacheStream, true);
    }

    private static Stream allocateOnDiskOnly(long length) {
        Stream stream = null;
        // The limit is checked before any file is created, so a refused request leaves nothing on
        // disk.
        if ((maxDiskMemoryForCache != 0) && (getAllocatedDiskBytesCount() + length > maxDiskMemoryForCache)) {
            throw new OutOfMemoryException(StringExtensions.format("Cannot allocate {0} bytes on disk as upper limit has reached.", length));
        }

        String path = null;
        try {
            // Keeps drawing fresh GUID names until one is not already present in the cache folder.
            do {
                path = Path.combine(cacheFolder, StringExtensions.concat((Guid.newGuid()).toString(), ".tmp"));
            } while (File.exists(path));

            stream = File.create(path);
            // The file is pre-sized to the requested length, so the CacheStream constructor
            // records the whole request as allocated.
            stream.setLength(length);
        } catch (RuntimeException ex) {
            // try to deallocate
            if (stream != null) {
                stream.dispose();
            }
            throw ex;
        }

        return stream;
    }

    private static synchronized void deallocate(CacheStream cacheStream) {
        // Called only from CacheStream.dispose, which runs it in a finally block so removal
        // happens even when closing fails.
        allocatedStreams.removeItem(cacheStream);
    }

    private static void tryReallocate(CacheStream cacheStream, long newLength) {
        // Growth is measured against the tracked length. For example, tracked 100 and requested
        // 400 gives diffLength=300.
        long diffLength = newLength - cacheStream.getAllocatedLength();
        // Shrinking, equal sizes, and any call while exact reallocation is off return without
        // checks.
        if (!exactReallocateOnly || (diffLength <= 0)) {
            return;
        }

        // Continuing the example: with a memory limit of 1000 and 800 in use, 800+300 > 1000, so
        // the data moves to disk. If the growth fits, nothing happens and the stream keeps growing
        // in memory.
        if (cacheStream.getAllocationType() == AllocationType.InMemory) {
            // check if reallocation with new length is possible for in-memory 
            if ((getMaxMemoryForCache() != 0) && (getAllocatedMemoryBytesCount() + diffLength > getMaxMemoryForCache())) {
                // save original stream to disk-only stream
                Stream stream = allocateOnDiskOnly(cacheStream.getLength());
                try {
                    // The whole content is copied from the start into the new file and swapped in,
                    // which disposes the memory stream. The caller's position is then restored so
                    // the pending write lands where expected.
                    long pos = cacheStream.getPosition();
                    // seek from the beginning of the stream
                    cacheStream.seek(0, 0);
                    save(cacheStream, stream);
                    stream.setPosition(0);
                    cacheStream.replaceStream(stream, AllocationType.OnDisk);
                    stream.setPosition(pos);
                } catch (RuntimeException ex) {
                    // Disposes the new disk stream and rethrows.
                    stream.dispose();
                    throw ex;
                }
            }
        } else {
            // Disk streams have nowhere to fall back to, so growth past the disk limit throws.
            if ((maxDiskMemoryForCache != 0)
                    && (getAllocatedDiskBytesCount() + diffLength > maxDiskMemoryForCache)) {
                throw new OutOfMemoryException(StringExtensions.format("Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.", diffLength));
            }
        }
    }

    private static void save(Stream sourceStream, Stream destinationStream) {
        // Copies from the source's current position in 4096-byte chunks, up to the source's full
        // length.
        save(sourceStream, destinationStream, 4096, sourceStream.getLength());
    }

    private static void save(Stream sourceStream, Stream destinationStream, int bufferSize, long length) {
        // The buffer is never larger than length, so length 0 gives an empty buffer and the loop
        // does not run. For 10000 bytes the reads are 4096, 4096 and 1808.
        byte[] bytes = new byte[(int) Math.min(bufferSize, length)];
        int readCount;

        while ((length > 0)
                && ((readCount = sourceStream.read(bytes, 0, (int) msMath.min(bytes.length, length))) > 0)) {
            // The loop also stops early if the source returns 0 before length bytes have been
            // copied.
            destinationStream.write(bytes, 0, readCount);
            length -= readCount;
        }
    }

    private static final class CacheStream extends Stream {
        /**
         * Mutable because replaceStream can move a stream from memory to disk.
         */
        private int allocationType;
        /**
         * The length counted against the cache limits. It is updated after each write or resize
         * rather than read from the inner stream.
         */
        private long streamLength;
        private Stream stream;

        public CacheStream(Stream stream, int allocationType) {
            this.stream = stream;
            this.allocationType = allocationType;

            // For a new in-memory stream this is 0 until allocate calls setLength.
            this.streamLength = this.stream.getLength();
        }

        public int getAllocationType() {
            return allocationType;
        }

        public long getAllocatedLength() {
            return streamLength;
        }

        @Override
        public long getLength() {
            return this.stream.getLength();
        }

        @Override
        public boolean canRead() {
            return this.stream.canRead();
        }

        @Override
        public boolean canSeek() {
            return this.stream.canSeek();
        }

        @Override
        public boolean canWrite() {
            return this.stream.canWrite();
        }

        @Override
        public long getPosition() {
            return this.stream.getPosition();
        }

        @Override
        public void setPosition(long value) {
            this.stream.setPosition(value);
        }

        public void replaceStream(Stream newStream, int newAllocationType) {
            // The old stream is disposed, and its file deleted if it was a file, before the swap.
            // The data must already have been copied out.
            disposeStream();
            stream = newStream;
            allocationType = newAllocationType;
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            // Bytes are counted only when the arguments are in range, so a bad call does not raise
            // newLength. The inner write still receives the original arguments.
            int length = 0;
            if ((buffer != null) && (offset >= 0) && (count >= 0) && (offset + count <= buffer.length)) {
                length = count;
            }

            // The stream only grows when writing past the end. For example, position 90, count 20
            // and length 100 give 110, while position 10 gives 100.
            long newLength = msMath.max(getPosition() + length, this.getLength());
            // The check runs before the write, so a limit error is thrown before any byte is
            // written, or the data is moved to disk first.
            tryReallocate(this, newLength);
            stream.write(buffer, offset, count);
            streamLength = newLength;
        }

        @Override
        public void writeByte(byte value) {
            // The same growth rule as write, for a single byte.
            long newLength = msMath.max(getPosition() + 1, this.getLength());
            tryReallocate(this, newLength);
            stream.writeByte(value);
            this.streamLength = newLength;
        }

        @Override
        public void flush() {
            stream.flush();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            return this.stream.read(buffer, offset, count);
        }

        @Override
        public long seek(long offset, int origin) {
            return this.stream.seek(offset, origin);
        }

        @Override
        public void setLength(long value) {
            // Setting the same length does nothing. Shrinking skips the limit check but still
            // lowers the tracked length, which lowers the cache totals.
            if (value != stream.getLength()) {
                tryReallocate(this, value);
                this.stream.setLength(value);
                streamLength = value;
            }
        }

        @Override
        protected void dispose(boolean disposing) {
            if (disposing) {
                try {
                    // The finally block ensures the stream leaves the registry even if disposing
                    // the inner stream or deleting its file throws.
                    disposeStream();
                } finally {
                    deallocate(this);
                }
            }
            super.dispose(disposing);
        }

        private void disposeStream() {
            this.stream.dispose();
            // A disk stream is the cache's own temporary file, so the file goes with it.
            if (this.stream instanceof FileStream) {
                File.delete(((FileStream) this.stream).getName());
            }
        }
    }
}
