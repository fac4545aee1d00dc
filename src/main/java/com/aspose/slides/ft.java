package com.aspose.slides;

/**
 * BuildListContainer: the animation builds of a slide (type 11010), a container: its body is a run of child records.
 */
class ft extends ll
{
    static final int RECORD_TYPE = 11010;

    ft(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
