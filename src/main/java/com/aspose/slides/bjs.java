package com.aspose.slides;

/**
 * SlideShowDocInfoAtom: the slide show's pen colour, restart time, start and end slide, named show name and flags (type 1025). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class bjs extends cfo
{
    static final int RECORD_TYPE = 1025;

    bjs(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
