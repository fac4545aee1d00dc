package com.aspose.slides;

/**
 * TimeSetBehaviorContainer: a set behavior's atom, value and behavior (type 61745), a container: its body is a run of child records.
 */
class cdh extends ll
{
    static final int RECORD_TYPE = 61745;

    cdh(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
