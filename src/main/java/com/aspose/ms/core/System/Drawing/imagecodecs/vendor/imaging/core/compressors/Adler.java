package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

/**
 * The Adler-32 state packs s1 in the low 16 bits and s2 in the high 16 bits. Example: adler32(1,
 * {'a'}, 0, 1) gives s1 = 98, s2 = 98, result 0x00620062.
 */
final class Adler
{
    public static final long InitializeValue = 1L;
    private static final long Base = 65521L/* largest prime smaller than 65536 */;
    // largest n such that 255n(n+1)/2 + (n+1)(BASE-1) <= 2^32-1,
    // i.e. the max # of bytes we can process before taking a mod
    private static final int Nmax = 5552;

    /**
     * Calculates the Adler32 checksum, as used by the ZLIB specification.
     *
     * @param adler The running total, the value of the Adler32 checksum calculated so far.
     * @param buf The data for which to compute the checksum.
     * @param index The offset of the first byte in the buffer for which to compute the checksum.
     * @param len The count of bytes to read from the buffer, starting at the index position.
     * @return The updated value of the checksum, or the initial value if the buffer is null.
     */
    public static long adler32(long adler, byte[] buf, int index, int len)
    {
        // A null buffer discards the running value and restarts at 1.
        if (buf == null )
            return InitializeValue;

        long s1 = adler & 0xffff;
        long s2 = (adler >> 16) & 0xffff;
        int k;

        while (len > 0)
        {
            // Reducing modulo Base at least every Nmax bytes keeps s2 within 32 bits, the bound
            // zlib relies on.
            k = len < Nmax ? len : Nmax;
            len -= k;
            // The loop is unrolled by 16; the tail loop below handles the remaining 0 to 15 bytes.
            while (k >= 16) {
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;
                s1 += (buf[index++] & 0xff); s2 += s1;

                k -= 16;
            }
            if (k != 0)
            {
                do
                {
                    s1 += (buf[index++] & 0xff); s2 += s1;
                } while (--k != 0);
            }
            s1 %= Base;
            s2 %= Base;
        }
        // A zero or negative len returns the input value masked to 32 bits.
        return ((s2 << 16) | s1) & 0xFFFFFFFFL;
    }
}
