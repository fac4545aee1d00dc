/*
 * Packs variable-length codes, most significant bit first, into bytes written to a JpegStream;
 * pending bits live in bitBuf with their count in putBits between calls, and flush pads and clears
 * them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

public class JpegRawDataWriter
{
    private final JpegStream dataStream;
    private int bitBuf;
    private int putBits;

    public JpegRawDataWriter(JpegStream stream)
    {
        this.dataStream = stream;
        this.putBits = 0;
        this.bitBuf = 0;
    }

    public final JpegStream getDataStream()
    {
        return this.dataStream;
    }

    /**
     * New bits are placed just below the pending ones in a 24-bit window and whole bytes leave
     * from bits 16 to 23; e.g. 3 pending plus 5 new make 8, so one byte goes out and none stay.
     */
    public final void emitBits(int data, int size)
    {
        int putBuffer = data;
        int bits = this.putBits;
        if (size == 0) {
            throw new com.aspose.ms.System.Exception("Attempt to write 0 bits");
        }
        putBuffer = putBuffer & ((1 << size) - 1);
        bits += size;
        putBuffer <<= (24 - bits);
        putBuffer |= this.bitBuf;
        while (bits >= 8)
        {
            int c = (putBuffer >> 16) & 0xFF;
            this.emitByte((byte) c);
            // A 0xFF output byte is followed by a zero byte so it is not read as a marker.
            if (c == 0xFF)
            {
                this.emitByte((byte)0);
            }
            putBuffer <<= 8;
            bits -= 8;
        }
        this.bitBuf = putBuffer;
        this.putBits = bits;
    }

    public final void emitByte(byte data)
    {
        this.dataStream.writeByte(data);
    }

    public final void flush()
    {
        // Fill any partial byte with ones, per JPEG spec
        this.emitBits(0x7F, 7);
        this.bitBuf = 0;
        this.putBits = 0;
    }
}
