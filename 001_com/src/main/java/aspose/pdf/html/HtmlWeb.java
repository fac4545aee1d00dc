package aspose.pdf.html;

/**
 * Static helpers shared by the document, layout and metafile code. Holds the little-endian
 * readers that the metafile records call; the members other callers use are added here by their
 * owners.
 */
public final class HtmlWeb
{
    private HtmlWeb()
    {
    }

    /** True when both are the same object, or both null. */
    public static boolean referenceEquals(Object a, Object b)
    {
        return a == b;
    }

    /** True when both are the same object or both null, else a.equals(b) when neither is null. */
    public static boolean equals(Object a, Object b)
    {
        if (a == b)
        {
            return true;
        }
        return a != null && b != null && a.equals(b);
    }

    /** Signed 16-bit little-endian value at offset. */
    public static short readShort(byte[] data, int offset)
    {
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8));
    }

    /** Same as {@link #readShort}. */
    public static short readInt16(byte[] data, int offset)
    {
        return readShort(data, offset);
    }

    /** Unsigned 16-bit little-endian value at offset, 0..65535. */
    public static int readUShort(byte[] data, int offset)
    {
        return readShort(data, offset) & 0xFFFF;
    }

    /** Signed 32-bit little-endian value at offset. */
    public static int readInt(byte[] data, int offset)
    {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | data[offset + 3] << 24;
    }

    /** Same as {@link #readInt}. */
    public static int readInt32(byte[] data, int offset)
    {
        return readInt(data, offset);
    }
}
