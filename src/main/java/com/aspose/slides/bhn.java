package com.aspose.slides;

/**
 * RecolorInfoAtom: how a picture's colours are replaced (type 4071). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class bhn extends cfo
{
    static final int RECORD_TYPE = 4071;

    bhn(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
