package com.aspose.imaging.internal.codec2;

/**
 * Where the code encoders put their bytes.
 */
public interface ByteWriter {
    /** Writes the first count bytes of the buffer. */
    void write(byte[] buffer, int count);

    /** Writes one byte. */
    void write(int value);
}
