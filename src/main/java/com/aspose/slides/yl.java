package com.aspose.slides;

/**
 * ExHyperlinkContainer: a hyperlink's atom and its friendly name, target and location strings (type 4055), a container built without an owner.
 */
class yl extends ll
{
    static final int RECORD_TYPE = 4055;

    yl(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The hyperlink's atom (its id), or null.
     */
    yn for_()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof yn)
                return (yn) children.get_Item(i);
        }
        return null;
    }
}
