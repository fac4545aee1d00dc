package com.aspose.slides;

/**
 * DocInfoListContainer: the document's view settings, programmable tags and other document-wide information (type 2000), a container: its body is a run of child records.
 */
class auj extends ll
{
    static final int RECORD_TYPE = 2000;

    auj(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The programmable tags, or null.
     */
    bgi int__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof bgi)
                return (bgi) children.get_Item(i);
        }
        return null;
    }
}
