package com.aspose.slides;

/**
 * ExHyperlinkAtom: the id of an external hyperlink, a uint32 (type 4051), built without an owner.
 * The body is kept as read and written back unchanged.
 */
class yn extends cfo
{
    static final int RECORD_TYPE = 4051;

    yn(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The hyperlink's id.
     */
    int for_()
    {
        return apt.int_(data, 0);
    }
}
