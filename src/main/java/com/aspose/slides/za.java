package com.aspose.slides;

/**
 * ExOleObjStg: an OLE object's storage, compressed or not (type 4113). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class za extends cfo
{
    static final int RECORD_TYPE = 4113;

    za(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
