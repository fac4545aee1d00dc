package com.aspose.slides;

/**
 * ProgStringTagContainer: a string tag's name and value (type 5001), a container: its body is a run of child records.
 */
class bgh extends ll
{
    static final int RECORD_TYPE = 5001;

    bgh(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
