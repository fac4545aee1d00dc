package com.aspose.slides;

/**
 * ExCDAudioContainer: a CD audio clip's media atom and track atom (type 4110), a container: its body is a run of child records.
 */
class yf extends ll
{
    static final int RECORD_TYPE = 4110;

    yf(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
