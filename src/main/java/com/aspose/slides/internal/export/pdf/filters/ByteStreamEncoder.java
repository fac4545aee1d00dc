/*
 * Runs a byte array through a ByteStreamWriter set up with the stored data and length, collecting
 * the output in memory.
 */
package com.aspose.slides.internal.export.pdf.filters;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

public class ByteStreamEncoder
{
    private final byte[] data;
    private final int length;

    public ByteStreamEncoder(byte[] data, int length)
    {
        this.data = data;
        this.length = length;
    }

    public byte[] encode(byte[] input)
    {
        MemoryStream output = new MemoryStream();

        try
        {
            ByteStreamWriter writer = createWriter(output);

            // Writes the whole input, starting from offset 0.
            writer.write(input, 0, Array.wrap(input).getLength());

            // The array is taken before the finally block disposes the stream.
            return output.toByteArray();
        }
        finally
        {
            if (output != null)
            {
                output.dispose();
            }
        }
    }

    public ByteStreamWriter createWriter(Stream output)
    {
        // Each call makes a new writer and passes the stored data with start 0 and the stored
        // length.
        return new ByteStreamWriter(output, this.data, 0, this.length);
    }
}
