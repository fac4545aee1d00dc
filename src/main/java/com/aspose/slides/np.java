package com.aspose.slides;

/**
 * DateTimeMetaCharAtom (type 4087), 8 bytes: the position (int32) in the text where a date or
 * time stands, the index of its format (one byte) and 3 unused bytes, kept as read.
 */
class np extends bhq
{
    static final int RECORD_TYPE = 4087;
    private int position;
    private byte index;
    private byte[] unused;

    np(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        position = apt.int_(buf, pos);
        index = buf[pos + 4];
        unused = new byte[3];
        System.arraycopy(buf, pos + 5, unused, 0, 3);
    }

    /**
     * The character position.
     */
    int for__3()
    {
        return position;
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, position);
        buf[pos + 4] = index;
        System.arraycopy(unused, 0, buf, pos + 5, 3);
        return f_();
    }

    int f_()
    {
        return 8;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
