package com.aspose.slides;

/**
 * CommentIndex10Atom: the comment author's colour index and last comment index (type 12005), two
 * uint32. The body is kept as read and written back unchanged.
 */
class kk extends cfo
{
    static final int RECORD_TYPE = 12005;

    kk(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    long getColorIndex()
    {
        return apt.int_(data, 0) & 0xFFFFFFFFL;
    }

    long getLastCommentIndex()
    {
        return apt.int_(data, 4) & 0xFFFFFFFFL;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
