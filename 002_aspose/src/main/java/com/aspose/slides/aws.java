package com.aspose.slides;

/**
 * PersistDirectoryAtom: the persist object directory entries (persist id, count, offsets) (type 6002). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class aws extends cfo
{
    static final int RECORD_TYPE = 6002;

    aws(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
