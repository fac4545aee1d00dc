package com.aspose.slides;

/**
 * ExOleLinkContainer: a linked OLE object's atoms, names and program id (type 4046), a container: its body is a run of child records.
 */
class yp extends ll
{
    static final int RECORD_TYPE = 4046;

    yp(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
