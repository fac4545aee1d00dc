package com.aspose.ms.System.Text;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msArray;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * An encoding described by EncodingData and converted through a java.nio Charset. Shared instances
 * are cached by code page under syncLock and are read-only. Writable copies come from deepClone.
 */
@SerializableAttribute
public class Encoding implements ICloneable, Cloneable {
    // region Constructors

    /**
     * Creates a new instance of the <see cref="Encoding"/> class.
     */
    protected Encoding() {

    }

    /**
     * Creates a new instance of the <see cref="Encoding"/> class.
     *
     * @param data Logical description of the encoding.
     */
    private Encoding(EncodingData data) {
        if (data == null)
            throw new ArgumentNullException("data");
        this.encodingData = data;
        this.webName = data.getWebName();
        this.codePage = data.getCodePage();
        this.windowsCodePage = data.getWindowsCodePage();
        this.bodyName = data.getBodyName();
        this.headerName = data.getHeaderName();
        this.browserDisplay = this.encodingData.isBrowserDisplay();
        this.browserSave = this.encodingData.isBrowserSave();
        this.mailNewsDisplay = this.encodingData.isMailNewsDisplay();
        this.mailNewsSave = this.encodingData.isMailNewsSave();
        // Encodings built from data are read-only. Writable copies come from deepClone.
        this.readOnly = true;
    }

    /**
     * Creates a new instance of the <see cref="Encoding"/> class.
     *
     * @param codePage Code page identifier for the encoding.
     */
    protected Encoding(int codePage) {
        // The delegated constructor sets names and flags first. The switch then gives the listed
        // Unicode code pages the Unicode default fallbacks, and every other code page, including
        // 20127 and 54936, the replacement fallbacks.
        this(EncodingData.valueOf(codePage));
        switch (codePage) {
            case 1200: // Unicode
            case 1201: // Big endian Unicode
            case 12000:
            case 12001:
            case 65000: // UTF7
            case 65001: // UTF8
                decoderFallback = DecoderFallback.getUnicodeDefaultFallback();
                encoderFallback = EncoderFallback.getUnicodeDefaultFallback();
                break;
            case 20127: // US-ASCII
            case 54936: // GB18030
            default:
                decoderFallback = DecoderFallback.getReplacementFallback();
                encoderFallback = EncoderFallback.getReplacementFallback();
                break;
        }
    }

    // endregion

    // region Private Fields

    int codePage;
    int windowsCodePage;
    private DecoderFallback decoderFallback;
    private EncoderFallback encoderFallback;
    private EncodingData encodingData;
    private boolean readOnly = true;
    boolean mailNewsSave;
    boolean mailNewsDisplay;
    boolean browserSave = false;
    boolean browserDisplay = false;
    String bodyName;
    String encodingName;
    String headerName;
    String webName;
    private Charset javaCharset = null;

    // endregion

    // region Encoding tables

    private static HashMap encodingsByCodePage = new HashMap();
    private static EncodingInfo[] encodingInfos;
    private static final HashMap codePageMap = new HashMap();
    /**
     * Lookups by getNetName() ignore letter case.
     */
    private static final TreeMap netNameMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static final TreeMap javaNameMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    // endregion

    // region Static alias map

    // Returns the given string unchanged.
    static String identity(String value) {
        return value;
    }

    // Each code page number is followed by the lower-cased aliases that map to it.
    private static final Object[] aliasTable = new Object[]{
        20127,
        "ascii",
        "us_ascii",
        "us",
        "ansi_x3.4_1968",
        "ansi_x3.4_1986",
        "cp367",
        "csascii",
        "ibm367",
        "iso_ir_6",
        "iso646_us",
        "iso_646.irv:1991",
        65000,
        "utf_7",
        "csunicode11utf7",
        "unicode_1_1_utf_7",
        "unicode_2_0_utf_7",
        "x_unicode_1_1_utf_7",
        "x_unicode_2_0_utf_7",
        65001,
        "utf_8",
        "unicode_1_1_utf_8",
        "unicode_2_0_utf_8",
        "x_unicode_1_1_utf_8",
        "x_unicode_2_0_utf_8",
        1200,
        "utf_16",
        "utf_16le",
        "ucs_2",
        "unicode",
        "iso_10646_ucs2",
        1201,
        "unicodefffe",
        "utf_16be",
        12000,
        "utf_32",
        "utf_32le",
        "ucs_4",
        12001,
        "utf_32be",
        28591,
        "iso_8859_1",
        "latin1",
    };

    // endregion

    // region Public Properties


    /**
     * Returns whether the encoding object is read-only.
     *
     * @return <c>true</c> if the encoding is read-only; <c>false</c>, otherwise.
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Returns whether the encoding uses single-byte code points.
     *
     * @return <c>true</c> if the encoding is single-byte; <c>false</c>, otherwise.
     */
    public boolean isSingleByte() {
        return encodingData.isSingleByte();
    }

    /**
     * Gets or sets the <see cref="System.Text.DecoderFallback"/> object for the ‘current’ <see cref="Encoding"/> object.
     */
    public DecoderFallback getDecoderFallback() {
        return decoderFallback;
    }

    /**
     * Gets or sets the <see cref="System.Text.DecoderFallback"/> object for the ‘current’ <see cref="Encoding"/> object.
     *
     * @value An object used to initialize the <see cref="DecoderFallback"/> property.
     */
    public void setDecoderFallback(DecoderFallback value) {
        // The read-only check comes first, so a read-only encoding throws
        // InvalidOperationException even for a null value.
        if (isReadOnly())
            throw new InvalidOperationException("This Encoding is readonly.");
        if (value == null)
            throw new ArgumentNullException();
        decoderFallback = value;
    }

    /**
     * Gets or sets the <see cref="System.Text.EncoderFallback"/> object for the ‘current’ <see cref="Encoding"/> object.
     */
    public EncoderFallback getEncoderFallback() {
        return encoderFallback;
    }

