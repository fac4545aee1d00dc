package com.aspose.slides;

/**
 * NotesContainer: the notes atom, its drawing and colour scheme (type 1008), a container: its body is a run of child records.
 */
class aul extends SlideContainer
{
    static final int RECORD_TYPE = 1008;

    aul(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
