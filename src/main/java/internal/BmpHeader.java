package internal;

/**
 * The fields of a BMP file's info header that the PDF image reader keeps.
 */
final class BmpHeader
{
    int width;
    int height;
    short bitCount;
    int imageSize;
    int colorsUsed;

    /** The little-endian 32-bit integer at offset of data. */
    static int readInt32(byte[] data, int offset)
    {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }
}
