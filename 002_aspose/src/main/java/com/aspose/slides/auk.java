package com.aspose.slides;

/**
 * MainMasterContainer: the slide atom, the colour schemes, the text master styles, the drawing and the tags of a master (type 1016), a container: its body is a run of child records.
 */
class auk extends SlideContainer
{
    static final int RECORD_TYPE = 1016;

    auk(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
