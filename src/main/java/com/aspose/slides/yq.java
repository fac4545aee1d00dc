package com.aspose.slides;

/**
 * ExOleLinkAtom: a linked OLE object's update mode and flags (type 4049). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class yq extends cfo
{
    static final int RECORD_TYPE = 4049;

    yq(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
