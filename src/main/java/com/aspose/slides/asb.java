package com.aspose.slides;

/**
 * NamedShowsContainer: the named (custom) slide shows (type 1040), a container: its body is a run of child records.
 */
class asb extends ll
{
    static final int RECORD_TYPE = 1040;

    asb(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
