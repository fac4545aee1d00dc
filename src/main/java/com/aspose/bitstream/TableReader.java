/*
 * Each read assembles bytes most significant first starting at position, then advances position by
 * two or four; a read that runs past the end throws ArrayIndexOutOfBoundsException and leaves
 * position unchanged.
 */
package com.aspose.bitstream;

/**
 * Sequential big-endian reader over the bytes of a font table.
 */
class TableReader
{
    private final byte[] data;
    private int position;

    public TableReader(byte[] data)
    {
        this.data = data;
    }

    public int getPosition()
    {
        return position;
    }

    public int readInt32()
    {
        // Masking with 0xFF stops each byte's sign extension; for example, bytes 00 00 01 2C give
        // 300.
        int v = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        position += 4;
        return v;
    }

    public short readInt16()
    {
        // Narrowing maps 0x8000 to 0xFFFF onto negatives; for example, 0xFFFF becomes -1.
        return (short)readUInt16();
    }

    public int readUInt16()
    {
        int v = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        position += 2;
        return v;
    }
}
