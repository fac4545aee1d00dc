package com.aspose.slides;

/**
 * StyleTextPropAtom: the paragraph runs and then the character runs of a text body, each a count of characters and the formatting that its mask lists (type 4001). It is read within a text block (params) but nothing reads its fields, so the
 * body is kept as read and written back unchanged.
 */
class bsj extends cfo
{
    static final int RECORD_TYPE = 4001;

    bsj(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
