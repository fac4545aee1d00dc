/*
 * Computes the reflected CRC-32 with polynomial 0xEDB88320, using a 256-entry table built once in
 * a static block. An instance keeps a running register that starts at all ones. slurpBlock
 * advances that register and counts bytes, and the getters return its complement. getCrc32AndCopy
 * streams input through slurpBlock while optionally copying it to output. The static getCrc32
 * works on a byte array on its own, and computeCrc32 performs a single table step. Values are held
 * in long and masked with 0xFFFFFFFF so they behave as unsigned 32-bit numbers.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.CompressorException;

class CRC32 {
    private static final int BUFFER_SIZE = 8192;

    /**
     * Entry n is the register after eight shift steps on byte n; entry 0 stays 0 because its low
     * bit is never set.
     */
    private static final long[] crc32Table;

    /**
     * Starts at all ones, so getCrc32Result on an instance that has seen no bytes returns
     * ~0xFFFFFFFF, which is 0.
     */
    private long _RunningCrc32Result = 0xFFFFFFFFL;

    private long _TotalBytesRead;

    static {
        long dwPolynomial = 0xEDB88320L;
        long i;
        crc32Table = new long[256];
        for (i = 0; (i & 0xFFFFFFFFL) < 256; i++) {
            long dwCrc = i;
            for (long j = 8; (j & 0xFFFFFFFFL) > 0; j--) {
                // When the low bit is set, the register is shifted right and XORed with the
                // polynomial; otherwise it is only shifted.
                if ((dwCrc & 0xFFFFFFFFL & 1 & 0xFFFFFFFFL) == 1) {
                    dwCrc = ((((dwCrc & 0xFFFFFFFFL) >> 1 ^ dwPolynomial)) & 0xFFFFFFFFL);
                } else {
                    dwCrc = (((((dwCrc & 0xFFFFFFFFL) >> 1) & 0xFFFFFFFFL)));
                }
            }
            crc32Table[(int) i] = dwCrc;
        }
    }

    public final int getCrc32Result() {
        return (int) (((~(_RunningCrc32Result & 0xFFFFFFFFL) & 0xFFFFFFFFL)));
    }

    public final long getTotalBytesRead() {
        return _TotalBytesRead;
    }

    /**
     * Performs one table step with no initial or final complement, so the caller owns both.
     */
    public final int computeCrc32(int crc, byte value) {
        return _InternalComputeCrc32((long) crc & 0xFFFFFFFFL, value);
    }

    public final int getCrc32(Stream input) {
        return getCrc32AndCopy(input, null);
    }

    public final int getCrc32AndCopy(Stream input, Stream output) {
        if (input == null) {
            throw new CompressorException("The input stream must not be null.");
        }

        byte[] buffer = new byte[BUFFER_SIZE];
        final int readSize = BUFFER_SIZE;

        // Only the byte count is reset. The running register carries on from any earlier
        // slurpBlock calls.
        _TotalBytesRead = 0;
        int count = input.read(buffer, 0, readSize);
        if (output != null) {
            output.write(buffer, 0, count);
        }
        // Reads 8192-byte chunks until read returns zero or less. Each chunk is written to output
        // before the next read and is folded into the CRC.
        while (count > 0) {
            slurpBlock(buffer, 0, count);
            count = input.read(buffer, 0, readSize);
            if (output != null) {
                output.write(buffer, 0, count);
            }
        }

        return (int) (((~(_RunningCrc32Result & 0xFFFFFFFFL) & 0xFFFFFFFFL)));
    }

    /*
     * Compute Crc32 for Buffer
     */
    public static int getCrc32(byte[] input, int length) {
        long runningCrc32Result = 0xFFFFFFFFL;
        for (int i = 0; i < length; i++) {
            // The table index is the low byte of the register XORed with the input byte. Only the
            // first length bytes are used.
            runningCrc32Result = (runningCrc32Result >> 8 ^ crc32Table[(int) ((input[i] & 0xFF ^ runningCrc32Result & 0xFF) & 0xFFFFFFFFL)]) & 0xFFFFFFFFL;
        }

        return ((int) ~runningCrc32Result);
    }

    public final void slurpBlock(byte[] block, int offset, int count) {
        if (block == null) {
            throw new CompressorException("The data buffer must not be null.");
        }

        // The loop works on a local copy of the register and stores it back once the loop is done.
        long runningCrc32Result = _RunningCrc32Result;
        final long[] crc32 = crc32Table;
        for (int i = 0; i < count; i++) {
            int x = offset + i;
            runningCrc32Result = (((runningCrc32Result & 0xFFFFFFFFL) >> 8 ^ crc32[(int) ((block[x] & 0xFF ^ runningCrc32Result & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) & 0xFFFFFFFFL)]) & 0xFFFFFFFFL);
        }
        _RunningCrc32Result = runningCrc32Result;

        _TotalBytesRead += (long) count;
    }

    final int _InternalComputeCrc32(long crc, byte value) {
        // Gives the same single-byte step as slurpBlock, but returns the raw register without
        // complementing it.
        return ((int) (crc32Table[(int) (((crc & 0xFFFFFFFFL ^ value & 0xFF) & 0xFFFFFFFFL) & 0xFFL & 0xFFFFFFFFL)] ^ (crc & 0xFFFFFFFFL) >> 8));
    }
}
