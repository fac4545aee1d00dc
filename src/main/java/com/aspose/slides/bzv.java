package com.aspose.slides;

/**
 * TimeAnimateBehaviorContainer: an animate behavior's atom, values and behavior (type 61739), a container: its body is a run of child records.
 */
class bzv extends ll
{
    static final int RECORD_TYPE = 61739;

    bzv(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
