package com.aspose.ms.core._net.util;

/**
 * Helpers for the socket adapters.
 */
public final class Net {

    private Net() {
    }

    /**
     * The byte array that a channel reads into or writes from; it is the caller's own array.
     */
    public static byte[] readBytes(byte[] buffer) {
        return ByteArrayConverter.asJavaBytes(buffer);
    }
}
