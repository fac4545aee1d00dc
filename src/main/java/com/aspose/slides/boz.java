package com.aspose.slides;

/**
 * SlidePersistAtom (type 1011), 20 bytes: the persist id of the slide, master or notes it stands
 * for (uint32), flags (should-collapse, non-outline data), the number of text bodies (int32), the
 * slide id (uint32) and 4 reserved bytes, kept as read.
 */
class boz extends bhq
{
    static final int RECORD_TYPE = 1011;
    private int persistIdRef;
    private int flags;
    private int textCount;
    private long slideId;
    private int reserved2;

    boz(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        persistIdRef = apt.int_(buf, pos);
        flags = apt.int_(buf, pos + 4);
        textCount = apt.int_(buf, pos + 8);
        slideId = apt.new_(buf, pos + 12);
        reserved2 = apt.int_(buf, pos + 16);
    }

    /**
     * The persist id the atom refers to.
     */
    int for__3()
    {
        return persistIdRef;
    }

    void do__2(int value)
    {
        persistIdRef = value;
    }

    /**
     * The slide id.
     */
    long try__3()
    {
        return slideId;
    }

    void do__8(long value)
    {
        slideId = value;
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, persistIdRef);
        apt.for__3(buf, pos + 4, flags);
        apt.for__3(buf, pos + 8, textCount);
        apt.do__9(buf, pos + 12, slideId);
        apt.for__3(buf, pos + 16, reserved2);
        return f_();
    }

    int f_()
    {
        return 20;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
