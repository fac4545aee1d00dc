package com.aspose.slides;

/**
 * HeaderMetaCharAtom: the position in the text where the header stands.
 */
class ags extends MetaCharAtom
{
    static final int RECORD_TYPE = 4089;

    ags(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
