package com.aspose.slides;

/**
 * CommentIndex10Atom: the comment author's colour index and last comment index (type 12005). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class kk extends cfo
{
    static final int RECORD_TYPE = 12005;

    kk(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
