package internal;

/**
 * Packs image bits held one per byte (0 or 1) into bytes, most significant bit first, each row
 * starting on a new byte (the last byte of a row is filled with zero bits).
 */
final class PixelPacker
{
    private PixelPacker()
    {
    }

    /** bits holds rows of bitsPerRow bit values each; the result holds rows of (bitsPerRow + 7) / 8 bytes. */
    static byte[] pack(byte[] bits, int bitsPerRow, int rows)
    {
        int bytesPerRow = (bitsPerRow + 7) / 8;
        byte[] packed = new byte[bytesPerRow * rows];
        for (int row = 0; row < rows; row++)
        {
            for (int i = 0; i < bitsPerRow; i++)
            {
                if (bits[row * bitsPerRow + i] != 0)
                {
                    packed[row * bytesPerRow + i / 8] |= (byte) (0x80 >> (i % 8));
                }
            }
        }
        return packed;
    }
}
