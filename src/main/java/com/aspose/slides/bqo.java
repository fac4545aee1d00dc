package com.aspose.slides;

/**
 * SoundCollectionAtom: the seed for sound ids (type 2021). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class bqo extends cfo
{
    static final int RECORD_TYPE = 2021;

    bqo(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
