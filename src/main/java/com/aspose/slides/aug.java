package com.aspose.slides;

/**
 * DrawingGroupContainer (type 1035): the document's drawing group, an Escher DggContainer (the
 * drawing group's ids and the picture store). Nothing reads its fields, so the body is kept as
 * read and written back unchanged.
 */
class aug extends cfo
{
    static final int RECORD_TYPE = 1035;

    aug(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
