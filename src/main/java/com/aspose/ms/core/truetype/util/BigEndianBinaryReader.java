package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.CLSCompliantAttribute;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;

/// <summary>
/// Reads primitive data types as binary values in a specific encoding from a big-endian stream.
/// </summary>
public class BigEndianBinaryReader {
    private BinaryReader mReader;

    private BigEndianBinaryReader()
    {}
    /// <summary>
    /// Initializes a new instance of the <see cref="BigEndianBinaryReader"/> class based on the specified stream.
    /// </summary>
    /// <param name="stream">The input stream.</param>
    public BigEndianBinaryReader(Stream stream) {
        mReader = new BinaryReader(stream);
    }

    /// <summary>
    /// Gets the underlying stream of the <see cref="T:System.IO.BinaryReader"/>.
    /// </summary>
    /// <returns>
    /// The underlying stream associated with the <see cref="T:System.IO.BinaryReader"/>.
    /// </returns>
    public final Stream getBaseStream() {
        return mReader.getBaseStream();
    }

    /// <summary>
    /// Reads a 4-byte signed integer from the current stream and advances the current position of the stream by four bytes.
    /// </summary>
    /// <returns>
    /// A 4-byte signed integer read from the current stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    public final int readInt32() {
        // For example, stream bytes 00 00 01 02 are read little-endian as 0x02010000 and then
        // swapped to 0x00000102.
        return BitUtil.swapInt32(mReader.readInt32());
    }

    /// <summary>
    /// Reads a 4-byte unsigned integer from the current stream and advances the position of the stream by four bytes.
    /// </summary>
    /// <returns>
    /// A 4-byte unsigned integer read from this stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    /// <filterpriority>1</filterpriority>
    @CLSCompliantAttribute(isCompliant = false)
    public final long readUInt32() {
        // The unsigned variant is returned as a long, so values of 2^31 and above stay positive.
        return BitUtil.swapUInt32(mReader.readUInt32());
    }

    /// <summary>
    /// Reads a 2-byte signed integer from the current stream and advances the current position of the stream by two bytes.
    /// </summary>
    /// <returns>
    /// A 2-byte signed integer read from the current stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    public final short readInt16() {
        return BitUtil.swapInt16(mReader.readInt16());
    }

    /// <summary>
    /// Reads a 2-byte unsigned integer from the current stream using big-endian encoding and advances the position of the stream by two bytes.
    /// </summary>
    /// <returns>
    /// A 2-byte unsigned integer read from this stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    /// <filterpriority>1</filterpriority>
    @CLSCompliantAttribute(isCompliant = false)
    public final int readUInt16() {
        // Returned as an int in the range 0 to 65535 rather than as a short.
        return BitUtil.swapUInt16(mReader.readUInt16());
    }

    /// <summary>
    /// Reads a 4-byte floating point value from the current stream and advances the current position of the stream by four bytes.
    /// </summary>
    /// <returns>
    /// A 4-byte floating point value read from the current stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    public final float readSingle() {
        // Floats and chars are handled by reversing the raw bytes rather than swapping an integer,
        // and BitConverter then decodes them little-endian.
        byte[] readedBytes = readBytes(4);
        Array.reverse(Array.boxing(readedBytes));
        return BitConverter.toSingle(readedBytes, 0);
    }

    /// <summary>
    /// Reads a Boolean value from the current stream and advances the current position of the stream by one byte.
    /// </summary>
    /// 
    /// <returns>
    /// true if the byte is nonzero; otherwise, false.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    public final boolean readBoolean() {
        // Single bytes have no byte order, so reads pass straight through.
        return mReader.readBoolean();
    }

    /// <summary>
    /// Reads a 2-byte big-endian character from the current stream and advances the current position of the stream by two bytes.
    /// </summary>
    /// 
    /// <returns>
    /// A 2-byte character read from the current stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    public final char readChar() {
        byte[] readedBytes = readBytes(2);
        Array.reverse(Array.boxing(readedBytes));
        return BitConverter.toChar(readedBytes, 0);
    }

    /// <summary>
    /// Reads the specified number of characters from the current stream into a character array and advances the current position of the stream based on the encoding of the stream and characters being read.
    /// </summary>
    /// <param name="count"> The number of characters to read. </param>
    /// <returns>
    /// A character array containing the data read from the current stream.
    /// </returns>
    /// <exception cref="T:System.ArgumentException">
    /// The number of decoded characters to read is greater than the remaining number of characters.
    ///   </exception>
    public final char[] readChars(int count) {
        // Unlike readChar, this delegates without any byte reversal, so characters are decoded by
        // the underlying reader.
        return mReader.readChars(count);
    }

    /// <summary>
    /// Reads the next byte from the current stream and advances the current position of the stream by one byte.
    /// </summary>
    /// <returns>
    /// The next byte read from the current stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    public final byte readByte() {
        return mReader.readByte();
    }

    /// <summary>
    /// Reads the specified number of bytes from the current stream into a byte array.
    /// </summary>
    /// <param name="count"> The number of bytes to read.</param>
    /// <returns>
    /// A byte array containing data read from the underlying stream.
    /// </returns>
    public final byte[] readBytes(int count) {
        // May return fewer bytes than requested near the end of the stream, as the underlying
        // reader does.
        return mReader.readBytes(count);
    }

    /** Same as {@link #readBytes}, under the name 001's TIFF strip reader calls. */
    public final byte[] readBytesUpTo(int count) {
        return readBytes(count);
    }

    /// <summary>
    /// Reads an 8-bit signed integer from the current stream and advances the current position of the stream by one byte.
    /// </summary>
    /// <returns>
    /// An 8-bit signed integer read from the current stream.
    /// </returns>
    /// <exception cref="T:System.IO.EndOfStreamException">
    /// The end of the stream is reached.
    /// </exception>
    /// <filterpriority>1</filterpriority>
    @CLSCompliantAttribute(isCompliant = false)
    public final byte readSByte() {
        return mReader.readSByte();
    }

    /// <summary>
    /// Reads a specified number of bytes from the stream into a byte array, starting at a specified point in the byte array.
    /// </summary>
    /// <param name="buff">The buffer to read data into.</param><param name="offset">The starting point in the buffer at which to begin reading into the buffer.</param><param name="count">The number of bytes to read.</param><returns>
    /// The number of bytes read into buffer. This might be less than the number of bytes requested if that number of bytes are not currently available, or zero (0) if the end of the stream is reached.
    /// </returns>
    /// <exception cref="T:System.ArgumentException">
    /// The buffer length minus offset is less than count.
    /// </exception><exception cref="T:System.ArgumentNullException">
    ///   buffer is null.
    ///   </exception><exception cref="T:System.ArgumentOutOfRangeException">
    ///   offset or count is negative.
    ///   </exception>
    public final int read(byte[] buff, int offset, int count) {
        // Raw bytes are copied unswapped.
        return mReader.read(buff, offset, count);
    }

    /// <summary>
    /// Reads the specified number of single byte characters from the current stream into a character array and
    /// advances the current position accordingly.
    /// </summary>
    /// <param name="count"> The number of bytes to read. </param>
    /// <returns>
    /// A character array containing the data read from the current stream.
    /// </returns>
    public final char[] readByteChars(int count) {
        // Each byte maps to one char in the range 0 to 255, with no decoding, and this throws at
        // end of stream before count bytes are read.
        char[] result = new char[count];
        for (int i = 0; i < result.length; ++i) {
            result[i] = (char)(mReader.readByte() & 0xFF);
        }
        return result;
    }
}
