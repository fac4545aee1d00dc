package com.aspose.slides;

/**
 * SlideContainer: the slide atom, its drawing, colour scheme, slide show information and tags (type 1006), a container: its body is a run of child records.
 */
class aun extends SlideContainer
{
    static final int RECORD_TYPE = 1006;

    aun(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
