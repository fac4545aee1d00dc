package com.aspose.slides;

/**
 * VisualPageAtom: the slide an animation targets (type 11009). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class cgv extends cfo
{
    static final int RECORD_TYPE = 11009;

    cgv(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
