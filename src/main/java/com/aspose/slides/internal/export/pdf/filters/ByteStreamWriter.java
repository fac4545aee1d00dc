package com.aspose.slides.internal.export.pdf.filters;

import com.aspose.ms.System.IO.Stream;

/**
 * Writes bytes to a stream through the RC4 stream cipher of a PDF's standard security handler:
 * the key schedule runs once over the key, and the keystream goes on across writes.
 */
public class ByteStreamWriter extends com.aspose.slides.export.pdf.writer.filters.streams.EncodingStream
{
    private final byte[] state = new byte[256];
    private int x;
    private int y;

    public ByteStreamWriter(Stream output, byte[] key, int offset, int length)
    {
        super(output);
        for (int i = 0; i < 256; i++)
        {
            state[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++)
        {
            j = (j + (key[offset + i % length] & 0xFF) + (state[i] & 0xFF)) & 0xFF;
            byte swap = state[i];
            state[i] = state[j];
            state[j] = swap;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        writeBytes(buffer, offset, count);
    }

    /**
     * The LZW stream writes its codes a byte at a time.
     */
    @Override
    public void writeByte(byte value)
    {
        writeBytes(new byte[] { value }, 0, 1);
    }

    /**
     * Filter streams layered on this one (PdfStream's) write through writeBytes.
     */
    @Override
    public void writeBytes(byte[] buffer, int offset, int count)
    {
        byte[] encoded = new byte[count];
        for (int n = 0; n < count; n++)
        {
            x = (x + 1) & 0xFF;
            y = (y + (state[x] & 0xFF)) & 0xFF;
            byte swap = state[x];
            state[x] = state[y];
            state[y] = swap;
            encoded[n] = (byte) (buffer[offset + n] ^ state[(state[x] + state[y]) & 0xFF]);
        }
        inner.write(encoded, 0, count);
    }
}
