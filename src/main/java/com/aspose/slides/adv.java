package com.aspose.slides;

/**
 * FooterMetaCharAtom: the position in the text where the footer stands.
 */
class adv extends MetaCharAtom
{
    static final int RECORD_TYPE = 4090;

    adv(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
