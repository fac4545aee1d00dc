/*
 * Reads little-endian primitive values, length-prefixed strings and encoded characters from an
 * EmfHeaderRecord used as a byte stream. Fixed-size readers pull exactly the bytes they need into
 * the shared buffer through fillBuffer and assemble them byte by byte. Character readers go
 * through decodeChars, which feeds bytes one at a time to the current encoding. readString instead
 * decodes chunks with the decoder into charBuffer and byteBuffer, which are allocated on first
 * use. After close or dispose the stream reference is null, and the readers that check state throw
 * ObjectDisposedException.
 */
package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.slides.chars.console.ArrayHelper;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.Decoder;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.msStringBuilder;

public class BinaryReader implements IDisposable
{
    /**
     * Source of all bytes. It is null after disposeResources, and the read methods use that to
     * detect a closed reader.
     */
    private EmfHeaderRecord stream;
    private Encoding encoding;
    /**
     * Scratch array shared by fillBuffer and decodeChars. It is at least 16 bytes, and decodeChars
     * may grow it through ensureCapacity.
     */
    private byte[] buffer;
    private Decoder decoder;
    /**
     * Allocated lazily: 128 chars by readCharFromBuffer, or sized by the encoding in readString.
     */
    private char[] charBuffer;
    /**
     * Chunk buffer of 128 bytes for readString. While it is null, readString also allocates
     * charBuffer.
     */
    private byte[] byteBuffer;
    private static final int MAX_CHAR_BYTES = 128;
    private boolean closed;
    private static final boolean leaveOpen = false;
    
    public BinaryReader(final EmfHeaderRecord emfHeaderRecord) {
        this(emfHeaderRecord, Encoding.getDefault());
    }
    
    public BinaryReader(final EmfHeaderRecord stream, final Encoding encoding) {
        if (stream == null || encoding == null) {
            throw new ArgumentNullException("Input or Encoding is a null reference.");
        }
        if (!stream.canRead()) {
            throw new ArgumentException("The stream doesn't support reading.");
        }
        this.stream = stream;
        this.encoding = encoding;
        this.decoder = encoding.getDecoder();
        // At least 16 bytes, so every fixed-size read fits without growing, including the 16 bytes
        // needed by readDecimal.
        this.buffer = new byte[Math.max(16, encoding.getMaxCount(1))];
    }
    
    public EmfHeaderRecord getStream() {
        return this.stream;
    }
    
    public void close() {
        this.disposeResources(true);
        this.closed = true;
    }
    
    protected void disposeResources(final boolean b) {
        // The stream is closed only when b is true, but the fields are cleared either way.
        if (b && this.stream != null) {
            this.stream.close();
        }
        this.closed = true;
        this.buffer = null;
        this.encoding = null;
        this.stream = null;
        this.charBuffer = null;
    }
    
    public void dispose() {
        this.disposeResources(true);
    }
    
    protected void fillBuffer(final int n) {
        if (this.closed) {
            throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
        }
        // Requests larger than the buffer are rejected rather than grown; only decodeChars
        // enlarges it.
        if (n > this.buffer.length) {
            throw new ArgumentOutOfRangeException("numBytes");
        }
        if (this.stream == null) {
            throw new PointData("Stream is invalid");
        }
        int i = 0;
        // A stream read may return fewer bytes than asked, so the loop keeps reading at offset i
        // until n bytes arrive. A zero-byte read means end of data and throws.
        while (i < n) {
            final int read = this.stream.read(this.buffer, i, n - i);
            if (read == 0) {
                throw new EndOfStreamException();
            }
            i += read;
        }
    }
    
