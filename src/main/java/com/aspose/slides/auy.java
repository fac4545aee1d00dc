package com.aspose.slides;

/**
 * ParaBuildContainer: a text build's atom and paragraph levels (type 11016), a container: its body is a run of child records.
 */
class auy extends ll
{
    static final int RECORD_TYPE = 11016;

    auy(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
