package com.aspose.slides;

/**
 * ExVideoContainer: a movie's media atom and file path (type 4101), a container: its body is a run of child records.
 */
class zc extends ll
{
    static final int RECORD_TYPE = 4101;

    zc(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
