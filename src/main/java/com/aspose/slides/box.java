package com.aspose.slides;

/**
 * SlideNumberMetaCharAtom: the position in the text where the slide number stands.
 */
class box extends MetaCharAtom
{
    static final int RECORD_TYPE = 4056;

    box(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
