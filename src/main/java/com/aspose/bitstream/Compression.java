package com.aspose.bitstream;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

/**
 * Utility class for data compression
 */
class Compression
{
    /**
     * Compresses data
     * 
     * @param data
     *            Data to compress
     * @return Compressed data
     */
    public static byte[] compress(byte[] data)
    {
        if (data == null)
            throw new ArgumentNullException("data");

        // A new compressor is built per call, so no state is shared between calls.
        return (new TextLineSpec()).compress(data);
    }

    /**
     * Decompresses data
     * 
     * @param data
     *            Compressed data
     * @return Decompressed data
     */
    public static byte[] decompress(byte[] data)
    {
        if (data == null)
            throw new ArgumentNullException("data");

        // Uses the decompressor's default copy distance.
        return (new Decompressor()).decompress(data);
    }

    /**
     * Decompresses data
     * 
     * @param data
     *            Compressed data
     * @param maxCopyDistance
     *            Maximal distance to copy the data
     * @return Decompressed data
     */
    public static byte[] decompress(byte[] data, int maxCopyDistance)
    {
        if (data == null)
            throw new ArgumentNullException("data");
        // A distance of zero or less is rejected before any decompressor is built.
        if (maxCopyDistance < 1)
            throw new ArgumentException("Max copy distance must be at least 1", "maxCopyDistance");

        return (new Decompressor(maxCopyDistance)).decompress(data);
    }
}