    public int readChar() {
        if (this.stream == null) {
            if (this.closed) {
                throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new PointData("Stream is invalid");
        }
        else {
            if (!this.stream.hasMore()) {
                return -1;
            }
            final char[] array = new char[1];
            final int[] n = { 0 };
            final int decodeChars = this.decodeChars(array, 0, 1, n);
            final int n2 = n[0];
            // Decoding consumes one or more bytes, and seeking back by the consumed count n2
            // restores the position, so readChar peeks without advancing. For example, a two-byte
            // character gives n2 = 2 and the position moves back by 2.
            this.stream.seek(this.stream.position() - n2);
            if (decodeChars != 0) {
                return array[0];
            }
            // Returns -1 when the bytes ran out before a whole character decoded.
            return -1;
        }
    }
    
    public int readCharFromBuffer() {
        if (this.charBuffer == null) {
            this.charBuffer = new char[128];
        }
        // Unlike readChar, this consumes the character's bytes.
        if (this.readChars(this.charBuffer, 0, 1) == 0) {
            return -1;
        }
        return this.charBuffer[0];
    }
    
    public int readBytes(final byte[] array, final int n, final int n2) {
        if (this.stream == null) {
            if (this.closed) {
                throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new PointData("Stream is invalid");
        }
        else {
            if (array == null) {
                throw new ArgumentNullException("buffer is null");
            }
            if (n < 0) {
                throw new ArgumentOutOfRangeException("index is less than 0");
            }
            if (n2 < 0) {
                throw new ArgumentOutOfRangeException("count is less than 0");
            }
            if (array.length - n < n2) {
                throw new ArgumentException("buffer is too small");
            }
            // Returns the stream's own count, which may be below n2; there is no retry loop as in
            // readBytesUpTo.
            return this.stream.read(array, n, n2);
        }
    }
    
    public int readChars(final char[] array, final int n, final int n2) {
        if (this.stream == null) {
            if (this.closed) {
                throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new PointData("Stream is invalid");
        }
        else {
            if (array == null) {
                throw new ArgumentNullException("buffer is null");
            }
            if (n < 0) {
                throw new ArgumentOutOfRangeException("index is less than 0");
            }
            if (n2 < 0) {
                throw new ArgumentOutOfRangeException("count is less than 0");
            }
            if (array.length - n < n2) {
                throw new ArgumentException("buffer is too small");
            }
            final int[] n3 = { 0 };
            // The byte count in n3 is unused here; only the number of decoded characters is
            // returned.
            final int decodeChars = this.decodeChars(array, n, n2, n3);
            final int n4 = n3[0];
            return decodeChars;
        }
    }
    
    // Feeds bytes one at a time to the encoding until a full character is decoded;
    // the number of consumed bytes is returned in n3[0].
    private int decodeChars(final char[] array, final int n, final int n2, final int[] n3) {
        int i = 0;
        n3[0] = 0;
        while (i < n2) {
            // n5 counts the bytes collected for the current character and restarts at 0 for each
            // one, while n3[0] keeps the running total across all characters.
            int n5 = 0;
            while (true) {
                // Grows the buffer so that index n5 exists before it is written.
                this.ensureCapacity(n5 + 1);
                final int byte1 = this.stream.readByte();
                // At end of data, returns the characters completed so far, which may be fewer than
                // n2.
                if (byte1 == -1) {
                    return i;
                }
                this.buffer[n5++] = (byte)byte1;
                ++n3[0];
                final int decodeBytes = this.encoding.decodeBytes(this.buffer, 0, n5, array, n + i);
                // A single U+FFFD result, or zero characters, means the bytes so far form an
                // incomplete sequence, so another byte is read and the whole prefix is decoded
                // again. For example, a character needing three bytes decodes on the third pass.
                if ((decodeBytes != 1 || array[n + i] != '\ufffd') && decodeBytes > 0) {
                    i += decodeBytes;
                    break;
                }
            }
        }
        return i;
    }
    
    /**
     * Decodes an Int32 stored as 7-bit groups, least significant first, where a set high bit means
     * another byte follows. Example: bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 44 + 256 = 300.
     */
    protected int read7BitEncodedInt() {
        int n = 0;
        int n2 = 0;
        int i = 0;
        while (i < 5) {
            final byte byte1 = this.readByte();
            n |= (byte1 & 0xFF & 0x7F) << n2;
            n2 += 7;
            if ((byte1 & 0xFF & 0x80) == 0x0) {
                break;
            }
            ++i;
        }
        // i stays below 5 only when a byte without the continuation bit ended the loop. Five bytes
        // that all carry the continuation bit throw FormatException.
        if (i < 5) {
            return n;
        }
        throw new FormatException("Too many bytes in what should have been a 7 bit encoded Int32.");
    }
    
    public boolean readBoolean() {
        // Any nonzero byte reads as true.
        return this.readByte() != 0;
    }
    
    public byte readByte() {
        this.fillBuffer(1);
        return this.buffer[0];
    }
    
    public byte readByteValue() {
        this.fillBuffer(1);
        return this.buffer[0];
    }
    
    public byte[] readBytesUpTo(final int n) {
        if (this.stream == null) {
            if (this.closed) {
                throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new PointData("Stream is invalid");
        }
        else {
            if (n < 0) {
                throw new ArgumentOutOfRangeException("count is less than 0");
            }
            final byte[] array = new byte[n];
            int i = 0;
            // Stops early at end of data instead of throwing. A short result is copied into an
            // array of the actual length, so callers compare lengths to detect truncation.
            while (i < n) {
                final int read = this.stream.read(array, i, n - i);
                if (read == 0) {
                    break;
                }
                i += read;
            }
            if (i != n) {
                final byte[] array2 = new byte[i];
                ArrayHelper.copy(Array.toRef(array), 0, Array.toRef(array2), 0, i);
                return array2;
            }
            return array;
        }
    }
    
    public char readOneChar() {
        // readCharArray throws EndOfStreamException when nothing decodes, so the array here holds
        // exactly one char.
        final char[] charArray = this.readCharArray(1);
        assert charArray.length == 1;
        return charArray[0];
    }
    
    public char[] readCharArray(final int n) {
        if (n < 0) {
            throw new ArgumentOutOfRangeException("count is less than 0");
        }
        // A zero count returns without touching the stream.
        if (n == 0) {
            return new char[0];
        }
        final char[] array = new char[n];
        final int chars = this.readChars(array, 0, n);
        // No characters at all is an error, but a partial read is returned trimmed to the number
        // of characters decoded.
        if (chars == 0) {
            throw new EndOfStreamException();
        }
        if (chars != array.length) {
            final char[] array2 = new char[chars];
            Array.copyChars(Array.toRef(array), 0, Array.toRef(array2), 0, chars);
            return array2;
        }
        return array;
    }
    
    public char[] readCharArrayWithEncoding(final int n, final Encoding encoding) {
        assert encoding != null;
        final Encoding encoding2 = this.encoding;
        this.encoding = encoding;
        // readChars decodes through this.encoding, so the swap affects this call. The finally
        // block restores the previous encoding even when reading throws.
        try {
            return this.readCharArray(n);
        }
        finally {
            this.encoding = encoding2;
        }
    }
    
    public Decimal readDecimal() {
        this.fillBuffer(16);
        // Four 32-bit words, each assembled little-endian from four bytes, are handed to Decimal
        // in stream order.
        return new Decimal(new int[] { this.buffer[0] & 0xFF | (this.buffer[1] & 0xFF) << 8 | (this.buffer[2] & 0xFF) << 16 | (this.buffer[3] & 0xFF) << 24, this.buffer[4] & 0xFF | (this.buffer[5] & 0xFF) << 8 | (this.buffer[6] & 0xFF) << 16 | (this.buffer[7] & 0xFF) << 24, this.buffer[8] & 0xFF | (this.buffer[9] & 0xFF) << 8 | (this.buffer[10] & 0xFF) << 16 | (this.buffer[11] & 0xFF) << 24, this.buffer[12] & 0xFF | (this.buffer[13] & 0xFF) << 8 | (this.buffer[14] & 0xFF) << 16 | (this.buffer[15] & 0xFF) << 24 });
    }
    
    public double readDouble() {
        return Double.longBitsToDouble(this.readInt64());
    }
    
    public short readInt16() {
        this.fillBuffer(2);
        // The short cast keeps the sign: bytes 0xFF 0xFF give -1 here but 65535 from readUInt16.
        return (short)(this.buffer[0] & 0xFF | (this.buffer[1] & 0xFF) << 8);
    }
    
    public int readInt32() {
        this.fillBuffer(4);
        return this.buffer[0] & 0xFF | (this.buffer[1] & 0xFF) << 8 | (this.buffer[2] & 0xFF) << 16 | (this.buffer[3] & 0xFF) << 24;
    }
    
    public long readInt64() {
        // Java evaluates the left operand first, so the first four bytes form the low half.
        // Example: bytes 01 00 00 00 02 00 00 00 give 1 | (2 << 32) = 0x200000001.
        return this.readUInt32() | this.readUInt32() << 32;
    }
    
    public String readString() {
        // The length prefix counts bytes, not characters.
        int n = this.read7BitEncodedInt();
        if (n < 0) {
            throw new PointData("Invalid binary file (string len < 0)");
        }
        if (n == 0) {
            return StringHelper.EMPTY;
        }
        if (this.byteBuffer == null) {
            this.charBuffer = new char[this.encoding.getMaxCount(128)];
            this.byteBuffer = new byte[128];
        }
        msStringBuilder pathStringBuilder = null;
        do {
            final int min = Math.min(128, n);
            // Reads at most 128 bytes per pass. A short read just leaves more for the next pass,
            // since n drops only by the bytes actually read.
            final int read = this.stream.read(this.byteBuffer, 0, min);
            if (read == 0) {
                throw new EndOfStreamException();
            }
            final int decode = this.decoder.decode(this.byteBuffer, 0, read, this.charBuffer, 0);
            // When the first chunk covers the whole length, the string is built directly from
            // charBuffer without a builder.
            if (pathStringBuilder == null && read == n) {
                return StringHelper.fromChars(this.charBuffer, 0, decode);
            }
            if (pathStringBuilder == null) {
                pathStringBuilder = new msStringBuilder(n);
            }
            pathStringBuilder.append(this.charBuffer, 0, decode);
            n -= read;
        } while (n > 0);
        return pathStringBuilder.toString();
    }
    
    public float readFloat() {
        return Float.intBitsToFloat(this.readInt32());
    }
    
    public int readUInt16() {
        this.fillBuffer(2);
        return this.buffer[0] & 0xFF | (this.buffer[1] & 0xFF) << 8;
    }
    
    public long readUInt32() {
        // The mask removes sign extension, so 0xFFFFFFFF becomes 4294967295 rather than -1.
        return this.readInt32() & 0xFFFFFFFFL;
    }
    
    public long readUInt64() {
        this.fillBuffer(8);
        // Uses the same layout as readInt64 but fills all 8 bytes in one call. Each half is masked
        // to avoid sign extension, and a high bit in the last byte still yields a negative long.
        return (this.buffer[0] & 0xFF | (this.buffer[1] & 0xFF) << 8 | (this.buffer[2] & 0xFF) << 16 | (this.buffer[3] & 0xFF) << 24) & 0xFFFFFFFFL | ((this.buffer[4] & 0xFF | (this.buffer[5] & 0xFF) << 8 | (this.buffer[6] & 0xFF) << 16 | (this.buffer[7] & 0xFF) << 24) & 0xFFFFFFFFL) << 32;
    }
    
    private void ensureCapacity(final int n) {
        // When the length is at most n, grows the buffer to exactly n and copies the existing
        // bytes. Callers pass one past the index they will write.
        if (this.buffer.length <= n) {
            final byte[] array = new byte[n];
            ArrayHelper.copy(Array.toRef(this.buffer), 0, Array.toRef(array), 0, this.buffer.length);
            this.buffer = array;
        }
    }
}
