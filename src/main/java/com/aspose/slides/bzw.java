package com.aspose.slides;

/**
 * TimeBehaviorContainer: a behavior's atom, attribute names and target (type 61738), a container: its body is a run of child records.
 */
class bzw extends ll
{
    static final int RECORD_TYPE = 61738;

    bzw(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
