package com.aspose.slides;

/**
 * TimeRotationBehaviorContainer: a rotation behavior's atom and behavior (type 61743), a container: its body is a run of child records.
 */
class cde extends ll
{
    static final int RECORD_TYPE = 61743;

    cde(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
