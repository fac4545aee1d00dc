package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.Stream;

/**
 * Table-driven CRC-32 using the reflected polynomial 0xEDB88320. The running register persists
 * across calls, so one instance accumulates one CRC.
 */
public class CRC32 {

    private static final int BUFFER_SIZE = 8192;

    private static final long[] crc32Table;

    static {
        // Builds the byte-wise lookup table by passing each i through eight polynomial steps;
        // entry 1 is 0x77073096. Storing entries as long keeps them unsigned, so >> never
        // sign-extends.
        long dwPolynomial = 0xEDB88320L/*1110 1101 1011 1000 1000 0011 0010 0000*/;
        crc32Table = new long[256];
        long dwCrc;
        for ( int i = 0; i < 256; i += 1 ) {

            dwCrc = i;
            for ( int j = 8; j > 0; j -= 1 ) {
                if ( (dwCrc & 1) == 1 )
                    dwCrc = (dwCrc >> 1) ^ dwPolynomial;
                else
                    dwCrc >>= 1;
            }
            crc32Table[i] = dwCrc;
        }

    }

    /**
     * The register starts as all ones and results are its complement. With no bytes slurped,
     * getCrc32Result returns 0.
     */
    private long _RunningCrc32Result = 0xFFFFFFFFL;
    private long _TotalBytesRead;

    public int getCrc32Result() {
        return ( int ) ~(_RunningCrc32Result);
    }

    public long getTotalBytesRead() {
        return _TotalBytesRead;
    }

    /**
     * Single-byte step on a raw register with no initial or final inversion. The caller supplies
     * the register and complements the result to get the standard CRC.
     */
    public int computeCrc32(int crc, byte data) {
        return _InternalComputeCrc32(crc & 0xffffffffL, data);
    }

    /**
     * DO NOT USE THIS CLASS OR THIS METHOD FOR ANY SECURITY RELATED FUNCTION. The Crc32
     * is a checksum, not a digest or a keyed hash; it is not cryptographically strong. Malicious
     * tampering with the data can be done in such a way as to yield the same CRC value for
     * different source data, forging an Crc32.
     * <p>
     * If you are intending to use the CRC32 for some other (non-security related)
     * purpose, then this warning is not relevant for you.
     * <p>
     * Computes the CRC32 on the combination all of the bytes read from the
     * input.
     *
     * @param input The stream over which to calculate the CRC32.
     * @return the CRC32 calculation
     */
    public int getCrc32(Stream input) {
        return getCrc32AndCopy(input, ( Stream ) null);
    }

    /**
     * DO NOT USE THIS CLASS OR THIS METHOD FOR ANY SECURITY RELATED FUNCTION. The Crc32
     * is a checksum, not a digest or a keyed hash; it is not cryptographically strong. Malicious
     * tampering with the data can be done in such a way as to yield the same CRC value for
     * different source data, forging an Crc32.
     * <p>
     * If you are intending to use the CRC32 for some other (non-security related)
     * purpose, then this warning is not relevant for you.
     * <p>
     * Returns the CRC32 for the input, and at the same time, writes the input
     * into the output stream.
     *
     * @param input The stream over which to calculate the CRC32.
     * @param output The stream into which to copy the input, may be null.
     * @return the CRC32 calculation
     */
    public int getCrc32AndCopy(Stream input, Stream output) {
        if ( input == null ) {
            throw new ArgumentException("CompressorException: The input stream must not be null.");

        }
        // Each chunk is copied to output as soon as it is read, then folded into the CRC at the
        // top of the next pass. The loop ends when read returns 0 or less.
        byte[] buffer = new byte[BUFFER_SIZE];
        int readSize = BUFFER_SIZE;
        _TotalBytesRead = 0;
        int count = input.read(buffer, 0, readSize);
        if ( output != null ) {
            output.write(buffer, 0, count);
        }
        while (count > 0)
        {
            slurpBlock(buffer, 0, count);
            count = input.read(buffer, 0, buffer.length);
            if (output != null)
            {
                output.write(buffer, 0, count);
            }
        }
        return ( int ) ~(_RunningCrc32Result);
    }

    public void slurpBlock(byte[] block, int offset, int count) {
        if ( block == null ) {
            throw new ArgumentException("CompressorException: The data buffer must not be null.");
        }

        for ( int i = 0; i < count; i++ ) {
            int x = offset + i;
            // The table index is the low byte of the register XOR the input byte; the register
            // then shifts right by 8.
            _RunningCrc32Result = ((_RunningCrc32Result) >> 8) ^ crc32Table[( int ) ((block[x] & 0xff)
                    ^ ((_RunningCrc32Result) & 0xff))];
        }
        _TotalBytesRead += count;
    }

    int _InternalComputeCrc32(long crc, byte data) {
        // The int cast keeps the low 32 bits of the table entry XOR the shifted register.
        return ( int ) (crc32Table[( int ) ((crc ^ ((int)data & 0xff)) & 0x000000ff)] ^ (crc >> 8));
    }
}
