/*
 * Cache hands out streams that live either in a MemoryStream or in a temporary file in the cache
 * folder. The choice depends on the cache type and on optional byte limits for memory and disk,
 * where a limit of zero disables that check. Each stream it hands out is wrapped in a CacheStream
 * and kept in a shared static list; the byte counters sum that list by allocation type, and
 * disposing a wrapper removes it. Writes and length changes pass through tryReallocate before
 * reaching the inner stream, so with exactReallocateOnly set, a memory stream that would pass the
 * memory limit is copied into a new temporary file and keeps working from there.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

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
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.tests.helpers.CacheReallocationHelper;
import com.aspose.ms.lang.Operators;

public class Cache {
	//Internal class to estimate buffer usage
	private static final class CacheStream extends Stream {
		//length of stream
		private long streamLength;
		//current allocation type
		private int allocationType;
		//current stream
		private Stream stream;

		//Real class constructor
		public CacheStream(Stream stream, int allocationType) {
			//save stream
			this.stream = stream;
			// streamLength is the size last reserved for this wrapper, and the Cache counters sum
			// it. It is kept apart from the live length of the inner stream and is only updated
			// after a write or resize succeeds.
			this.allocationType = allocationType;
			this.streamLength = this.stream.getLength();
		}

		public final int getAllocationType() {
			return this.allocationType;
		}

		public final long getAllocatedLength() {
			return this.streamLength;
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


		/**
		 * Swaps the backing store in place, so the wrapper stays in the allocated list and its
		 * recorded length is unchanged; only the allocation type it is counted under moves. The
		 * old stream is disposed first, which also deletes its file if it was on disk.
		 */
		public final void replaceStream(Stream newStream, int newAllocationType) {
			this.disposeStream();
			this.stream = newStream;
			this.allocationType = newAllocationType;
		}

		@Override
		public void write(byte[] buffer, int offset, int count) {
			// Invalid buffer arguments reserve nothing, so no growth is requested for them and the
			// inner stream's own argument checks decide the outcome.
			int reservedLength = 0;
			if (buffer != null && offset >= 0 && count >= 0 && offset + count <= buffer.length) {
				reservedLength = count;
			}

			// The stream only grows when the write runs past its end. With position 90, length 100
			// and count 20 the new length is 110; with position 10 it stays 100.
			long newLength = msMath.max(this.getPosition() + reservedLength, this.getLength());
			Cache.tryReallocate(this, newLength);

			this.stream.write(buffer, offset, count);
			// This is set only after the inner write returns, so a failed write leaves the
			// recorded size as it was.
			this.streamLength = newLength;
		}

		@Override
		public void writeByte(byte value) {
			long newLength = msMath.max(this.getPosition() + 1, this.getLength());
			Cache.tryReallocate(this, newLength);

			this.stream.writeByte(value);
			this.streamLength = newLength;
		}

		@Override
		public void flush() {
			this.stream.flush();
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
			// An unchanged length skips both the limit check and the inner call.
			if (value != this.stream.getLength()) {
				Cache.tryReallocate(this, value);
				this.stream.setLength(value);
				this.streamLength = value;
			}
		}

		@Override
		protected void dispose(boolean disposing) {
			// deallocate runs in finally, so the wrapper leaves the shared list even if closing
			// the inner stream or deleting its file throws.
			if (disposing) {
				try {
					disposeStream();
				} finally {
					Cache.deallocate(this);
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
	/**
	 * The list is read and changed inside synchronized static methods that lock on the Cache
	 * class.
	 */
	private static final List<CacheStream> allocatedStreams;

	static {
		allocatedStreams = new List<CacheStream>();
	}

	public static boolean getExactReallocateOnly() {
		return exactReallocateOnly;
	}

	public static void setExactReallocateOnly(boolean value) {
		exactReallocateOnly = value;
	}

	//Max memory for cache usage
	private static int maxMemoryForCache = 0;
	//Max memory for disk cache

	private static int maxDiskMemoryForCache = 0;


	//Cache type

	private static int cacheType = CacheType.Auto;

	//Cache folder

	private static String cacheFolder = Path.getTempPath();

	public static String getCacheFolder() {
		return cacheFolder;
	}

	/**
	 * The folder is checked only here and only affects temporary files created later; existing
	 * disk streams keep their paths.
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
	 * Sums recorded lengths, not live inner lengths, over the wrappers currently counted as in
	 * memory.
	 */
	public static synchronized long getAllocatedMemoryBytesCount() {
		long allocated = 0;

		for (CacheStream stream : allocatedStreams) {

			if (stream.getAllocationType() == AllocationType.InMemory) {
				allocated += stream.getAllocatedLength();
			}
		}

		return allocated;
	}

	public static synchronized long getAllocatedDiskBytesCount() {
		long allocated = 0;

		for (CacheStream stream : allocatedStreams) {
			if (stream.getAllocationType() == AllocationType.OnDisk) {
				allocated += stream.getAllocatedLength();
			}
		}

		return allocated;
	}

	public static int getMaxMemoryForCache() {
		return maxMemoryForCache;
	}

	public static void setMaxMemoryForCache(int value) {
		maxMemoryForCache = value;
	}

	public static int getMaxDiskSpaceForCache() {
		return maxDiskMemoryForCache;
	}

	public static void setMaxDiskSpaceForCache(int value) {
		maxDiskMemoryForCache = value;
	}

	public static int getCacheType() {
		return cacheType;
	}

	public static void setCacheType(int value) {
		cacheType = value;
	}


	/**


	Sets default buffer parameters

	*/


	public static void setDefaults() {
		// Resets the settings only; streams already allocated and their counted sizes are left as
		// they are.
		maxMemoryForCache = 0;
		maxDiskMemoryForCache = 0;
		cacheType = CacheType.Auto;

		cacheFolder = Path.getTempPath();

		exactReallocateOnly = false;
	}

	/**
	 * While this is false, tryReallocate does nothing, so the memory and disk limits are checked
	 * only when a stream is first allocated.
	 */
	private static boolean exactReallocateOnly;

	/**


	Allocates cache buffer

	@param length buffer length


	@return Returns stream.


	*/


	public static StreamContainer allocate(long length) {
		return allocate(length, Cache.cacheType);
	}

	/**
	 * Disk-only mode skips the memory check. In the other two modes the memory manager is asked
	 * whether length plus memoryReserve fits; if it does not, Auto falls back to disk and
	 * memory-only mode throws.
	 */
	static /*internal*/ StreamContainer allocate_Rename_Namesake(long length, long memoryReserve) {
		if (cacheType != CacheType.Auto && cacheType != CacheType.CacheInMemoryOnly) {
			return allocate(length);
		}

		if (MemoryManager.getStrategy(0).checkAvailableMemory(Operators.castToUInt64(length + memoryReserve, 11))) {
			return allocate(length);
		}

		if (cacheType == CacheType.Auto) {
			return allocate(length, CacheType.CacheOnDiskOnly);
		}

		//we have not enough memory to allocate specified in length buffer
		throw new OutOfMemoryException(StringExtensions.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", length));
	}

	/**
	 * Auto tries memory first and falls back to disk when the memory limit would be passed or when
	 * creating the memory stream throws. For example, with a limit of 1000, 800 already in memory
	 * and length 300, 1100 exceeds 1000, so the stream goes to disk.
	 */
	private static synchronized StreamContainer allocate(long length, int type) {
		CacheStream cacheStream = null;

		if (type == CacheType.CacheInMemoryOnly || type == CacheType.Auto) {
			if (maxMemoryForCache != 0 && Cache.getAllocatedMemoryBytesCount() + length > maxMemoryForCache) {
				if (type == CacheType.CacheInMemoryOnly) {
					throw new OutOfMemoryException(StringExtensions.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", length));
				}
			} else {
				try {
					// The wrapper starts over an empty MemoryStream, so its recorded length is 0
					// and the following setLength reserves the full length through tryReallocate.
					cacheStream = new CacheStream(new MemoryStream(), AllocationType.InMemory);
					cacheStream.setLength(length);
					// The wrapper is registered only after its length is set, so a failed resize
					// never appears in the counters.
					allocatedStreams.addItem(cacheStream);
				} catch (RuntimeException ex) {
					if (cacheStream != null) {
						cacheStream.dispose();
						cacheStream = null;
					}

					if (type == CacheType.CacheInMemoryOnly) {
						throw ex;
					}
				}
			}
		}

		if (cacheStream == null && (type == CacheType.CacheOnDiskOnly || type == CacheType.Auto)) {
			Stream stream = allocateOnDiskOnly(length);

			try {
				cacheStream = new CacheStream(stream, AllocationType.OnDisk);
				allocatedStreams.addItem(cacheStream);
			} catch (RuntimeException ex) {
				if (cacheStream != null) {
					cacheStream.dispose();
				}

				stream.dispose();
				throw ex;
			}
		}

		return new StreamContainer(cacheStream, true);
	}

	/**
	 * Checks the disk limit against the requested length, then picks random GUID file names until
	 * one does not exist yet, and sizes the new file to length.
	 */
	private static Stream allocateOnDiskOnly(long length) {
		Stream stream = null;

		if (maxDiskMemoryForCache != 0 && Cache.getAllocatedDiskBytesCount() + length > maxDiskMemoryForCache) {
			throw new OutOfMemoryException(StringExtensions.format("Cannot allocate {0} bytes on disk as upper limit has reached.", length));
		}



		String path = null;

		try {
			do {
			path = Path.combine(Cache.cacheFolder, StringExtensions.concat(Guid.newGuid().toString(), ".tmp"));
			} while (File.exists(path));
			stream = File.create(path);

			//allocates memory on disk
			stream.setLength(length);

		} catch (RuntimeException ex) {
			if (stream != null) {
				stream.dispose();
			}

			throw ex;
		}

		return stream;
	}

	private static synchronized void deallocate(CacheStream cacheStream) {
		allocatedStreams.removeItem(cacheStream);
	}

	/**
	 * Acts only when exactReallocateOnly is set and the stream grows. The growth is measured
	 * against the recorded length. For example, with a memory limit of 1000, 900 bytes counted in
	 * memory and a stream growing from 200 to 400, the extra 200 gives 1100, so the stream moves
	 * to disk. A disk stream that would pass the disk limit throws instead.
	 */
	private static void tryReallocate(CacheStream cacheStream, long newLength) {
		long diffLength = newLength - cacheStream.getAllocatedLength();

		if (exactReallocateOnly) {
			if (diffLength > 0) {
				if (cacheStream.getAllocationType() == AllocationType.InMemory) {
					if (getMaxMemoryForCache() != 0 && Cache.getAllocatedMemoryBytesCount() + diffLength > getMaxMemoryForCache()) {
						//we have not enough memory to allocate difference
						//try allocate on disk
						//here we may throw exception
						Stream stream = allocateOnDiskOnly(cacheStream.getLength());

						try {
							//seek to begin
							//move data to disk
							long pos = cacheStream.getPosition();
							cacheStream.seek(0, 0);

							save(cacheStream, stream);

							// A test hook that forces the failure path, where the new file stream
							// is disposed and the wrapper keeps its memory stream.
							if (CacheReallocationHelper.getFailReallocation()) {
								throw new com.aspose.ms.System.Exception("Simulating rellocation failed situation.");
							}

							stream.setPosition(0);
							// From here on the wrapper's recorded bytes count toward the disk
							// total instead of the memory total.
							cacheStream.replaceStream(stream, AllocationType.OnDisk);
							stream.setPosition(pos);
						} catch (RuntimeException ex) {
							stream.dispose();
							throw ex;
						}
					}
				} else {
					//if were on disk
					if (maxDiskMemoryForCache != 0 && Cache.getAllocatedDiskBytesCount() + diffLength > maxDiskMemoryForCache) {
						//we cannot allocate image at disk as upper limit has reached
						throw new OutOfMemoryException(StringExtensions.format("Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.", diffLength));
					}
				}
			}
		}
	}

	/**
	 * Copies from the source's current position in chunks of 4096 bytes, reading up to the length
	 * of the source.
	 */
	private static void save(Stream sourceStream, Stream destinationStream) {
		save(sourceStream, destinationStream, 4096, sourceStream.getLength());
	}

	private static void save(Stream sourceStream, Stream destinationStream, int bufferSize, long length) {
		// The buffer is never larger than needed: a length of 10 gives a 10-byte buffer, and a
		// length of 0 gives an empty buffer and the loop does not run.
		byte[] buffer = new byte[(int) msMath.min(bufferSize, length)];
		int readCount;

		// Stops when the requested length is copied or when read returns 0 at end of stream,
		// whichever comes first.
		while (length > 0 && (readCount = sourceStream.read(buffer, 0, (int) msMath.min(buffer.length, length))) > 0) {
			destinationStream.write(buffer, 0, readCount);
			length -= readCount;
		}
	}

	/**
	 * Tells the counters which total a wrapper belongs to. The registration lets the Enum helpers
	 * map the names to these values.
	 */
	private static final class AllocationType extends com.aspose.ms.System.Enum {
		public static final int InMemory = 0;
		public static final int OnDisk = 1;

		static {
			com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(AllocationType.class, Integer.class) {
				{
					this.addConstant("InMemory", 0L);
					this.addConstant("OnDisk", 1L);
				}
			});
		}

		private AllocationType() {
		}
	}
}
