package com.aspose.slides;

/**
 * NotesAtom (type 1009), 8 bytes: the id of the slide the notes belong to (uint32), the slide
 * flags (16 bits: bit 0 follow the master's objects, bit 1 its colour scheme, bit 2 its
 * background; the other bits are kept as read) and 2 unused bytes, kept as read.
 */
class asp extends bhq
{
    static final int RECORD_TYPE = 1009;
    private long slideIdRef;
    private int slideFlags;
    private short unused;

    asp(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        slideIdRef = apt.new_(buf, pos);
        slideFlags = apt.if__2(buf, pos + 4);
        unused = apt.do__2(buf, pos + 6);
    }

    int do__4(int pos, byte[] buf)
    {
        apt.do__9(buf, pos, slideIdRef);
        apt.if__4(buf, pos + 4, slideFlags);
        apt.do__5(buf, pos + 6, unused);
        return f_();
    }

    /**
     * The id of the slide the notes belong to.
     */
    long getSlideIdRef()
    {
        return slideIdRef;
    }

    int f_()
    {
        return 8;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    boolean getFollowMasterObjects()
    {
        return (slideFlags & 1) != 0;
    }

    void setFollowMasterObjects(boolean value)
    {
        setFlag(1, value);
    }

    boolean getFollowMasterScheme()
    {
        return (slideFlags & 2) != 0;
    }

    void setFollowMasterScheme(boolean value)
    {
        setFlag(2, value);
    }

    boolean getFollowMasterBackground()
    {
        return (slideFlags & 4) != 0;
    }

    void setFollowMasterBackground(boolean value)
    {
        setFlag(4, value);
    }

    private void setFlag(int bit, boolean value)
    {
        slideFlags = value ? (slideFlags | bit) : (slideFlags & ~bit);
    }
}