    /**
     * Gets or sets the <see cref="System.Text.EncoderFallback"/> object for the ‘current’ <see cref="Encoding"/> object.
     *
     * @value An object used to initialize the <see cref="EncoderFallback"/> property.
     */
    public void setEncoderFallback(EncoderFallback value) {
        if (isReadOnly())
            throw new InvalidOperationException("This Encoding is readonly.");
        if (value == null)
            throw new ArgumentNullException();
        encoderFallback = value;
    }

    /**
     * Unlike the public setters, this ignores readOnly. A null argument leaves the current
     * fallback in place.
     */
    final void setFallbacks(EncoderFallback encoderFallback, DecoderFallback decoderFallback) {
        if (encoderFallback != null)
        {
            this.encoderFallback = encoderFallback;
        }
        if (decoderFallback != null)
        {
            this.decoderFallback = decoderFallback;
        }
    }

    // endregion

    // region Static Methods

    /**
     * Converts an entire byte array from one encoding to another.
     *
     * @param srcEncoding The encoding format of <paramref name="bytes"/>.
     * @param dstEncoding The target encoding format.
     * @param bytes       The bytes to convert.
     * @return An array containing the results of converting bytes from <paramref name="srcEncoding"/> to <paramref name="dstEncoding"/>.
     */
    public static byte[] convert(Encoding srcEncoding, Encoding dstEncoding, byte[] bytes) {
        if (srcEncoding == null)
            throw new ArgumentNullException("srcEncoding");
        if (dstEncoding == null)
            throw new ArgumentNullException("dstEncoding");
        if (bytes == null)
            throw new ArgumentNullException("bytes");

        // The source is decoded fully to chars, then re-encoded. Input either side cannot map is
        // replaced rather than rejected.
        return dstEncoding.getBytes(srcEncoding.getChars(bytes, 0, bytes.length));
    }

    /**
     * Converts a range of bytes in a byte array from one encoding to another.
     *
     * @param srcEncoding The encoding format of <paramref name="bytes"/>.
     * @param dstEncoding The target encoding format.
     * @param bytes       The bytes to convert.
     * @param fIndex      The index of the first element of <paramref name="bytes"/> to convert.
     * @param count       The number of elements of <paramref name="bytes"/> to convert.
     * @return An array containing the results of converting the specified range of bytes in <paramref name="bytes"/> from <paramref name="srcEncoding"/> to <paramref name="dstEncoding"/>.
     */
    public static byte[] convert(Encoding srcEncoding, Encoding dstEncoding, byte[] bytes, int fIndex, int count) {
        if (srcEncoding == null)
            throw new ArgumentNullException("srcEncoding");
        if (dstEncoding == null)
            throw new ArgumentNullException("dstEncoding");
        if (bytes == null)
            throw new ArgumentNullException("bytes");

        if (fIndex < 0 || fIndex > bytes.length)
            throw new ArgumentOutOfRangeException("index", "ArgRange_Array");

        // This is the same overflow-free form. bytes.length - fIndex is never negative here
        // because fIndex is already capped at bytes.length. fIndex equal to bytes.length is
        // accepted with count 0.
        if (count < 0 || bytes.length - fIndex < count)
            throw new ArgumentOutOfRangeException("count", "ArgRange_Array");
        return dstEncoding.getBytes(srcEncoding.getChars(bytes, fIndex, count));
    }

    /**
     * Returns a value indicating whether the specified object is an <see cref="Encoding"/> object that is equivalent to the current <see cref="Encoding"/> object.
     *
     * @param value The object to compare to the current <see cref="Encoding"/> object.
     * @return <c>true</c> if <paramref name="value"/> is an <see cref="Encoding"/> object equivalent to the current
     *         <see cref="Encoding"/> object; otherwise, <c>false</c>
     */
    @Override
    public boolean equals(Object value) {
        // Equality compares the code page and both fallbacks only. The runtime class and the names
        // are not compared.
        Encoding that = value instanceof Encoding ? (Encoding) value : null;
        if (that != null)
            if (
                this.codePage == that.codePage
                    && ObjectExtensions.equals(this.getDecoderFallback(), that.getDecoderFallback())
                    && ObjectExtensions.equals(this.getEncoderFallback(), that.getEncoderFallback())
                ) {
                return true;
            }

        return false;
    }

    /**
     * Calculates the number of bytes produced by encoding the characters
     * in the specified character array.
     *
     * @param chars An array containing the characters to encode.
     * @param index The index of the first character to encode.
     * @param count The number of characters to encode.
     * @return The number of bytes produced by encoding the specified characters.
     */
    public int getByteCount(char[] chars, int index, int count) {
        CharBuffer input = CharBuffer.wrap(chars, index, count);
        // Charset.encode replaces malformed and unmappable input with the charset's default
        // replacement, so the count includes those replacement bytes.
        ByteBuffer result = toJava().encode(input);
        // result.array() may contain unnecessary zero bytes
        ByteBuffer unpacked = result;
        // encode returns a buffer at position 0, so remaining() is the encoded length. The backing
        // array may be longer than that.
        byte[] buffer = unpacked.array();
        byte[] arrResult;
        if (unpacked.remaining() == buffer.length)
            arrResult = buffer;
        else {
            arrResult = new byte[unpacked.remaining()];
            System.arraycopy(buffer, 0, arrResult, 0, unpacked.remaining());
        }
        return arrResult.length;
    }

    /**
     * Calculates the number of bytes produced by encoding the characters in
     * the specified <see cref="String"/>.
     *
     * @param s The <see cref="String"/> containing the set of characters to encode.
     * @return The number of bytes produced by encoding the specified characters.
     */
    public int getByteCount(String s) {
        if (s == null)
            throw new ArgumentNullException("s");
        // An empty string yields 0 without touching the charset.
        if (s.length() == 0)
            return 0;

        char[] chars = StringExtensions.toCharArray(s);
        return getByteCount(chars, 0, chars.length);
    }

