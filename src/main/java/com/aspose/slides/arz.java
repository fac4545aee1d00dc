package com.aspose.slides;

/**
 * NamedShowContainer: a named show's name and its slides (type 1041), a container: its body is a run of child records.
 */
class arz extends ll
{
    static final int RECORD_TYPE = 1041;

    arz(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
