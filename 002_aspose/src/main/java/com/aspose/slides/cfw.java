package com.aspose.slides;

/**
 * UserEditAtom: the last slide viewed, the offsets of the previous user edit and of the persist directory, the document persist id and the max persist id (type 4085). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class cfw extends cfo
{
    static final int RECORD_TYPE = 4085;

    cfw(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
