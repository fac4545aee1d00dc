package com.aspose.slides;

/**
 * A record of a type the reader does not model: its body is kept as read and written back
 * unchanged, under the type it was read with.
 */
class cfo extends bhq
{
    cfo(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        data = new byte[length];
        System.arraycopy(buf, pos, data, 0, length);
    }

    int do__4(int pos, byte[] buf)
    {
        System.arraycopy(data, 0, buf, pos, data.length);
        return data.length;
    }

    int f_()
    {
        return data.length;
    }

    int do__5()
    {
        return type;
    }
}
