package com.aspose.slides;

/**
 * ProgTagsContainer: the programmable tags (string and binary tags) (type 5000), a container: its body is a run of child records.
 */
class bgi extends ll
{
    static final int RECORD_TYPE = 5000;

    bgi(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }


    /**
     * The binary tag of the name given (its first CString), or null.
     */
    bgg do__7(String name)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (!(children.get_Item(i) instanceof bgg))
                continue;
            bgg tag = (bgg) children.get_Item(i);
            if (tag.children.size() > 0 && tag.children.get_Item(0) instanceof fy && name.equals(((fy) tag.children.get_Item(0)).for__3()))
                return tag;
        }
        return null;
    }
}
