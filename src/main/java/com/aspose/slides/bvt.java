package com.aspose.slides;

/**
 * TextHeaderAtom (type 3999): the kind of the text body that follows (title, body, notes, other,
 * centre body, centre title, half body, quarter body), one uint32. TextBodyContainer binds it to
 * its block (block).
 */
class bvt extends bhq
{
    static final int RECORD_TYPE = 3999;
    private int textType;
    bso block;

    bvt(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        textType = apt.int_(buf, pos);
    }

    /**
     * The text type.
     */
    int for__3()
    {
        return textType;
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, textType);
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
