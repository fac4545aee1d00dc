package com.aspose.slides;

/**
 * VBAInfoContainer: the VBA project's atom (type 1023), a container: its body is a run of child records.
 */
class cgd extends ll
{
    static final int RECORD_TYPE = 1023;

    cgd(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
