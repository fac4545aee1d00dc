package com.aspose.slides;

/**
 * OutlineTextRefAtom (type 3998): on a slide's drawing, the index (int32) of the shape's text body
 * among the slide's text bodies in the SlideListWithText. TextBodyContainer binds it to its block
 * (block).
 */
class auc extends bhq
{
    static final int RECORD_TYPE = 3998;
    private int index;
    bso block;

    auc(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        index = apt.int_(buf, pos);
    }

    /**
     * The index of the text body.
     */
    int for__3()
    {
        return index;
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, index);
        return f_();
    }

    int f_()
    {
        return 4;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
