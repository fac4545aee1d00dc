package com.aspose.slides;

/**
 * ExOleEmbedAtom: the colour-follow, cant-lock-server, no-size-to-server and is-table flags of an embedded object (type 4045). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class yk extends cfo
{
    static final int RECORD_TYPE = 4045;

    yk(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
