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

    /**
     * The kind of text the styles are for (the header's instance: 0 title, 1 body, 2 notes, 4 other,
     * 5 centred body, 6 centred title, 7 half body, 8 quarter body).
     */
    int final_()
    {
        return getInstance();
    }
}
