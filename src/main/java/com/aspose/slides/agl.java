package com.aspose.slides;

/**
 * HandoutContainer: the handout master's drawing, colour scheme and tags (type 4041), a container: its body is a run of child records.
 */
class agl extends SlideContainer
{
    static final int RECORD_TYPE = 4041;

    agl(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
