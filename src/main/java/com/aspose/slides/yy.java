package com.aspose.slides;

/**
 * ExObjRefAtom (type 3009): the id of the external object (a video, a sound, an OLE object) that
 * a shape's client data points at. The body is one 4-byte unsigned id.
 */
class yy extends bhq
{
    static final int RECORD_TYPE = 3009;
    private long exObjId;

    yy(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        exObjId = apt.new_(buf, pos);
    }

    int do__4(int pos, byte[] buf)
    {
        apt.do__9(buf, pos, exObjId);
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

    /** The external object's id, read as unsigned. */
    long for_()
    {
        return exObjId;
    }
}
