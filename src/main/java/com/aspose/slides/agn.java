package com.aspose.slides;

/**
 * HashCodeAtom: the hash of the slide's animation information (type 11008). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class agn extends cfo
{
    static final int RECORD_TYPE = 11008;

    agn(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
