package com.aspose.slides;

/**
 * ProgTagsContainer: the programmable tags (string and binary tags) (type 5000), a container: its body is a run of child records.
 */
class bgi extends ll
{
    static final int RECORD_TYPE = 5000;

    bgi(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
