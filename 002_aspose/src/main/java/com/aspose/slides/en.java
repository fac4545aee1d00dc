package com.aspose.slides;

/**
 * BinaryTagDataBlob: a programmable tag's binary data (type 5003). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class en extends cfo
{
    static final int RECORD_TYPE = 5003;

    en(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
