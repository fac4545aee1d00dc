package com.aspose.slides;

/**
 * DocumentContainer: the document atom, the external objects, the environment, the lists of slides, masters and notes, the headers and footers, and the document's tags (type 1000), a container: its body is a run of child records.
 */
class sz extends ll
{
    static final int RECORD_TYPE = 1000;

    sz(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The document's external objects (its ExObjListContainer), or null.
     */
    yw new__3()
    {
        for (int i = 0; i < for_.size(); i++)
        {
            if (for_.get_Item(i) instanceof yw)
                return (yw) for_.get_Item(i);
        }
        return null;
    }
}
