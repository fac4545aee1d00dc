package com.aspose.slides;

/**
 * a PPT atom of type 4078 whose layout the code does not model (type 4078). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class yh extends cfo
{
    static final int RECORD_TYPE = 4078;

    yh(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
