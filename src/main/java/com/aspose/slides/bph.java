package com.aspose.slides;

/**
 * SlideViewInfoContainer: the slide view's zoom, origin and guides (type 1018), a container: its body is a run of child records.
 */
class bph extends ll
{
    static final int RECORD_TYPE = 1018;

    bph(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
