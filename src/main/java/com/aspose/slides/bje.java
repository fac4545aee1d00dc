package com.aspose.slides;

/**
 * RoundTripCompositeMasterId12Atom: the id of the composite master (type 1053). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class bje extends cfo
{
    static final int RECORD_TYPE = 1053;

    bje(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
