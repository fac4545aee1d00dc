package com.aspose.slides;

/**
 * TimeSequenceDataAtom: the concurrency, next and previous actions of a sequence time node (type 61761). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class cdg extends cfo
{
    static final int RECORD_TYPE = 61761;

    cdg(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
