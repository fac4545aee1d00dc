package com.aspose.slides;

/**
 * The body the meta-character atoms share (footer, header, date, slide number): the position (int32) in the text
 * where the field stands.
 */
abstract class MetaCharAtom extends bhq
{
    private int position;

    MetaCharAtom(Object owner, int typeRec, int pos, int length, byte[] buf)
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
}
