package com.aspose.slides;

/**
 * TimeVariant: a bool, int, float or string value of the animation (type 61762). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class cdm extends cfo
{
    static final int RECORD_TYPE = 61762;

    cdm(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
