package com.aspose.slides;

/**
 * TextMasterStyleAtom (type 4003): a master's paragraph and character styles for one kind of
 * text, one pair per indent level; the header's instance tells the kind and whether the levels
 * carry their level number. Nothing reads its fields yet, so the body is kept as read and written
 * back unchanged.
 */
class cfi extends cfo
{
    static final int RECORD_TYPE = 4003;

    cfi(Object owner, int typeRec, int pos, int length, byte[] buf, short header)
    {
        super(owner, typeRec, pos, length, buf);
        setHeader(header);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
