package com.aspose.imaging.internal.system;

import com.aspose.ms.System.BitConverter;

/**
 * Little-endian bytes of floating-point numbers, through the runtime's BitConverter.
 */
public final class NumberConverter {
    private NumberConverter() {
    }

    public static byte[] getBytes(float value) {
        return BitConverter.getBytesSingle(value);
    }

    public static byte[] getBytes(double value) {
        return BitConverter.getBytesDouble(value);
    }

    public static float toFloat(byte[] value, int startIndex) {
        return BitConverter.toSingle(value, startIndex);
    }

    public static double toDouble(byte[] value, int startIndex) {
        return BitConverter.toDouble(value, startIndex);
    }
}
