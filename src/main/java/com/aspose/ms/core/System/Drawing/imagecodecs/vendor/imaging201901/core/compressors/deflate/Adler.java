/*
 * Computes a running Adler-32 value over part of a byte array. A caller can feed data in pieces by
 * passing each result back in as the next start value, beginning from InitializeValue.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.deflate;

/**
 * Adler-32 checksum (RFC 1950).
 */
public class Adler {
    /**
     * The start value: the low half (s1) is 1 and the high half (s2) is 0.
     */
    public static final long InitializeValue = 1;

    private static final long Base = 65521;
    /**
     * This is the most bytes summed between modulo reductions, the longest run for which s2 still
     * fits in 32 bits.
     */
    private static final int Nmax = 5552;

    public static long adler32(long adler, byte[] buf, int index, int len) {
        if (buf == null) {
            return InitializeValue;
        }

        // Splits the previous value into the byte sum s1 (low 16 bits) and the sum of sums s2
        // (high 16 bits).
        long s1 = (adler & 0xFFFFFFFFL) & 0xFFFF;
        long s2 = ((adler & 0xFFFFFFFFL) >> 16) & 0xFFFF;
        int k;

        while (len > 0) {
            k = len < Nmax ? len : Nmax;
            len -= k;
            // Handles sixteen bytes per pass, giving the same result as byte-by-byte: each byte
            // adds to s1, then s2 adds the new s1.
            while (k >= 16) {
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                s1 += buf[index++] & 0xff;
                s2 += s1;
                k -= 16;
            }
            if (k != 0) {
                do {
                    s1 += buf[index++] & 0xff;
                    s2 += s1;
                }
                while (--k != 0);
            }

            s1 %= Base;
            s2 %= Base;
        }
        // Example: one byte 97 from the start value gives s1 = 98, s2 = 98, result 0x00620062.
        // With len 0 the input's low 32 bits come back unchanged.
        return ((s2 << 16) | s1) & 0xFFFFFFFFL;
    }
}
