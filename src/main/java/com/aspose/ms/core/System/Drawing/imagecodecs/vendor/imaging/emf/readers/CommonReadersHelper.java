package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.lang.Operators;

/**
 * Reading utility class
 */
public class CommonReadersHelper {
    /**
     * Method for reading array of shorts
     *
     * @param count  Count of shorts to read.
     * @param reader Binary-reader to read data.
     * @return Returns array with shorts values.
     */
    static public short[] readShorts(int count, BinaryReader reader) {
        // Fails before allocating when count is negative or the stream holds fewer than count * 2
        // bytes, so a bad count cannot force a huge array.
        checkAvailable(count, 2, reader);
        short[] ret = new short[count];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = reader.readInt16();
        }

        return ret;
    }


    /**
     * Method for reading array of ints
     *
     * @param count  Count of ints to read.
     * @param reader Binary-reader to read data.
     * @return Returns array with ints values.
     */
    public static int[] readInts(int count, BinaryReader reader) {
        checkAvailable(count, 4, reader);
        int[] uints = new int[count];
        for (int i = 0; i < uints.length; i++) {
            uints[i] = reader.readInt32();
        }

        return uints;
    }

    /**
     * Realigning stream position to bytes.
     * @param stream stream.
     * @param bytes Count bytes.
     */
    public static void alignment(Stream stream, int bytes) {
        // Bytes past the last multiple of the alignment, e.g. position 13 with bytes 4 gives 1, so
        // 3 bytes are skipped to reach 16.
        int i = (int)(stream.getPosition() % bytes);
        // Already aligned positions are left unchanged.
        if (i > 0) {
            i = bytes - i;
            // origin 1: relative to the current position
            stream.seek(i, 1);
        }
    }


    /**
     * Reading floats array.
     * @param count Count floats.
     * @param reader Binary reader.
     * @return Return float array.
     */
    public static float[] readFloats(int count, BinaryReader reader) {
        checkAvailable(count, 4, reader);
        float[] uints = new float[count];
        for (int i = 0; i < uints.length; i++) {
            uints[i] = reader.readSingle();
        }

        return uints;
    }


    /**
     * Length counts UTF-16 code units, each two bytes, so 5 reads 10 bytes.
     */
    public static String readUnicodeString(int length, BinaryReader reader) {
        checkAvailable(length, 2, reader);
        byte[] bytes = reader.readBytes(length << 1);
        return Encoding.getUnicode().getString(bytes);
    }

    /**
     * Count is long so count * elementSize cannot overflow int for large counts. The size check
     * only runs on seekable streams; otherwise a short stream fails during reading instead.
     */
    private static void checkAvailable(long count, int elementSize, BinaryReader reader) {
        if (count < 0) {
            throw new IllegalArgumentException("Negative element count: " + count);
        }
        Stream stream = reader.getBaseStream();
        if (stream != null && stream.canSeek()
                && count * elementSize > stream.getLength() - stream.getPosition()) {
            throw new IllegalArgumentException("Element count exceeds the remaining data: " + count);
        }
    }

    public static String getUnicodeString(byte[] data) {
        // If no two-byte zero pair is found, all whole UTF-16 units are decoded and only a trailing
        // odd byte is dropped.
        int zeroIndex = data.length - (data.length % 2);
        // Steps by two so only aligned UTF-16 units are tested for the terminating zero.
        for (int i = 0; i < data.length - 1; i = i + 2) {
            if (Operators.castToInt32(Byte.valueOf(data[i]), 6) == 0
                    && Operators.castToInt32(Byte.valueOf(data[i + 1]), 6) == 0) {
                zeroIndex = i;
                break;
            }
        }

        return Encoding.getUnicode().getString(data, 0, zeroIndex);
    }

    /**
     * Splits each short into little-endian bytes, low byte first, to match UTF-16LE decoding.
     */
    public static String getUnicodeString(short[] data) {
        byte[] bytes = new byte[data.length << 1];
        for (int i = 0; i < data.length; i++) {
            bytes[i << 1] = (byte) data[i];
            bytes[(i << 1) + 1] = (byte) (data[i] >> 8);
        }

        return Encoding.getUnicode().getString(bytes);
    }
}
