package com.aspose.slides;

/**
 * ExCDAudioAtom: the start and end tracks of a CD audio clip (type 4114). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class yg extends cfo
{
    static final int RECORD_TYPE = 4114;

    yg(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
