package com.aspose.slides;

/**
 * SoundDataBlob: the sound's bytes (type 2023). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class bqq extends cfo
{
    static final int RECORD_TYPE = 2023;

    bqq(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
