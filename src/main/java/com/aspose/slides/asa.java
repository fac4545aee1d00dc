package com.aspose.slides;

/**
 * NamedShowSlidesAtom: the slide ids of a named show, one uint32 each (type 1042). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class asa extends cfo
{
    static final int RECORD_TYPE = 1042;

    asa(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
