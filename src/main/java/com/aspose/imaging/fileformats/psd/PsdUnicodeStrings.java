package com.aspose.imaging.fileformats.psd;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.imaging.exceptions.imageformats.PsdImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Reads and writes the strings of PSD descriptors: unicode strings (a 4-byte count of UTF-16
 * characters, then the big-endian characters) and class IDs.
 */
public final class PsdUnicodeStrings {
    private PsdUnicodeStrings() {
    }

    public static byte[] readBytes(StreamContainer container, int count) {
        byte[] data = new byte[count];
        if (container.read(data) != count) {
            throw new PsdImageException("Cannot read the psd data. There is not enough bytes to read from.");
        }
        return data;
    }

    /**
     * Reads a class ID: a 4-byte length, then that many bytes, or 4 bytes when the length is 0.
     */
    public static String readClassIdValue(StreamContainer container) {
        int length = ByteOrderConverter.toInt32(readBytes(container, 4), 0);
        if (length < 0) {
            throw new PsdImageException("The class ID length appears to be invalid.");
        }
        byte[] data = readBytes(container, length == 0 ? 4 : length);
        StringBuilder sb = new StringBuilder(data.length);
        for (byte b : data) {
            sb.append((char) (b & 0xff));
        }
        return sb.toString();
    }

    public static int getUnicodeStringLength(String value) {
        return 4 + (value == null ? 0 : value.length() * 2);
    }

    public static void writeUnicodeString(StreamContainer container, String value) {
        String s = value == null ? "" : value;
        byte[] data = new byte[getUnicodeStringLength(s)];
        System.arraycopy(ByteOrderConverter.intToBytes(s.length()), 0, data, 0, 4);
        for (int i = 0; i < s.length(); i++) {
            data[4 + i * 2] = (byte) (s.charAt(i) >> 8);
            data[5 + i * 2] = (byte) s.charAt(i);
        }
        container.write(data);
    }
}
