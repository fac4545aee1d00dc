package com.aspose.slides;

/**
 * VBAInfoAtom: the persist id of the VBA project storage, a has-macros flag and a version (type 1024). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class cge extends cfo
{
    static final int RECORD_TYPE = 1024;

    cge(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
