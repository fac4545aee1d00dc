package com.aspose.slides;

/**
 * ExOleEmbedContainer: an embedded OLE object's atoms, names and program id (type 4044), a container: its body is a run of child records.
 */
class yj extends ll
{
    static final int RECORD_TYPE = 4044;

    yj(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
