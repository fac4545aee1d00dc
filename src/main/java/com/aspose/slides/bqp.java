package com.aspose.slides;

/**
 * SoundCollectionContainer: the sound collection atom and the sounds (type 2020), a container: its body is a run of child records.
 */
class bqp extends ll
{
    static final int RECORD_TYPE = 2020;

    bqp(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
