package com.aspose.slides;

/**
 * TimePropertyList4TimeNodeContainer: a time node's property list (type 61757), a container: its body is a run of child records.
 */
class cdd extends ll
{
    static final int RECORD_TYPE = 61757;

    cdd(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
