package com.aspose.slides;

/**
 * ExOleObjAtom: an embedded or linked OLE object's aspect, type, id, sub-type, persist id and flags (type 4035). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class yz extends cfo
{
    static final int RECORD_TYPE = 4035;

    yz(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
