package com.aspose.bitstream;

/**
 * A font table: its four-letter tag and its bytes, which setters of subclasses write in big-endian order.
 */
abstract class FontTable
{
    private final String tag;
    protected final byte[] data;

    protected FontTable(String tag, byte[] data)
    {
        this.tag = tag;
        this.data = data;
    }

    public String getTag()
    {
        return tag;
    }

    public byte[] getData()
    {
        return data;
    }

    protected void writeInt16(int offset, short value)
    {
        writeUInt16(offset, value & 0xFFFF);
    }

    protected void writeUInt16(int offset, int value)
    {
        data[offset] = (byte)(value >> 8);
        data[offset + 1] = (byte)value;
    }
}
