package com.aspose.ms.core._net.util;

/**
 * Hands a .NET byte array to java.io / java.nio. Both sides use signed bytes, so the same array is
 * returned: reads into it are seen by the caller.
 */
public final class ByteArrayConverter {

    public static final ByteArrayConverter instance = new ByteArrayConverter();

    private ByteArrayConverter() {
    }

    public byte[] convert(byte[] buffer) {
        return asJavaBytes(buffer);
    }

    public static byte[] asJavaBytes(byte[] buffer) {
        return buffer;
    }
}
