package com.aspose.slides;

/**
 * TimeColorBehaviorContainer: a colour behavior's atom and behavior (type 61740), a container: its body is a run of child records.
 */
class bzy extends ll
{
    static final int RECORD_TYPE = 61740;

    bzy(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
