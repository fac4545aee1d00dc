package com.aspose.slides;

/**
 * KinsokuContainer: the kinsoku (East Asian line break) settings (type 4040), a container: its body is a run of child records.
 */
class bqy extends ll
{
    static final int RECORD_TYPE = 4040;

    bqy(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
