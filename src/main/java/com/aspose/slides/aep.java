package com.aspose.slides;

/**
 * GenericDateMetaCharAtom: the position in the text where a date in the document's format stands.
 */
class aep extends MetaCharAtom
{
    static final int RECORD_TYPE = 4088;

    aep(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
