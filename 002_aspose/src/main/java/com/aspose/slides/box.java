package com.aspose.slides;

/**
 * SlideNumberMetaCharAtom: the position (int32) in the text where the slide number stands.
 */
class box extends bhq
{
    static final int RECORD_TYPE = 4056;
    private int position;

    box(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        position = apt.int_(buf, pos);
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
        return f_();
    }

    int f_()
    {
        return 4;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
