package com.aspose.slides;

/**
 * TimeNodeAtom: a time node's restart, type, fill, duration and flags (type 61735). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class cbc extends cfo
{
    static final int RECORD_TYPE = 61735;

    cbc(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
