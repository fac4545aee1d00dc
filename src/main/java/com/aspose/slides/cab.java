package com.aspose.slides;

/**
 * TimeConditionContainer: a time condition's atom and target (type 61733), a container: its body is a run of child records.
 */
class cab extends ll
{
    static final int RECORD_TYPE = 61733;

    cab(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
