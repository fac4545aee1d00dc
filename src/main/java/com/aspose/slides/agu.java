package com.aspose.slides;

/**
 * HeadersFootersAtom: the date format id and the header/footer visibility flags (type 4058). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class agu extends cfo
{
    static final int RECORD_TYPE = 4058;

    agu(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
