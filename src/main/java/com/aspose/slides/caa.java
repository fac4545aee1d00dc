package com.aspose.slides;

/**
 * TimeConditionAtom: a time condition's trigger object, event, id and delay (type 61736). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class caa extends cfo
{
    static final int RECORD_TYPE = 61736;

    caa(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
