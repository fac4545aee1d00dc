package com.aspose.slides;

/**
 * FontCollectionContainer: the font entities the text refers to (type 2005), a container: its body is a run of child records.
 */
class adn extends ll
{
    static final int RECORD_TYPE = 2005;

    adn(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
