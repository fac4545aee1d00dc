package com.aspose.slides;

/**
 * ExObjListContainer: the external objects (OLE objects, controls, media) and the atom with the seed of their ids (type 1033), a container built without an owner.
 */
class yw extends ll
{
    static final int RECORD_TYPE = 1033;

    yw(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The movie whose media atom has the id given, or null.
     */
    aiq for__3(int id)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof aiq)
            {
                aiq movie = (aiq) children.get_Item(i);
                if (movie.int_() != null && movie.int_().getId() == id)
                    return movie;
            }
        }
        return null;
    }
}
