package com.aspose.slides;

/**
 * ExObjListAtom: the seed for external object ids (type 1034), built without an owner. Nothing reads its fields, so the body is kept as read
 * and written back unchanged.
 */
class yx extends cfo
{
    static final int RECORD_TYPE = 1034;

    yx(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
