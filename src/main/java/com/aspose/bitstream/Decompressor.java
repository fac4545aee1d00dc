/*
 * Expands compressed bytes into a growable array, then returns a copy trimmed to the bytes
 * actually produced. A control byte below 0x80 starts a literal run. A control byte at or above
 * 0x80 is followed by a big-endian 16-bit distance and copies earlier output.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.ArgumentException;
import java.io.ByteArrayOutputStream;

/**
 * Reads the block format written by TextLineSpec. A copy reaching further back than maxCopyDistance
 * bytes, or before the start of the output, is an error.
 */
class Decompressor
{
    private final int maxCopyDistance;

    public Decompressor()
    {
        this(TextLineSpec.MAX_DISTANCE);
    }

    public Decompressor(int maxCopyDistance)
    {
        this.maxCopyDistance = maxCopyDistance;
    }

    public byte[] decompress(byte[] data)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 16);
        byte[] buffer = new byte[Math.max(16, data.length * 2)];
        int size = 0;
        int i = 0;
        while (i < data.length)
        {
            int c = data[i++] & 0xFF;
            if (c < 0x80)
            {
                // A run holds the control value plus one bytes, so control 0x05 is followed by six
                // literal bytes.
                int count = c + 1;
                if (i + count > data.length)
                    throw new ArgumentException("Compressed data is truncated");
                buffer = ensure(buffer, size + count);
                System.arraycopy(data, i, buffer, size, count);
                size += count;
                i += count;
            }
            else
            {
                if (i + 2 > data.length)
                    throw new ArgumentException("Compressed data is truncated");
                // For example, control 0x83 with distance bytes 00 02 copies 3 + MIN_MATCH bytes,
                // starting two bytes back from the current end.
                int length = (c & 0x7F) + TextLineSpec.MIN_MATCH;
                int distance = ((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF);
                i += 2;
                // A distance of zero would read the very byte being written, so it is rejected.
                if (distance < 1 || distance > size || distance > maxCopyDistance)
                    throw new ArgumentException("Copy distance is out of range: " + distance);
                buffer = ensure(buffer, size + length);
                // Byte by byte, so a copy may overlap the bytes it writes.
                for (int k = 0; k < length; k++, size++)
                    buffer[size] = buffer[size - distance];
            }
        }
        // Only the first size bytes of buffer hold output; the rest is spare capacity.
        out.write(buffer, 0, size);
        return out.toByteArray();
    }

    private static byte[] ensure(byte[] buffer, int needed)
    {
        if (needed <= buffer.length)
            return buffer;
        // Growing to at least double keeps the number of array copies small as output accumulates.
        return java.util.Arrays.copyOf(buffer, Math.max(needed, buffer.length * 2));
    }
}
