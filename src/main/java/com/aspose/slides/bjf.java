package com.aspose.slides;

/**
 * RoundTripOriginalMainMasterId12Atom: the id of the main master a title master came from (type 1052). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class bjf extends cfo
{
    static final int RECORD_TYPE = 1052;

    bjf(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
