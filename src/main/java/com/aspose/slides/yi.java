package com.aspose.slides;

/**
 * ExControlAtom: the id of an ActiveX control's slide (type 4091). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class yi extends cfo
{
    static final int RECORD_TYPE = 4091;

    yi(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
