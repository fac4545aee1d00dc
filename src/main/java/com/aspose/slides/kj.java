package com.aspose.slides;

/**
 * Comment10Container: a comment's author, initials, text and atom (type 12000), a container: its body is a run of child records.
 */
class kj extends ll
{
    static final int RECORD_TYPE = 12000;

    kj(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
