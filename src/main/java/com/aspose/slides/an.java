package com.aspose.slides;

/**
 * AnimationInfoContainer: a shape's animation atom and sound (type 4116), a container: its body is a run of child records.
 */
class an extends ll
{
    static final int RECORD_TYPE = 4116;

    an(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The AnimationInfoAtom, or null.
     */
    BinaryRecord if__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof BinaryRecord)
                return (BinaryRecord) children.get_Item(i);
        }
        return null;
    }
}
