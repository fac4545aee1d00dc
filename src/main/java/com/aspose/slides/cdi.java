package com.aspose.slides;

/**
 * SubEffectContainer: a sub-effect's time node atom, conditions and behavior (type 61765), a container: its body is a run of child records.
 */
class cdi extends ll
{
    static final int RECORD_TYPE = 61765;

    cdi(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
