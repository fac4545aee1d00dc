package com.aspose.slides.pbdb106a0.p883e881b;

/**
 * Deflate compression of picture data; format 1 is the zlib format (a 2-byte header and an Adler-32
 * trailer around the deflate data), which the metafile blips store.
 */
public class aa
{
    /**
     * Compresses what is left of the stream.
     */
    public static byte[] do__5(com.aspose.ms.System.IO.Stream input, int format)
    {
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = input.read(chunk, 0, chunk.length)) > 0)
            raw.write(chunk, 0, read);
        java.util.zip.Deflater deflater = new java.util.zip.Deflater(java.util.zip.Deflater.DEFAULT_COMPRESSION, format != 1);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        while (!deflater.finished())
            out.write(chunk, 0, deflater.deflate(chunk));
        deflater.end();
        return out.toByteArray();
    }

    /**
     * Decompresses data from offset on.
     */
    public static byte[] do__2(byte[] data, int offset, int format)
    {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater(format != 1);
        inflater.setInput(data, offset, data.length - offset);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try
        {
            while (!inflater.finished())
            {
                int n = inflater.inflate(chunk);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    throw new com.aspose.ms.System.Exception("Compressed data ends early.");
                out.write(chunk, 0, n);
            }
        }
        catch (java.util.zip.DataFormatException e)
        {
            throw new com.aspose.ms.System.Exception("Compressed data is not valid.", e);
        }
        finally
        {
            inflater.end();
        }
        return out.toByteArray();
    }
}
