package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffSRational;

/**
 * Provides methods for reading numeric data types from streams or byte arrays.
 */
public class TiffStreamReader {

    /**
     * Exactly one source is set: streamContainer for stream-backed readers, bytes for array-backed
     * ones. Code branches on bytes != null to tell them apart.
     */
    private StreamContainer streamContainer;
    private byte[] bytes;
    /**
     * Offset of logical position 0 inside bytes; positions passed to read methods are relative to
     * it.
     */
    private int bytesStartIndex;
    /**
     * Fixed at construction. For streams it is the container length at that moment, so later
     * growth of the stream is not seen.
     */
    private final long length;
    /**
     * When false, out-of-range counts yield null arrays, and single-value reads yield 0 or null
     * instead of throwing.
     */
    private boolean throwExceptions = true;

    public TiffStreamReader(byte[] data) {
        // A null array reaches the three-argument constructor, which throws ArgumentNullException.
        this(data, 0, (data != null ? data.length : 0));
    }

    public TiffStreamReader(byte[] data, int startIndex) {
        // The data length covers the rest of the array from startIndex onward.
        this(data, startIndex, (data != null ? data.length - startIndex : 0));
    }

    public TiffStreamReader(byte[] data, int startIndex, int dataLength) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex", "The start index should be positive number.");
        }

        // An index at or past the end is accepted only when nothing is to be read, so an empty
        // slice at the end is allowed.
        if (startIndex >= data.length && dataLength > 0) {
            throw new ArgumentOutOfRangeException("startIndex", "The start index should be less than the byte array data length.");
        }

        if (dataLength < 0) {
            throw new ArgumentOutOfRangeException("dataLength", "The data length should be positive number.");
        }

        // Example: a 10-byte array with startIndex 4 allows dataLength up to 6.
        if (startIndex + dataLength > data.length) {
            throw new ArgumentOutOfRangeException("dataLength", "The data length is out of byte array bounds.");
        }

        this.bytes = data;
        this.bytesStartIndex = startIndex;
        this.length = dataLength;
    }

    public TiffStreamReader(StreamContainer streamContainer) {
        this.streamContainer = streamContainer;
        // The length is captured once from the container; see the length field.
        this.length = streamContainer.getLength();
    }

    /**
     * Gets the length of the stream.
     */
    public final long getLength() {
        return length;
    }

    /**
     * Specifies whether to throw exceptions on unsuccessful method calls or return null
     */
    public final boolean getThrowExceptions() {

        return throwExceptions;
    }

    public final void setThrowExceptions(boolean value) {
        throwExceptions = value;
    }

    /**
     * Reads a specified number of bytes from the current stream at the specified position.
     *
     * @param array      The array to write to.
     * @param arrayIndex First index of the array
     * @param position   The position in file to read from
     * @param count      The number of bytes to read.
     * @return The exact number of bytes read.
     */
    public final long readBytes(byte[] array, int arrayIndex, long position, long count) {
        // check array
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        // check array bounds
        long arrayLength = Array.boxing(array).getLongLength();
        if (count + arrayIndex > arrayLength) {
            throw new ArgumentOutOfRangeException("count", "The number of bytes to retrieve exceeds the array bounds.");
        }

        // check position
        if (position < 0) {
            throw new ArgumentOutOfRangeException("position", "Incorrect position specified. Must be positive number.");
        }

        // check that arguments do not exceed boundary
        long offset = position + bytesStartIndex;
        long endOffset = position + count;
        // Clips the read to the end of the data. Example: length 100, position 90, count 20 gives
        // endOffset 110 and readCount 10. A read that starts past the end gives 0.
        long readCount = msMath.max(0L, count - msMath.max(0L, endOffset - length));

        // read bytes
        if (bytes != null) {
            // Locks on the shared array so concurrent readers over the same data serialize their
            // copies.
            synchronized (bytes) {
                // read bytes from array
                System.arraycopy(bytes, (int) offset, array, arrayIndex, (int) readCount);
            }
        } else {
            // read bytes from stream
            synchronized (streamContainer.getSyncRoot()) {
                // The caller's stream position is saved and restored so positioned reads do not
                // disturb sequential users of the same container. A failed read throws before the
                // restore.
                long previousePosition = streamContainer.getPosition();
                streamContainer.seek(position, 0);
                // A short read from the stream is treated as an error rather than returning fewer
                // bytes.
                if (streamContainer.read(array, arrayIndex, (int) readCount) != readCount) {
                    throw new ArgumentOutOfRangeException("count", "Cannot read " + Int64Extensions.toString(readCount) + " bytes from stream.");
                }
                streamContainer.setPosition(previousePosition);
            }
        }

        // May be smaller than count when the request runs past the end of the data.
        return readCount;
    }

    /**
     * Reads the specified number of bytes from the stream, starting from a specified point in the byte array.
     *
     * @param position The position to read from
     * @param count    The number of bytes to read
     * @return Read data
     */
    public final byte[] readBytes(long position, long count) {
        // Rejects a count that is negative, larger than the whole data, or too large for a Java
        // array. Depending on throwExceptions, it throws or returns null.
        if (count < 0 || count > length || count > Integer.MAX_VALUE) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "The number of bytes to read exceeds the data length: " + Int64Extensions.toString(count));
            }

            return null;
        }

        // Bytes beyond the end of the data are clipped by readBytes and stay zero in the result.
        byte[] resultBytes = new byte[(int) count];
        readBytes(resultBytes, 0, position, count);
        return resultBytes;
    }

    /**
     * Reads double precision floating point number located at the specified position in the stream
     *
     * @param position The position to read from
     * @return Double value read
     */
    public final double readDouble(long position) {
        // The single-value readers return 0 (or null for rationals) when the array read fails with
        // exceptions disabled.
        double[] array = readDoubleArray(position, 1);
        double val = 0;
        if (array != null) {
            if (array.length == 1) {
                val = array[0];
            }
        }

        return val;
    }

    /**
     * Reads double precision floating point numbers located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of double values to read
     * @return Double values read
     */
    public final double[] readDoubleArray(long position, long count) {
        double[] doubles = null;
        // Eight bytes per double. An overflowing product that turns negative is caught below; with
        // exceptions off it yields null.
        long totalBytes = count * 8;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x8=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] readBytes = readBytes(position, totalBytes);
            if (readBytes != null) {
                doubles = processReadDataDouble(readBytes);
            }
        }

        return doubles;
    }

    /**
     * Reads floating point number located at the specified position in the stream
     *
     * @param position The position to read from
     * @return Float value read
     */
    public final float readFloat(long position) {
        // Four bytes per float; like the other single-value readers, gives 0 when the read returns
        // null.
        float[] array = readFloatArray(position, 1);
        float val = 0;
        if (array != null) {
            if (array.length == 1) {
                val = array[0];
            }
        }

        return val;
    }

    /**
     * Reads floating point numbers located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of float values to read
     * @return Float values read
     */
    public final float[] readFloatArray(long position, long count) {
        float[] floats = null;
        long totalBytes = count * 4;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x4=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] bytesRead = readBytes(position, totalBytes);
            if (bytesRead != null) {
                floats = processReadDataFloat(bytesRead);
            }
        }

        return floats;
    }

    /**
     * Reads rational number located at the specified position in the stream
     *
     * @param position The position to read from
     * @return TiffRational number read
     */
    public final TiffRational readRational(long position) {
        TiffRational[] rational = readRationalArray(position, 1);
        TiffRational result = null;
        if (rational != null) {
            if (rational.length == 1) {
                result = rational[0];
            }
        }

        return result;
    }

    /**
     * Reads signed rational number located at the specified position in the stream
     *
     * @param position The position to read from
     * @return TiffSRational number read
     */
    public final TiffSRational readSRational(long position) {
        TiffSRational[] rational = readSRationalArray(position, 1);
        TiffSRational result = null;
        if (rational != null) {
            if (rational.length == 1) {
                result = rational[0];
            }
        }

        return result;
    }

    /**
     * Reads rational numbers located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of rational values to read
     * @return TiffRational numbers read
     */
    public final TiffRational[] readRationalArray(long position, long count) {
        TiffRational[] rationals = null;
        // A rational is two 32-bit unsigned values, numerator then denominator, so each needs 8
        // bytes.
        long totalBytes = count * 8;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x8=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] bytesRead = readBytes(position, totalBytes);
            if (bytesRead != null) {
                // Decoded as unsigned 32-bit words; pairs are taken at indices 2i and 2i+1.
                long[] processedData = processReadDataULong(bytesRead);
                rationals = new TiffRational[(int) count];
                for (int i = 0; i < count; i++) {
                    rationals[i] = new TiffRational(processedData[i * 2], processedData[i * 2 + 1]);
                }
            }
        }

        return rationals;
    }

    /**
     * Reads signed rational numbers located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of signed rational values to read
     * @return TiffSRational numbers read
     */
    public final TiffSRational[] readSRationalArray(long position, long count) {
        TiffSRational[] rationals = null;
        // Signed rationals use the same 8-byte layout but decode both halves as signed 32-bit
        // values.
        long totalBytes = count * 8;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x8=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] bytesRead = readBytes(position, totalBytes);
            if (bytesRead != null) {
                int[] processedData = processReadDataLong(bytesRead);
                rationals = new TiffSRational[(int) count];
                for (int i = 0; i < count; i++) {
                    rationals[i] = new TiffSRational(processedData[i * 2], processedData[i * 2 + 1]);
                }
            }
        }

        return rationals;
    }

    /**
     * Reads signed byte located at the specified position in the stream. -128..127
     *
     * @param position The position to read from
     * @return SByte value read
     */
    public final byte readSByte(long position) {
        byte[] array = readSByteArray(position, 1);
        byte val = 0;
        if (array != null) {
            if (array.length == 1) {
                val = array[0];
            }
        }

        return val;
    }

    /**
     * Reads array of signed bytes located at the specified position in the stream. -128..127
     *
     * @param position The position to read from
     * @param count    Number of signed bytes to read
     * @return sBytes values read
     */
    public final byte[] readSByteArray(long position, long count) {
        byte[] sbytes = null;
        // Signed bytes have the same bits as the raw bytes; the copy only gives the caller its own
        // array.
        byte[] ubytes = readBytes(position, count);
        if (ubytes != null) {
            sbytes = new byte[(int) count];

            if (count <= Integer.MAX_VALUE)
                System.arraycopy(ubytes, 0, sbytes, 0, (int) count);
            else {
                System.arraycopy(ubytes, 0, sbytes, 0, Integer.MAX_VALUE);
                long left = count - Integer.MAX_VALUE;
                long destIndex = Integer.MAX_VALUE;
                for (long i = 0; (i & 0xffffffffL) < left; i++) {
                    sbytes[(int) destIndex] = ubytes[(int) destIndex];
                    destIndex++;
                }
            }
        }

        return sbytes;
    }

    /**
     * Reads signed long located at the specified position in the stream
     *
     * @param position The position to read from
     * @return Signed long value read
     */
    public final int readSLong(long position) {
        int[] array = readSLongArray(position, 1);
        int val = 0;
        if (array != null) {
            if (array.length == 1) {
                val = array[0];
            }
        }

        return val;
    }

    /**
     * Reads array of signed longs located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of signed longs to read
     * @return Signed long values read
     */
    public final int[] readSLongArray(long position, long count) {
        int[] longs = null;
        // TIFF SLONG is 32 bits, so it maps to Java int and 4 bytes per value.
        long totalBytes = count * 4;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x4=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] bytesRead = readBytes(position, totalBytes);
            if (bytesRead != null) {
                longs = processReadDataLong(bytesRead);
            }
        }

        return longs;
    }

    /**
     * Reads signed short located at the specified position in the stream
     *
     * @param position The position to read from
     * @return Short value read
     */
    public final short readSShort(long position) {
        short[] array = readSShortArray(position, 1);
        short val = 0;
        if (array != null) {
            if (array.length == 1) {
                val = array[0];
            }
        }

        return val;
    }

    /**
     * Reads array of signed shorts located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of signed shorts to read
     * @return Shorts values read
     */
    public final short[] readSShortArray(long position, long count) {
        short[] shorts = null;
        long totalBytes = count * 2;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x2=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] bytesRead = readBytes(position, totalBytes);
            if (bytesRead != null) {
                shorts = processReadDataShort(bytesRead);
            }
        }

        return shorts;
    }

    /**
     * Reads unsigned long located at the specified position in the stream
     *
     * @param position The position to read from
     * @return UInt value read
     */
    public final long readULong(long position) {
        long[] array = readULongArray(position, 1);
        long val = 0;
        if (array != null) {
            if (array.length == 1) {
                val = array[0];
            }
        }

        return val;
    }

    /**
     * Reads array of unsigned longs located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of unsigned longs to read
     * @return UInt values read
     */
    public final long[] readULongArray(long position, long count) {
        long[] longs = null;
        // TIFF LONG is unsigned 32-bit; it is widened to Java long so values above
        // Integer.MAX_VALUE stay positive.
        long totalBytes = count * 4;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x4=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] bytesRead = readBytes(position, totalBytes);
            if (bytesRead != null) {
                longs = processReadDataULong(bytesRead);
            }
        }

        return longs;
    }

    /**
     * Reads unsigned short located at the specified position in the stream
     *
     * @param position The position to read from
     * @return UShort value read
     */
    public final int readUShort(long position) {
        // Unsigned 16-bit values are returned as int so 0..65535 fits without sign wrap.
        int[] array = readUShortArray(position, 1);
        int val = 0;
        if (array != null) {
            if (array.length == 1) {
                val = array[0];
            }
        }

        return val;
    }

    /**
     * Reads array of unsigned shorts located at the specified position in the stream
     *
     * @param position The position to read from
     * @param count    Number of unsigned shorts to read
     * @return UShort values read
     */
    public final int[] readUShortArray(long position, long count) {
        int[] shorts = null;
        long totalBytes = count * 2;
        if (totalBytes < 0) {
            if (throwExceptions) {
                throw new ArgumentOutOfRangeException("count", "Total bytes count is negative. " + Int64Extensions.toString(count) + "x2=" + Int64Extensions.toString(totalBytes));
            }
        } else {
            byte[] bytesRead = readBytes(position, totalBytes);
            if (bytesRead != null) {
                shorts = processReadDataUShort(bytesRead);
            }
        }

        return shorts;
    }

    /**
     * Wraps the data from startPosition onward as a StreamContainer. Locking uses the underlying
     * stream's sync root, or the root for null when the reader is array-backed.
     */
    public final StreamContainer toStreamContainer(long startPosition) {
        Stream sourceStream = (streamContainer == null ? null : streamContainer.getStream());
        synchronized (SyncStream.getSyncRoot(sourceStream)) {
            // check private array
            if (bytes != null) {
                // Example: length 100 and startPosition 30 expose the 70 remaining bytes, starting
                // at bytesStartIndex + 30.
                int arrayLength = (int) (length - startPosition);
                Stream stream = new MemoryStream(bytes, bytesStartIndex + (int) startPosition, arrayLength);
                return new StreamContainer(stream, true);
            } else {
                // The stream-backed result shares the original stream and is left positioned at
                // startPosition.
                streamContainer.seek(startPosition, 0);
                Stream stream = streamContainer.getStream();
                return new StreamContainer(stream);
            }
        }
    }

    /**
     * The decode helpers are protected so a subclass can change how bytes are turned into values.
     * Trailing bytes that do not fill a whole element are dropped by the integer division.
     */
    protected double[] processReadDataDouble(byte[] data) {
        double[] doubles = new double[data.length / 8];
        Buffer.blockCopy(data, 0, doubles, 0, data.length);
        return doubles;
    }

    protected float[] processReadDataFloat(byte[] data) {
        float[] floats = new float[data.length / 4];
        Buffer.blockCopy(data, 0, floats, 0, data.length);
        return floats;
    }

    protected int[] processReadDataLong(byte[] data) {
        int[] ints = new int[data.length / 4];
        Buffer.blockCopy(data, 0, ints, 0, data.length);
        return ints;
    }

    protected short[] processReadDataShort(byte[] data) {
        short[] shorts = new short[data.length / 2];
        Buffer.blockCopy(data, 0, shorts, 0, data.length);
        return shorts;
    }

    /**
     * Each 4-byte group is decoded with BitConverter into an unsigned value held in a long.
     */
    protected long[] processReadDataULong(byte[] data) {
        long[] uints = new long[data.length / 4];
        for (int i = 0; i < uints.length; i++) {
            uints[i] = BitConverter.toUInt32(data, i * 4);
        }
        return uints;
    }

    /**
     * Each 2-byte group becomes an unsigned value 0..65535 stored in an int.
     */
    protected int[] processReadDataUShort(byte[] data) {
        int[] ushorts = new int[data.length / 2];
        for (int i = 0; i < data.length / 2; i++) {
            ushorts[i] = BitConverter.toUInt16(data, i * 2);
        }
        return ushorts;
    }
}
