/*
 * Reads and writes raw bytes, fixed-size integers and encoded strings on a Stream, using one
 * Encoding fixed at construction for string conversion. The readers all go through readBytes,
 * which fails unless a single read fills the requested count. writeUShort and writeString go
 * through writeBytes. insertBytes rewrites a stream in place from an offset, while removeBytes
 * copies the input into a new MemoryStream, and byteArrayEquality compares two arrays without
 * touching any stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;

/// <summary>
/// Helper readers for stream. Need Encoding settings.
/// </summary>
public class StreamHelper {
    /**
     * Used by readString and writeString; the constructor rejects null, so it is always set.
     */
    private final Encoding encoding;

    /// <summary>
    /// Creates new instance of StreamHelper.
    /// </summary>
    /// <param name="encoding">Encoding that will be used in reading and writing strings.</param>
    public StreamHelper(Encoding encoding) {
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }

        this.encoding = encoding;
    }

    public final Encoding getEncoding() {
        return this.encoding;
    }

    public final byte[] readBytes(Stream input, int count) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        // A negative count makes this allocation throw NegativeArraySizeException before any read,
        // and a count of 0 yields an empty array.
        byte[] byteArray = new byte[count];
        // Only one read call is made, so a stream that returns fewer bytes than asked, at end of
        // data or on a partial read, makes the check below throw FrameworkException instead of
        // returning a short array.
        int readBytes = input.read(byteArray, 0, count);
        if (readBytes != byteArray.length) {
            throw new FrameworkException("Invalid bytes count.");
        }

        return byteArray;
    }

    /// <summary>
    /// Reads string from stream.
    /// </summary>
    /// <param name="input">Stream to read from.</param>
    /// <param name="count">Bytes count to read.</param>
    /// <returns>String readed from stream.</returns>
    public final String readString(Stream input, int count) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        // Exactly count bytes are consumed and decoded, so count is a byte count, not a character
        // count.
        byte[] data = this.readBytes(input, count);
        return this.encoding.getString(data, 0, data.length);
    }

    public final long readUInt(Stream input, int bytesCount, boolean bigEndian) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        byte[] bytes = this.readBytes(input, bytesCount);
        if (bigEndian) {
            Array.reverse(Array.boxing(bytes));
        }

        return BitConverter.toUInt32(bytes, 0);
    }

    public final int readInt(Stream input, int bytesCount, boolean bigEndian) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        byte[] bytes = this.readBytes(input, bytesCount);
        if (bigEndian) {
            Array.reverse(Array.boxing(bytes));
        }

        return BitConverter.toInt32(bytes, 0);
    }

    public final int readUShort(Stream input, int bytesCount, boolean bigEndian) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        byte[] bytes = this.readBytes(input, bytesCount);
        if (bigEndian) {
            Array.reverse(Array.boxing(bytes));
        }

        return BitConverter.toUInt16(bytes, 0);
    }

    public final void writeBytes(Stream input, byte[] bytes) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        input.write(bytes, 0, bytes.length);
    }

    /// <summary>
    /// Writes two bytes into stream.
    /// </summary>
    /// <param name="input">Input stream</param>
    /// <param name="value">Value to write</param>
    /// <param name="bigEndian">Total value order</param>
    public final void writeUShort(Stream input, int value, boolean bigEndian) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        byte[] bytes = BitConverter.getBytesUInt16(value);
        if (bigEndian) {
            Array.reverse(Array.boxing(bytes));
        }

        this.writeBytes(input, bytes);
    }

    public final void insertBytes(Stream input, long offset, byte[] bytes) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        // Example: with stream bytes A B C D E F, offset 2 and bytes x y, the tail C D E F (6 - 2
        // = 4 bytes) is read, the position returns to 2, and x y then C D E F are written, giving
        // A B x y C D E F. An offset past the end gives a negative tail length, which the
        // allocation in readBytes rejects.
        input.seek(offset, 0);
        byte[] endPart = this.readBytes(input, (int) (input.getLength() - offset));
        // Reading the tail left the position at the end, so this second seek is what makes the new
        // bytes land at offset.
        input.seek(offset, 0);
        this.writeBytes(input, bytes);
        this.writeBytes(input, endPart);
    }

    public final void writeString(Stream input, String value) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        byte[] arr = this.encoding.getBytes(value);
        this.writeBytes(input, arr);
    }

    /// <summary>
    /// Creates new stream and copys all bytes except removed region.
    /// </summary>
    /// <param name="input">Input stream to read from.</param>
    /// <param name="fromPosition">Position from which we should delete.</param>
    /// <param name="skipBytes">Bytes count to delete.</param>
    /// <returns>Stream with deleted region.</returns>
    /// <remarks>Make sure to dispose the result stream.</remarks>
    public final Stream removeBytes(Stream input, long fromPosition, int skipBytes) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }

        // The input is read from its start whatever its current position was, and it is left at
        // its end. The result is returned positioned after its last written byte, with no seek
        // back to 0.
        Stream result = new MemoryStream();
        input.seek(0, 0);
        while (input.getPosition() < input.getLength()) {
            // The test uses the position before the byte is read, so the dropped bytes are indices
            // fromPosition + 1 through fromPosition + skipBytes. With fromPosition 2, skipBytes 3
            // and an 8-byte input, indices 3, 4 and 5 are dropped and 0, 1, 2, 6 and 7 are kept.
            boolean skip = input.getPosition() > fromPosition && input.getPosition() <= fromPosition + skipBytes;
            byte value = (byte) input.readByte();
            if (!skip) {
                result.writeByte(value);
            }
        }

        return result;
    }

    public final boolean byteArrayEquality(byte[] first, byte[] second) {
        if (first == null) {
            throw new ArgumentNullException("first");
        }

        if (second == null) {
            throw new ArgumentNullException("second");
        }

        // Arrays of different length are unequal at once; two empty arrays skip the loop and
        // compare equal.
        if (first.length != second.length) {
            return false;
        }

        for (int i = 0; i < first.length; i++) {
            if ((first[i] & 255) != (second[i] & 255)) {
                return false;
            }
        }

        return true;
    }
}
