package com.aspose.slides;

/**
 * TimeMotionBehaviorContainer: a motion behavior's atom, path and behavior (type 61742), a container: its body is a run of child records.
 */
class cah extends ll
{
    static final int RECORD_TYPE = 61742;

    cah(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
