package com.aspose.slides;

/**
 * VisualShapeAtom: the shape (or text range) an animation build targets (type 11003). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class cgw extends cfo
{
    static final int RECORD_TYPE = 11003;

    cgw(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