    /**
     * Calculates the number of bytes produced by encoding all the characters in
     * the specified character array.
     *
     * @param chars The character array containing the characters to encode.
     * @return The number of bytes produced by encoding all the characters in the specified character array.
     */
    public int getByteCount(char[] chars) {
        if (chars == null)
            throw new ArgumentNullException("chars");
        return getByteCount(chars, 0, chars.length);
    }

    /**
     * Encodes a set of characters from the specified character array into
     * the specified byte array.
     *
     * @param chars      The character array containing the set of characters to encode.
     * @param cIndex     The index of the first character to encode.
     * @param cCount     The number of characters to encode.
     * @param bytes      The byte array to contain the resulting sequence of bytes.
     * @param byteIndex  The index at which to start writing the resulting sequence of bytes.
     * @return The actual number of bytes written into <paramref name="bytes"/>.
     */
    public int getBytes(char[] chars, int cIndex, int cCount, byte[] bytes, int byteIndex) {
        CharBuffer toEncode = CharBuffer.wrap(chars, cIndex, cCount);
        ByteBuffer b = toJava().encode(toEncode);
        // Everything encoded is copied. If bytes has fewer slots than that from byteIndex,
        // ByteBuffer.get throws IndexOutOfBoundsException before writing.
        b.get(bytes, byteIndex, b.remaining());
        // The buffer started at position 0, so its limit equals the number of bytes just copied.
        return b.limit();
    }

    /**
     * Encodes a set of characters from the specified <see cref="String"/> into the
     * specified byte array.
     *
     * @param s         The <see cref="String"/> containing the set of characters to encode..
     * @param cIndex    The index of the first character to encode.
     * @param cCount    The number of characters to encode.
     * @param bytes     The byte array to contain the resulting sequence of bytes.
     * @param byteIndex The index at which to start writing the resulting sequence of bytes.
     * @return The actual number of bytes written into <paramref name="bytes"/>.
     */
    public int getBytes(String s, int cIndex, int cCount, byte[] bytes, int byteIndex) {
        if (s == null)
            throw new ArgumentNullException("s");

        if (cIndex < 0 || cIndex > s.length())
            throw new ArgumentOutOfRangeException("charIndex", "ArgRange_Array");

        // Written as cIndex > length - cCount, not cIndex + cCount > length, so a large cCount
        // cannot overflow. For length 10, cIndex 4 and cCount Integer.MAX_VALUE, the sum would
        // wrap negative and pass, while 10 - MAX_VALUE is negative and is rejected.
        if (cCount < 0 || cIndex > s.length() - cCount)
            throw new ArgumentOutOfRangeException("charCount", "ArgRange_Array");

        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex", "ArgRange_Array");

        // With no chars or no room, this returns 0 without encoding. Otherwise the six-argument
        // overload gets exactly the free space after byteIndex and throws if the result does not
        // fit.
        if (cCount == 0 || bytes.length == byteIndex)
            return 0;

        return getBytes(StringExtensions.toCharArray(s), cIndex, cCount, bytes, byteIndex, bytes.length - byteIndex);
    }

    /**
     * Encodes all the characters in the specified string into a sequence of bytes.
     *
     * @param s The <see cref="String"/> containing the characters to encode.
     * @return A byte array containing the results of encoding the specified set of characters.
     */
    public byte[] getBytes(String s) {
        if (s == null)
            throw new ArgumentNullException("s");

        if (s.length() == 0)
            return new byte[0];

        int length = getByteCount(s);

        if (length == 0)
            return new byte[0];

        char[] chars = StringExtensions.toCharArray(s);
        byte[] result = new byte[length];
        // result was sized by getByteCount, so the six-argument overload has exactly enough room.
        getBytes(chars, 0, chars.length, result, 0, result.length);

        return result;
    }

    /**
     * Encodes a set of characters from the specified character array into a sequence of bytes.
     *
     * @param chars  The character array containing the set of characters to encode.
     * @param index  The index of the first character to encode.
     * @param count  The number of characters to encode.
     * @return A byte array containing the results of encoding the specified set of characters.
     */
    public byte[] getBytes(char[] chars, int index, int count) {
        // The chars are encoded twice: once to size the array exactly, then into it.
        byte[] bytes = new byte[getByteCount(chars, index, count)];
        getBytes(chars, index, count, bytes, 0);
        return bytes;
    }

    /**
     * Encodes all the characters in the specified character array into a sequence of bytes.
     *
     * @param chars The character array containing the characters to encode.
     * @return A byte array containing the results of encoding the specified set of characters.
     */
    public byte[] getBytes(char[] chars) {
        byte[] bytes = new byte[getByteCount(chars, 0, chars.length)];
        getBytes(chars, 0, chars.length, bytes, 0);
        return bytes;
    }

    /**
     * Obtains the number of characters produced by decoding the specified
     * sequence of bytes in the current <see cref="Encoding"/> object.
     *
     * @param bytes The byte array containing the sequence of bytes to decode.
     * @param index The index of the first byte to decode.
     * @param count The number of bytes to decode.
     * @return The number of characters produced by decoding the specified sequence of bytes.
     */
    public int getCharCount(byte[] bytes, int index, int count) {
        msArray.checkBounds(bytes, index, count);
        if (count == 0)
            return 0;

        // The output window holds count chars, one per input byte.
        CharBuffer buf = CharBuffer.allocate(count);
        decodeInto(bytes, index, count, buf);
        char[] value = new char[buf.limit()];
        buf.get(value);
        return value.length;
    }

    private int decodeInto(byte[] bytes, int index, int count, CharBuffer buf) {
        ByteBuffer source = ByteBuffer.wrap(bytes, index, count);
        CharsetDecoder decoder = createReplacingDecoder();
        decoder.reset();
        // endOfInput is true, so a trailing incomplete sequence is treated as malformed and
        // replaced rather than left pending.
        decoder.decode(source, buf, true);
        // After the flip the buffer spans from its start to the last char written, so buf.limit()
        // is the produced count.
        buf.flip();// come back for reading
        // ByteBuffer.wrap(bytes, index, count) starts at position index, so this difference is the
        // number of bytes consumed, not the number of chars produced.
        return source.position() - index;
    }

