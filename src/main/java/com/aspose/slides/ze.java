package com.aspose.slides;

/**
 * ExWAVAudioEmbeddedAtom: the sound id and length of an embedded wave clip (type 4115). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class ze extends cfo
{
    static final int RECORD_TYPE = 4115;

    ze(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
