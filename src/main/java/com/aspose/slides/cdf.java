package com.aspose.slides;

/**
 * TimeScaleBehaviorContainer: a scale behavior's atom and behavior (type 61744), a container: its body is a run of child records.
 */
class cdf extends ll
{
    static final int RECORD_TYPE = 61744;

    cdf(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