    /**
     * Obtains the number of characters produced by decoding all of the
     * bytes in the specified byte array.
     *
     * @param bytes The byte array containing the sequence of bytes to decode.
     * @return The number of characters produced by decoding the specified sequence of bytes.
     */
    public int getCharCount(byte[] bytes) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        return getCharCount(bytes, 0, bytes.length);
    }

    /**
     * Decodes a range of bytes from a byte array into a set of characters.
     *
     * @param bytes      The byte array containing the sequence of bytes to decode.
     * @param fIndex     The index of the first byte to decode.
     * @param count      The number of bytes to decode.
     * @param chars      The character array to contain the resulting set of characters.
     * @param cIndex     The index at which to start writing the resulting set of characters.
     * @return The actual number of characters written into <paramref name="chars"/>.
     */
    public int getChars(byte[] bytes, int fIndex, int count, char[] chars, int cIndex) {
        CharBuffer buf = CharBuffer.wrap(chars, cIndex, chars.length - cIndex);
        decodeInto(bytes, fIndex, count, buf);
        return buf.limit() - cIndex;
    }

    /**
     * Decodes a range of bytes from a byte array into a set of characters.
     *
     * @param bytes The byte array containing the sequence of bytes to decode.
     * @param index The index of the first byte to decode.
     * @param count The number of bytes to decode.
     * @return A character array containing the results of decoding the specified sequence of bytes.
     */
    public char[] getChars(byte[] bytes, int index, int count) {
        char[] chars = new char[getCharCount(bytes, index, count)];
        getChars(bytes, index, count, chars, 0);
        return chars;
    }

    /**
     * Decodes all the bytes in the specified byte array into a set of characters.
     *
     * @param bytes The byte array containing the sequence of bytes to decode.
     * @return A character array containing the results of decoding the specified sequence of bytes.
     */
    public char[] getChars(byte[] bytes) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        char[] chars = new char[getCharCount(bytes, 0, bytes.length)];
        getChars(bytes, 0, bytes.length, chars, 0);
        return chars;
    }

    /**
     * Return a <see cref="Decoder"/> that converts encoded bytes into a
     * set of characters.
     *
     * @return Decoder.
     */
    public Decoder getDecoder() {
        return new DecoderWrapper(this);
    }

    /**
     * This decoder forwards counting to its owning Encoding and decodes with the owner's replacing
     * decoder. It copies the owner's fallback only when one is set.
     */
    static final class DecoderWrapper extends Decoder {
        private Encoding owner;
        private byte[] pending = new byte[0];

        public DecoderWrapper(Encoding owner) {
            this.owner = owner;
            DecoderFallback fallback = owner.getDecoderFallback();
            if (fallback != null)
                setFallback(fallback);
        }

        @Override
        public final int getCharCount(byte[] bytes, int index, int count) {
            return owner.getCharCount(bytes, index, count);
        }

        @Override
        public final int getChars(byte[] bytes, int fIndex, int count, char[] chars, int cIndex) {
            int n = chars.length;
            CharBuffer buf = CharBuffer.wrap(chars, cIndex, n - cIndex);
            ByteBuffer nioBuf = ByteBuffer.allocate(pending.length + count).put(pending).put(bytes, fIndex, count);
            nioBuf.flip();
            CharsetDecoder decoder = owner.createReplacingDecoder();
            decoder.reset();
            // endOfInput is false, so an incomplete sequence at the end of the range is left
            // unread and produces nothing. Those bytes are kept and put before the next call's.
            decoder.decode(nioBuf, buf, false);
            nioBuf.get(pending = new byte[nioBuf.remaining()]);
            // This is computed before the flip, while remaining() still measures free space. With
            // chars.length 10 and cIndex 2 the window holds 8; if 3 are left free, 5 chars were
            // produced.
            int produced = n - cIndex - buf.remaining();
            buf.flip();
            return produced;
        }
    }

    /**
     * Return a <see cref="Encoder"/> that converts a set of characters into a sequence of bytes.
     *
     * @return Encoder.
     */
    public Encoder getEncoder() {
        return new EncoderWrapper(this);
    }

    /**
     * This encoder forwards both calls to its owning Encoding.
     */
    static final class EncoderWrapper extends Encoder {
        private Encoding owner;

        public EncoderWrapper(Encoding owner) {
            this.owner = owner;
            EncoderFallback fallback = owner.getEncoderFallback();
            if (fallback != null)
                setFallback(fallback);
        }

        @Override
        public final int getByteCount(char[] chars, int index, int count, boolean flush) {
            // flush is ignored and the owner's stateless call is used, so nothing is buffered
            // between calls.
            return owner.getByteCount(chars, index, count);
        }

        @Override
        public final int getBytes(char[] chars, int cIndex, int cCount, byte[] bytes, int byteIndex, boolean flush) {
            return owner.getBytes(chars, cIndex, cCount, bytes, byteIndex);
        }
    }

    // endregion

    // region Static encodings maps


    private static Object syncLock = new Object();

    /**
     * Returns an encoding for the specified code page.
     *
     * @param codepage The identifier for the code page of the encoding to return.
     * @return An encoding that corresponds to <paramref name="codepage"/>.
     */
    public static Encoding getEncoding(int codepage) {
        // Code pages outside 0..65535 are rejected before any lookup; 0 stands for the system
        // default.
        if (codepage < 0 || codepage > 65535)
            throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");

        Encoding encoding;
        synchronized (syncLock) {
            encoding = (Encoding) encodingsByCodePage.get(codepage);
        }
        // The first lookup is only a fast path. It is repeated under the same lock so that threads
        // racing here still share one instance per code page.
        if (encoding == null) {
            // Lock the data structures while we create a new object (this
            // should only happen once for each object)...
            synchronized (syncLock) {
                // Check encodingsByCodePage again to make sure that we don't
                // create multiple objects for a given code page because multiple
                // threads get into this method simultaneously
                if ((encoding = (Encoding) encodingsByCodePage.get(codepage)) == null) {

                    // Create the new encoding or handle the default encoding...
                    switch (codepage) {
                        // These code pages return from inside the synchronized block. Their
                        // getters lock syncLock again, which works because Java monitors are
                        // reentrant, and each getter registers its own instance in
                        // encodingsByCodePage.
                        case 0:
                            return getDefault();
                        case 20127: // us-ascii
                            return getASCII();
                        case 1200: // utf-16 little endian
                            return getUnicode();
                        case 1201: // utf-16 big endian
                            return getBigEndianUnicode();
                        case 12000: // utf-32 little endian
                            return getUTF32();
                        case 12001: // utf-32 big endian
                            return getUTF32BE();
                        case 65000: // utf-7
                            return getUTF7();
                        case 65001: // utf-8
                            return getUTF8();
                        case 28591: // 28591 - iso-8859-1 (used for Latin1Encoding)
                            return getLatin1();
                        // These four values are rejected with ArgumentException. Any other code
                        // page missing from codePageMap gets NotSupportedException.
                        case 1: // No such code page, this will cause an exception
                        case 2: // No such code page, this will cause an exception
                        case 3: // No such code page, this will cause an exception
                        case 42: // No such code page, this will cause an exception
                            throw new ArgumentException(codepage + " is not a supported code page.");
                        default:
                            EncodingData data = (EncodingData) codePageMap.get(codepage);
                            if (data != null) {
                                encoding = new Encoding(data);
                            } else
                                throw new NotSupportedException(StringExtensions.format("No data is available for encoding {0}.", codepage));
                            break;
                    }

                    // Only encodings built from EncodingData reach this line. The cached instance
                    // is shared by every later caller, so writable variants are made by cloning
                    // it.
                    encodingsByCodePage.put(codepage, encoding);
                }
            }
        }

        return encoding;
    }

    /**
     * Returns encoding by code page with a setting that enables an exception to be
     * thrown on certain encoding and decoding errors.
     *
     * @param codePage        The code page identifier of the preferred encoding.
     * @param encoderFallback A <see cref="System.Text.EncoderFallback"/> that provides error-handling information.
     * @param decoderFallback A <see cref="System.Text.DecoderFallback"/> that provides error-handling information.
     * @return An object that can be used to encode and decode text in the specified <paramref name="codePage"/>.
     */
    public static Encoding getEncoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback) {
        if (encoderFallback == null)
            throw new ArgumentNullException("encoderFallback");
        if (decoderFallback == null)
            throw new ArgumentNullException("decoderFallback");

        // The cached instance is shared, so it is deep-cloned and only the copy becomes writable
        // and receives the new fallbacks.
        Object encoding = getEncoding(codePage).deepClone();
        Encoding en = encoding instanceof Encoding ? (Encoding) encoding : null;
        en.readOnly = false;
        en.encoderFallback = encoderFallback;
        en.decoderFallback = decoderFallback;
        return en;
    }

    /**
     * Returns encoding by name with a setting that enables an exception to be
     * thrown on certain encoding and decoding errors.
     *
     * @param name            The code page name of the preferred encoding. Any value returned by the <see cref="Name"/> property is a valid input.
     * @param encoderFallback A <see cref="System.Text.EncoderFallback"/> that provides error-handling information.
     * @param decoderFallback A <see cref="System.Text.DecoderFallback"/> that provides error-handling information.
     * @return An object that can be used to encode and decode text in the specified code page name.
     */
    public static Encoding getEncoding(String name, EncoderFallback encoderFallback, DecoderFallback decoderFallback) {
        if (encoderFallback == null)
            throw new ArgumentNullException("encoderFallback");
        if (decoderFallback == null)
            throw new ArgumentNullException("decoderFallback");

        Object encoding = Encoding.getEncoding(name).deepClone();
        Encoding en = encoding instanceof Encoding ? (Encoding) encoding : null;
        en.readOnly = false;
        en.encoderFallback = encoderFallback;
        en.decoderFallback = decoderFallback;
        return en;
    }

    /**
     * Returns an array of all the encodings.
     *
     * @return An array of all the encodings.
     */
    public static EncodingInfo[] getEncodings() {
        // The array is built on the first call and reused, so callers receive the same array each
        // time.
        if (encodingInfos == null) {
            final int[] codePages = new int[]{
                37, 437, 500, 708, 850, 852, 855, 857, 858, 860, 861, 862, 863, 864, 865, 866,
                869, 870, 874, 875, 932, 936, 949, 950, 1026, 1047, 1140, 1141, 1142, 1143, 1144,
                1145, 1146, 1147, 1148, 1149, 1200, 1201, 1250, 1251, 1252, 1253, 1254, 1255, 1256,
                1257, 1258, 10000, 10079, 12000, 12001, 20127, 20273, 20277, 20278, 20280, 20284,
                20285, 20290, 20297, 20420, 20424, 20866, 20871, 21025, 21866, 28591, 28592, 28593,
                28594, 28595, 28596, 28597, 28598, 28599, 28605, 38598, 50220, 50221, 50222, 51932,
                51949, 54936, 57002, 57003, 57004, 57005, 57006, 57007, 57008, 57009, 57010, 57011,
                65000, 65001
            };

            // This size must match the number of entries in codePages, currently 95. A larger
            // value indexes past that array.
            encodingInfos = new EncodingInfo[95];
            for (int i = 0; i < encodingInfos.length; ++i) {
                encodingInfos[i] = new EncodingInfo(codePages[i]);
            }
        }

        return encodingInfos;
    }

    /**
     * Returns a value indicating whether the specified normalization form
     * is always normalized for the current <see cref="Encoding"/> object.
     *
     * @return <c>true</c> if <paramref name="form"/> is always normalized; otherwise, <c>false</c>.
     */
    public boolean isAlwaysNormalized() {
        return isAlwaysNormalized(1);
    }

    /**
     * Returns a value indicating whether the specified normalization form
     * is always normalized for the current <see cref="Encoding"/> object.
     *
     * @param form The normalization form to test.
     * @return <c>true</c> if <paramref name="form"/> is always normalized; otherwise, <c>false</c>.
     */
    public boolean isAlwaysNormalized(int form) {
        // Only form 1 on an ASCIIEncoding reports true.
        if ((form == 1) && (this instanceof ASCIIEncoding))
            return true;
        else
            return false;
    }

    /**
     * Returns an encoding for the specified code page name.
     *
     * @param name The code page name of the encoding to return.
     * @return An encoding that corresponds to <paramref name="name"/>.
     */
    public static Encoding getEncoding(String name) {
        if ((name == null) || (name.length() <= 0))
            throw new ArgumentException("The argument cannot be null or empty string.\r\nParameter name: charsetName");

        boolean found = false;
        int codePage = 0;
        for (int i = 0; i < aliasTable.length; i++) {
            Object item = aliasTable[i];
            String n;
            // codePage always holds the most recent integer seen, so a matching alias resolves to
            // the code page listed above it. Reordering aliasTable changes the results.
            if (item instanceof Integer)
                codePage = (Integer) item;
            else {
                n = (String) item;
                // The name is lower-cased and its hyphens turned into underscores before the
                // compare. For example, "UTF-8" becomes "utf_8" and matches the alias listed after
                // 65001.
                if (n.equals(name.toLowerCase().replace('-', '_'))) {
                    found = true;
                    break;
                }
            }
        }

        if (found)
            return getEncoding(codePage);

        // This lookup is case-insensitive through the TreeMap comparator, but it uses the name
        // exactly as given, with no hyphen-to-underscore rewrite.
        EncodingData edata = (EncodingData) netNameMap.get(name);

        if (edata != null)
            return getEncoding(edata.getCodePage());

        throw new ArgumentException(StringExtensions.format("'{0}' is not a supported encoding", name));
    }

    // endregion

    // region Encoding

    @Override
    public int hashCode() {
        return encodingData.hashCode();
    }

    /**
     * Calculates the maximum number of bytes produced by encoding the specified number of characters.
     *
     * @param charCount The number of characters to encode.
     * @return The maximum number of bytes produced by encoding the specified number of characters.
     */
    public int getMaxByteCount(int charCount) {
        CharsetEncoder encoder = createReplacingEncoder();
        // maxBytesPerChar is a float and the cast truncates. A charset reporting 3.0 gives 10
        // chars → 30 bytes. Products above Integer.MAX_VALUE clamp to Integer.MAX_VALUE under
        // Java's float-to-int narrowing.
        return (int) (charCount * encoder.maxBytesPerChar());
    }

    /**
     * Calculates the maximum number of characters produced by decoding the specified number of bytes.
     *
     * @param byteCount The number of bytes to decode.
     * @return The maximum number of characters produced by decoding the specified number of bytes.
     */
    public int getMaxCharCount(int byteCount) {
        CharsetDecoder decoder = createReplacingDecoder();
        // This uses the same arithmetic with maxCharsPerByte; at 1.0 per byte, 8 bytes → 8 chars.
        return (int) (byteCount * decoder.maxCharsPerByte());
    }

    /**
     * When overridden in a derived class, returns a sequence of bytes that
     * specifies the encoding used.
     *
     * @return Returns an array of bytes whose values specify the encoding used.
     */
    public byte[] getPreamble() {
        return new byte[0];
    }

    /**
     * Returns a <see cref="string"/> containing the decoded bytes
     * in the bytes array starting at <paramref name="index"/> and continuing
     * for <paramref name="count"/> bytes.
     *
     * @param bytes Byte array containing bytes to decode.
     * @param index Offset within <paramref name="bytes"/>.
     * @param count Number of bytes in <paramref name="bytes"/> to decode.
     * @return String.
     */
    public String getString(byte[] bytes, int index, int count) {
        return StringExtensions.newString(this.getChars(bytes, index, count));
    }

    /**
     * Returns a <see cref="String"/> containing the decoded bytes of the given byte array.
     *
     * @param bytes Byte array containing bytes to decode.
     * @return String.
     */
    public String getString(byte[] bytes) {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        return getString(bytes, 0, bytes.length);
    }

    /**
     * Gets the body name of the current <see cref="Encoding"/> object.
     *
     * @return String. The stored body name, or the one from the encoding data if none is stored.
     */
    public String getBodyName() {
        // bodyName is null on a clone, so the value then comes from encodingData.
        return (this.bodyName == null) ? encodingData.getBodyName() : this.bodyName;
    }

    /**
     * Gets the code page identifier of the current <see cref="Encoding"/> object.
     */
    public int getCodePage() {
        return this.codePage;
    }

    /**
     * Gets the human-readable description of the current <see cref="Encoding"/> object.
     */
    public String getEncodingName() {
        return (this.encodingName == null) ? encodingData.getDescription() : this.encodingName;
    }

    /**
     * Gets the header name of the current <see cref="Encoding"/> object.
     */
    public String getHeaderName() {
        return this.headerName;
    }

    public boolean isBrowserDisplay() {
        return this.browserDisplay;
    }

    public boolean isBrowserSave() {
        return this.browserSave;
    }

    public boolean isMailNewsDisplay() {
        return this.mailNewsDisplay;
    }

    public boolean isMailNewsSave() {
        return this.mailNewsSave;
    }

    /**
     * Gets the web name of the current <see cref="Encoding"/> object.
     */
    public String getWebName() {
        return webName;
    }

    /**
     * Gets the Windows operating system code page that most closely corresponds to the current <see cref="Encoding"/> object.
     *
     * @return The code page most closely corresponding to the current <see cref="Encoding"/> object.
     */
    public int getWindowsCodePage() {
        return windowsCodePage;
    }

    // endregion

    // region Special encodings accessors

    private static volatile Encoding asciiEncoding;
    private static volatile Encoding bigEndianUnicodeEncoding;
    private static volatile Encoding defaultEncoding;
    private static volatile Encoding utf7Encoding;
    private static volatile Encoding utf8Encoding;
    private static volatile Encoding utf8UnmarkedEncoding;
    private static volatile Encoding unicodeEncoding;
    private static volatile Encoding latin1Encoding;
    private static volatile Encoding utf32Encoding;
    private static volatile Encoding utf32BEEncoding;

    /**
     * Gets an encoding for the ASCII (7-bit) character set.
     */
    /** Same as {@link #getASCII}. */
    public static Encoding getAscii() {
        return getASCII();
    }

    /** Same as {@link #getUTF8} (002's name). */
    public static Encoding while_() {
        return getUTF8();
    }

    /** Same as {@link #getUTF8}. */
    public static Encoding getUtf8() {
        return getUTF8();
    }

    public static Encoding getASCII() {
        // The field is volatile, so the unlocked read sees either null or a fully constructed
        // encoding. The second check under the lock stops two threads from both creating one.
        if (asciiEncoding == null) {
            // Otherwise let's construct a new encoding object and return that.
            // Lock the data structures while we create a new object (this
            // should only happen once for each object)...
            synchronized (syncLock) {
                if (asciiEncoding == null) {
                    asciiEncoding = new ASCIIEncoding();
                    // And save the global immutable versions
                    encodingsByCodePage.put(20127, asciiEncoding);
                }
            }
        }
        return asciiEncoding;
    }

    /**
     * Gets an encoding for the Unicode (UTF-16) byte order (big endian)
     */
    /** Latin-1 and big-endian UTF-16, under the names the slides' PDF writer calls. */
    public static Encoding getLatin1Encoding() {
        return getLatin1();
    }

    public static Encoding getUtf16() {
        return getBigEndianUnicode();
    }

    public static Encoding getBigEndianUnicode() {
        if (bigEndianUnicodeEncoding == null) {

            synchronized (syncLock) {
                if (bigEndianUnicodeEncoding == null) {
                    bigEndianUnicodeEncoding = new UnicodeEncoding(true, true);
                    // The instance is registered under the code page it reports, not a literal.
                    encodingsByCodePage.put(bigEndianUnicodeEncoding.getCodePage(), bigEndianUnicodeEncoding);
                };
            }
        }

        return bigEndianUnicodeEncoding;
    }

    /** Same as getDefault(), under the name 001's bitstream callers use. */
    public static Encoding getInstance() {
        return getDefault();
    }

    /**
     * An <see cref="System.Text.Encoding"/> object for the default code page of the current system's operating system.
     */
    public static Encoding getDefault() {
        if (defaultEncoding == null) {
            synchronized (syncLock) {
                if (defaultEncoding == null) {
                    String name = java.nio.charset.Charset.defaultCharset().name();
                    // The default is resolved from the Java default charset's name through the
                    // alias table and netNameMap. A name neither knows makes getDefault throw
                    // ArgumentException. If the name maps to a special code page, defaultEncoding
                    // is the same object that code page's getter returns.
                    defaultEncoding = getEncoding(name);
                    encodingsByCodePage.put(defaultEncoding.getCodePage(), defaultEncoding);
                }
            }
        }
        return defaultEncoding;
    }

    /**
     * Gets an encoding for the Latin-1 character set.
     */
    private static Encoding getLatin1() {
          // This getter is private and reached through getEncoding(28591).
          if (latin1Encoding == null) {
              synchronized (syncLock) {
              if (latin1Encoding == null) {
                  latin1Encoding = new Latin1Encoding();
                  encodingsByCodePage.put(28591, latin1Encoding);
              }
          }
      }
        return latin1Encoding;
    }

    /**
     * Gets an encoding for the UTF-7 format.
     */
    public static Encoding getUTF7() {
        if (utf7Encoding == null) {
            synchronized (syncLock) {
                if (utf7Encoding == null) {
                    utf7Encoding = new UTF7Encoding();
                    encodingsByCodePage.put(65000, utf7Encoding);
                }
            }
        }
        return utf7Encoding;
    }

    /**
     * Gets an encoding for the UTF-8 format.
     */
    public static Encoding getUTF8() {
        if (utf8Encoding == null) {
            synchronized (syncLock) {
                if (utf8Encoding == null) {
                    utf8Encoding = new UTF8Encoding(true);
                    // This is forced to true after construction because the instance is shared
                    // through the code page cache and must reject the fallback setters.
                    utf8Encoding.readOnly = true;
                    encodingsByCodePage.put(65001, utf8Encoding);
                }
            }
        }

        return utf8Encoding;
    }

    /**
     * Gets a UTF-8 encoding that is not registered in the code page cache.
     */
    public static Encoding getUTF8Unmarked() {
        if (utf8UnmarkedEncoding == null) {
            synchronized (syncLock) {
                if (utf8UnmarkedEncoding == null) {
                    // This instance is not put into encodingsByCodePage, so getEncoding(65001)
                    // never returns it.
                    utf8UnmarkedEncoding = new UTF8Encoding(false, false);
                }
            }
        }
        return utf8UnmarkedEncoding;
    }

  /**
     * Gets an encoding for the Unicode (UTF-16) byte order (little endian).
     */
    public static Encoding getUnicode() {
        if (unicodeEncoding == null) {

            synchronized (syncLock) {
                 if (unicodeEncoding == null) {
                     unicodeEncoding = new UnicodeEncoding(false, true);
                     encodingsByCodePage.put(1200, unicodeEncoding);
                 }
            }
        }
        return unicodeEncoding;
    }

    public static Encoding getUTF32() {
        if (utf32Encoding == null) {

            synchronized (syncLock) {
                 if (utf32Encoding == null) {
                     utf32Encoding = new UTF32Encoding(false, true);
                     encodingsByCodePage.put(12000, utf32Encoding);
                 }
            }
        }
        return utf32Encoding;
    }

    public static Encoding getUTF32BE() {
        if (utf32BEEncoding == null) {

            synchronized (syncLock) {
                 if (utf32BEEncoding == null) {
                     utf32BEEncoding = new UTF32Encoding(true, true);
                     encodingsByCodePage.put(12001, utf32BEEncoding);
                 }
            }
        }
        return utf32BEEncoding;
    }

    // endregion

    // region Private static constructor

    static {
        // This block runs after the static field initializers above it in textual order, so the
        // three maps already exist. If two entries share a key, the later one in values() order
        // replaces the earlier.
        for (EncodingData data : EncodingData.values()) {
            codePageMap.put(data.getCodePage(), data);
            netNameMap.put(data.getNetName(), data);
            if (data.getJavaName() != null)
                javaNameMap.put(data.getJavaName(), data);
        }
    }

    // endregion

    public int getChars(byte[] bytes, int fIndex, int count, char[] chars, int cIndex, int size) {

        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (chars == null) {
            throw new ArgumentNullException("chars");
        }

        if (size < 0) {
            throw new ArgumentOutOfRangeException("charCount");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("byteCount");
        }

        // Copy in part of the bytes array that we're converting
        // This is so we don't have to copy the entire bytes array
        // for the unconverted bytes
        byte[] byteArray_Local = new byte[count];
        // The indexes are not checked against the array length, so a range past the end of bytes
        // raises ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < count; i++)
            byteArray_Local[i] = bytes[fIndex + i];

        // And get our chars
        char[] charArray_Temp = getChars(byteArray_Local, 0, count);
        int iCharCount = charArray_Temp.length;

        // The size limit is checked before anything is written, so chars is left untouched when
        // the result does not fit.
        if (iCharCount > size) {
            throw new ArgumentException("charCount is less than the number of characters produced", "charCount");
        }

        // Copy the new characters to chars.
        for (int i = 0; i < iCharCount; i++)
            chars[cIndex + i] = charArray_Temp[i];
        return (iCharCount);
    }

    public int getBytes(char[] chars, int cIndex, int cCount, byte[] bytes, int byteIndex, int byteCount) {

        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (chars == null) {
            throw new ArgumentNullException("chars");
        }

        if (cCount < 0) {
            throw new ArgumentOutOfRangeException("charCount");
        }

        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount");
        }

        // Copy in part of the chars array that we're converting
        // This is so we don't have to copy the entire chars array
        // for the unconverted chars
        char[] charArray_Local = new char[cCount];
        // A range past the end of chars raises ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < cCount; i++)
            charArray_Local[i] = chars[cIndex + i];

        // And get our bytes
        byte[] byteArray_Temp = getBytes(charArray_Local, 0, cCount);
        int byteCount_Local = byteArray_Temp.length;

        // This is checked before any byte is written, so bytes is left untouched on failure.
        if (byteCount_Local > byteCount) {
            throw new ArgumentException("byteCount is less that the number of bytes produced", "byteCount");
        }

        // Copy the new bytes to bytes.
        for (int i = 0; i < byteCount_Local; i++)
            bytes[byteIndex + i] = byteArray_Temp[i];
        return (byteArray_Temp.length);
    }

    // Returns a writable copy of this encoding.
    @Override
    public Object deepClone() {
        // The result accepts the fallback setters, while this object keeps its own readOnly value.
        Encoding that = (Encoding) cloneChecked();
        that.readOnly = false;
        return that;
    }

    private Object cloneChecked() {
        try {
            return clone();
        } catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // This builds a plain Encoding whatever the runtime class of this object, so a copy of a
        // subclass instance runs only this class's methods. Fallbacks, names and the browser and
        // mail flags are not copied. On the copy, getBodyName and getEncodingName answer from
        // encodingData, while getWebName and getHeaderName return null.
        Encoding that = new Encoding();
        that.codePage = this.codePage;
        that.windowsCodePage = this.windowsCodePage;
        // readOnly is copied as is; deepClone then clears it.
        that.readOnly = this.readOnly;
        that.javaCharset = this.javaCharset;
        that.encodingData = this.encodingData;
        return that;
    }

    protected final CharsetDecoder createReplacingDecoder() {
        CharsetDecoder decoder;
        decoder = toJava().newDecoder();
        // Malformed and unmappable input is always replaced with "?" here. The DecoderFallback
        // held by this object is not consulted.
        decoder.onMalformedInput(CodingErrorAction.REPLACE);
        decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        decoder.replaceWith("?");
        return decoder;
    }

    protected final CharsetEncoder createReplacingEncoder() {
        CharsetEncoder encoder = toJava().newEncoder();
        // The encoder substitutes the charset's own default replacement bytes.
        encoder.onMalformedInput(CodingErrorAction.REPLACE);
        encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        return encoder;
    }

    // Factory that gets Encoding from java.nio.Charset

    public static Encoding fromJava(Charset cset) {
        // The lookup uses the charset's display name, which goes through the alias table and then
        // netNameMap. A name neither knows raises ArgumentException.
        return getEncoding(cset.displayName());
    }

    // Java-oriented interface to Charset.

    public Charset toJava() {
        // The Charset is looked up once and cached, and a clone shares the cached value.
        if (javaCharset != null) {
            return javaCharset;
        }
        try {
            // Charset.forName throws IllegalCharsetNameException and UnsupportedCharsetException,
            // both subclasses of IllegalArgumentException. An unusable Java name therefore
            // surfaces as IllegalStateException.
            javaCharset = encodingData.toCharset();
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
        return javaCharset;
    }

    // The members under the names 002's callers use.
    public static Encoding native_() { return getUnicode(); }
    public byte[] for_(String s) { return getBytes(s); }
    public byte[] if__4(String s) { return getBytes(s); }
    public byte[] if__4(char[] chars) { return getBytes(chars); }
    public char[] for__2(byte[] bytes, int index, int count) { return getChars(bytes, index, count); }
    public String if__8(byte[] bytes, int index, int count) { return getString(bytes, index, count); }
    /** The encodings under the names the MAPI calendar code uses (declared last: made after the statics above). */
    public static final Encoding UNICODE = getUnicode();
    public static final Encoding ASCII = getASCII();
}
