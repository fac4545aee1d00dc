package com.aspose.slides;

/**
 * TextInteractiveInfoAtom: the first and last character (int32 each) of a text range that a hyperlink or action covers (type 4063). It is read within a text block (params) but nothing reads its fields, so the
 * body is kept as read and written back unchanged.
 */
class cfh extends cfo
{
    static final int RECORD_TYPE = 4063;

    cfh(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
