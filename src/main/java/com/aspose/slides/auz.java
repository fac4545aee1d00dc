package com.aspose.slides;

/**
 * ParaBuildAtom: how the paragraphs of a text build appear (type 11017). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class auz extends cfo
{
    static final int RECORD_TYPE = 11017;

    auz(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
