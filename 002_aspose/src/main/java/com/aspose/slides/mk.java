package com.aspose.slides;

/**
 * CurrentUserAtom (type 4086): the size, header token and offset of the current user's edit, the
 * user name and the release version. Nothing reads its fields, so the body is kept as read and
 * written back unchanged.
 */
class mk extends cfo
{
    static final int RECORD_TYPE = 4086;

    mk(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
