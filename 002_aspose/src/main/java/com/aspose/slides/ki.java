package com.aspose.slides;

/**
 * Comment10Atom: a comment's index, time and position (type 12001). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class ki extends cfo
{
    static final int RECORD_TYPE = 12001;

    ki(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
