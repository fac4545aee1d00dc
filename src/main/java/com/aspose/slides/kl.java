package com.aspose.slides;

/**
 * CommentIndex10Container: a comment author's name, initials and index atom (type 12004), a container: its body is a run of child records.
 */
class kl extends ll
{
    static final int RECORD_TYPE = 12004;

    kl(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
