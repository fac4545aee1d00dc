package com.aspose.slides;

/**
 * BuildAtom: a build's type, id, shape id and expanded flag (type 11011). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class fs extends cfo
{
    static final int RECORD_TYPE = 11011;

    fs(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
