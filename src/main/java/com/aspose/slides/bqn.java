package com.aspose.slides;

/**
 * SoundContainer: a sound's name, extension, id and data (type 2022), a container: its body is a run of child records.
 */
class bqn extends ll
{
    static final int RECORD_TYPE = 2022;

    bqn(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
