package com.aspose.slides;

/**
 * TimeCommandBehaviorContainer: a command behavior's atom, command and behavior (type 61746), a container: its body is a run of child records.
 */
class bzz extends ll
{
    static final int RECORD_TYPE = 61746;

    bzz(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
