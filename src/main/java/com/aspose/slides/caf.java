package com.aspose.slides;

/**
 * ExtTimeNodeContainer: an extended time node's atom, conditions, behaviors and child nodes (type 61764), a container: its body is a run of child records.
 */
class caf extends ll
{
    static final int RECORD_TYPE = 61764;

    caf(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
