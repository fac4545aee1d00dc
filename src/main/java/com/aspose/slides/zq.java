package com.aspose.slides;

/**
 * TextMasterStyle9Atom: the PowerPoint 2000 extensions of a master's text styles (type 4013). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class zq extends cfo
{
    static final int RECORD_TYPE = 4013;

    zq(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
