package com.aspose.slides;

/**
 * ExMediaAtom: the id and loop/rewind/narration flags of a sound or movie (type 4100). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class yv extends cfo
{
    static final int RECORD_TYPE = 4100;

    yv(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
