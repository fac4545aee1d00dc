package com.aspose.slides;

/**
 * TextSpecialInfoAtom: runs of spell-check, language and alternate-language settings of a text body (type 4010). It is read within a text block (params) but nothing reads its fields, so the
 * body is kept as read and written back unchanged.
 */
class TextSpecInfoAtom extends cfo
{
    static final int RECORD_TYPE = 4010;

    TextSpecInfoAtom(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
