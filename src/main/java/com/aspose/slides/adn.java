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

    /**
     * The font entity of an index (the fonts' order in the collection), as text runs name fonts.
     */
    acv do__2(int index)
    {
        int n = 0;
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof acv && n++ == index)
                return (acv) children.get_Item(i);
        }
        throw new PptException("No font of index " + index + " in the presentation.");
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
