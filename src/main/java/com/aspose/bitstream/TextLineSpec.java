/*
 * Compresses greedily: at each position it follows a chain of earlier positions with the same
 * three-byte hash and takes the longest match within the distance limit, otherwise leaving the
 * byte pending as a literal. head holds the newest position for each hash and prev links each
 * position to the previous one with that hash; insert extends these chains, and writeLiterals
 * flushes pending literals before each match and at the end.
 */
package com.aspose.bitstream;

import java.io.ByteArrayOutputStream;

/**
 * LZ77 compressor for Compression.compress. The output is a run of blocks: a control byte c below
 * 0x80 is followed by c + 1 literal bytes; a control byte of 0x80 or more copies (c &amp; 0x7F) + 3 bytes
 * from the big-endian 16-bit distance that follows it. Decompressor reads this format.
 */
class TextLineSpec
{
    static final int MIN_MATCH = 3;
    /**
     * 130, the longest length that the control byte's low seven bits can encode once MIN_MATCH is
     * added.
     */
    static final int MAX_MATCH = 0x7F + MIN_MATCH;
    static final int MAX_LITERALS = 0x80;
    static final int MAX_DISTANCE = 0xFFFF;
    private static final int HASH_SIZE = 1 << 14;

    public byte[] compress(byte[] data)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        int[] head = new int[HASH_SIZE];
        int[] prev = new int[data.length];
        java.util.Arrays.fill(head, -1);
        int literalStart = 0;
        int i = 0;
        while (i < data.length)
        {
            int bestLength = 0;
            int bestDistance = 0;
            if (i + MIN_MATCH <= data.length)
            {
                int h = hash(data, i);
                int candidate = head[h];
                // At most 64 candidates are tried per position, which bounds the search on
                // repetitive input.
                int chain = 64;
                while (candidate >= 0 && i - candidate <= MAX_DISTANCE && chain-- > 0)
                {
                    int length = 0;
                    // For example, with 5 bytes left, limit is 5, so the comparison never reads
                    // past the end.
                    int limit = Math.min(MAX_MATCH, data.length - i);
                    while (length < limit && data[candidate + length] == data[i + length])
                        length++;
                    if (length > bestLength)
                    {
                        bestLength = length;
                        bestDistance = i - candidate;
                        // A match that reaches limit cannot be beaten, so the search stops.
                        if (length == limit)
                            break;
                    }
                    candidate = prev[candidate];
                }
            }
            if (bestLength >= MIN_MATCH)
            {
                writeLiterals(out, data, literalStart, i);
                out.write(0x80 | (bestLength - MIN_MATCH));
                out.write(bestDistance >> 8);
                out.write(bestDistance & 0xFF);
                // Every position inside the match is hashed too, so later matches can start from
                // it; i ends just past the match.
                for (int end = i + bestLength; i < end; i++)
                    insert(data, i, head, prev);
                literalStart = i;
            }
            else
            {
                insert(data, i, head, prev);
                i++;
            }
        }
        writeLiterals(out, data, literalStart, data.length);
        return out.toByteArray();
    }

    private static void insert(byte[] data, int i, int[] head, int[] prev)
    {
        // The last two positions have no full three-byte key, so they never enter a chain.
        if (i + MIN_MATCH > data.length)
            return;
        int h = hash(data, i);
        prev[i] = head[h];
        head[h] = i;
    }

    private static int hash(byte[] data, int i)
    {
        int v = ((data[i] & 0xFF) << 16) | ((data[i + 1] & 0xFF) << 8) | (data[i + 2] & 0xFF);
        // Multiplies the 24-bit key by a constant and keeps 14 bits of the product, giving an
        // index below HASH_SIZE.
        return (v * 0x9E3779B1 >>> 18) & (HASH_SIZE - 1);
    }

    private static void writeLiterals(ByteArrayOutputStream out, byte[] data, int from, int to)
    {
        while (from < to)
        {
            // For example, 300 pending bytes go out as chunks of 128, 128 and 44, with control
            // bytes 127, 127 and 43.
            int count = Math.min(MAX_LITERALS, to - from);
            out.write(count - 1);
            out.write(data, from, count);
            from += count;
        }
    }
}
