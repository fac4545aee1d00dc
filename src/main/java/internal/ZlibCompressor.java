/*
 * Compresses a byte array into one complete zlib stream in memory. The level is clamped to 0..9,
 * so a level of 12 becomes 9 and a level of -1 becomes 0.
 */
package internal;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** Compresses data as a zlib stream (the PDF FlateDecode filter) at a Deflater level 0 to 9. */
final class ZlibCompressor
{
    private ZlibCompressor()
    {
    }

    static byte[] compress(byte[] data, int level)
    {
        Deflater deflater = new Deflater(Math.max(0, Math.min(9, level)));
        try
        {
            deflater.setInput(data);
            deflater.finish();
            // The initial capacity is only a size guess; the stream grows as needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buffer = new byte[8192];
            while (!deflater.finished())
                out.write(buffer, 0, deflater.deflate(buffer));
            return out.toByteArray();
        }
        finally
        {
            // Frees the Deflater's native memory even when compression throws.
            deflater.end();
        }
    }
}
