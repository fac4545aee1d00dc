package com.aspose.ms.System.Drawing.Imaging;

/**
 * Encapsulates a metadata property of an image file: its tag id, its type (1 byte, 2 ASCII,
 * 3 short, 4 long, 5 rational, 7 undefined, 9 slong, 10 srational), its length in bytes and its
 * raw value.
 */
public final class PropertyItem
{
    private int id;
    private int len;
    private short type;
    private byte[] value;

    public PropertyItem()
    {
    }

    public PropertyItem(int id, short type, byte[] value)
    {
        this.id = id;
        this.type = type;
        this.value = value;
        this.len = value == null ? 0 : value.length;
    }

    public int getId() { return id; }
    public void setId(int value) { id = value; }
    public int getLen() { return len; }
    public void setLen(int value) { len = value; }
    public short getType() { return type; }
    public void setType(short value) { type = value; }
    public byte[] getValue() { return value; }
    public void setValue(byte[] value) { this.value = value; }
}
