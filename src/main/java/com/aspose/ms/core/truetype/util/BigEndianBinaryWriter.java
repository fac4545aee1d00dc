package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.CLSCompliantAttribute;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Stream;

/// <summary>
/// Writes primitive types in binary to a stream in a big-endian format.
/// </summary>
public class BigEndianBinaryWriter {
    private final BinaryWriter mWriter;

    /// <summary>
    /// Creates a new instance of this class for the specified stream.
    /// </summary>
    /// <param name="stream">The output stream.</param>
    public BigEndianBinaryWriter(Stream stream) {
        mWriter = new BinaryWriter(stream);
    }

    /// <summary>
    /// Gets the underlying stream of the <see cref="T:System.IO.BinaryWriter"/>.
    /// </summary>
    /// <returns>
    /// The underlying stream associated with the writer.
    /// </returns>
    public final Stream getBaseStream() {
        return mWriter.getBaseStream();
    }

    /// <summary>
    /// Writes a four-byte signed integer to the current stream and advances the stream position by four bytes.
    /// </summary>
    /// <param name="value">The four-byte signed integer to write.</param>
    /// <exception cref="T:System.IO.IOException">
    /// An I/O error occurs.
    /// </exception><exception cref="T:System.ObjectDisposedException">
    /// The writer is closed.
    /// </exception>
    public final void writeInt32(int value) {
        mWriter.writeInt32(BitUtil.swapInt32(value));
    }

    /// <summary>
    /// Writes a four-byte unsigned integer to the current stream and advances the stream position by four bytes.
    /// </summary>
    /// <param name="value">The four-byte unsigned integer to write.</param>
    /// <exception cref="T:System.IO.IOException">
    /// An I/O error occurs.
    /// </exception><exception cref="T:System.ObjectDisposedException">
    /// The writer is closed.
    /// </exception>
    /// <filterpriority>1</filterpriority>
    @CLSCompliantAttribute(isCompliant = false)
    public final void writeUInt32(long value) {
        // Only the low 32 bits of value are kept after the swap, so a long above 0xFFFFFFFF is
        // truncated.
        mWriter.writeInt32((int)BitUtil.swapUInt32(value));
    }

    /// <summary>
    /// Writes a two-byte unsigned integer to the current stream using big-endian encoding and advances the stream position by two bytes.
    /// </summary>
    /// <param name="value">The two-byte unsigned integer to write.</param>
    /// <exception cref="T:System.IO.IOException">
    /// An I/O error occurs.
    /// </exception><exception cref="T:System.ObjectDisposedException">
    /// The writer is closed.
    /// </exception>
    /// <filterpriority>1</filterpriority>
    @CLSCompliantAttribute(isCompliant = false)
    public final void writeUInt16(int value) {
        // For example, 0x1234 is swapped to 0x3412, which the little-endian writer emits as 12 34.
        mWriter.writeInt16((short)BitUtil.swapUInt16(value));
    }

    /// <summary>
    /// Writes a two-byte signed integer to the current stream and advances the stream position by two bytes.
    /// </summary>
    /// <param name="value">The two-byte signed integer to write.</param>
    /// <exception cref="T:System.IO.IOException">
    /// An I/O error occurs.
    /// </exception><exception cref="T:System.ObjectDisposedException">
    /// The writer is closed.
    /// </exception>
    public final void writeInt16(int value) {
        // The int is narrowed to 16 bits first, so out-of-range values lose their high bits.
        mWriter.writeInt16(BitUtil.swapInt16((short)value));
    }

    /// <summary>
    /// Writes a byte to the current stream and advances the stream position by one byte.
    /// </summary>
    /// <param name="value">The byte to write.</param>
    /// <exception cref="T:System.IO.IOException">
    /// An I/O error occurs.
    /// </exception><exception cref="T:System.ObjectDisposedException">
    /// The writer is closed.
    /// </exception>
    public final void writeByte(byte value) {
        // Single bytes and byte runs are written as they are, with no reordering.
        mWriter.writeByte(value);
    }

    /// <summary>
    /// Writes a region of a byte array to the current stream.
    /// </summary>
    /// <param name="buffer">A byte array containing the data to write.</param><param name="index">The starting point in buffer at which to begin writing.</param><param name="count">The number of bytes to write.</param><exception cref="T:System.IO.IOException">
    ///         An I/O error occurs.
    ///       </exception><exception cref="T:System.ArgumentException">
    ///         The buffer length minus index is less than count.
    ///       </exception><exception cref="T:System.ArgumentNullException">
    ///         buffer is null.
    ///       </exception><exception cref="T:System.ArgumentOutOfRangeException">
    ///         index or count is negative.
    ///       </exception><exception cref="T:System.ObjectDisposedException">
    ///         The writer is closed.
    ///       </exception>
    public final void writeBytes(byte[] buffer, int index, int count) {
        mWriter.writeBytes(buffer, index, count);
    }

    /// <summary>
    /// Clears all buffers for the current writer and causes any buffered data to be written to the underlying device.
    /// </summary>
    /// <exception cref="T:System.IO.IOException">
    /// An I/O error occurs.
    /// </exception><exception cref="T:System.ObjectDisposedException">
    /// The writer is closed.
    /// </exception><filterpriority>1</filterpriority>
    public final void flush() {
        // Buffered bytes may not reach the stream until this is called.
        mWriter.flush();
    }
}
