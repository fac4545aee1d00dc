package com.aspose.slides;

/**
 * ClientVisualElementContainer: the target of an animation (a shape, text range, sound or colour scheme) (type 61756), a container: its body is a run of child records.
 */
class bzx extends ll
{
    static final int RECORD_TYPE = 61756;

    bzx(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
