package com.aspose.slides;

/**
 * ExMediaAtom: the id and loop/rewind/narration flags of a sound or movie (type 4100): the
 * external object's id (uint32), then 16 bits of flags (bit 0 loop, bit 1 rewind, bit 2 narration)
 * and 2 unused bytes. The body is kept as read and written back unchanged.
 */
class yv extends cfo
{
    static final int RECORD_TYPE = 4100;

    yv(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * Whether the media plays in a loop.
     */
    boolean int_()
    {
        return (apt.if__2(data, 4) & 1) != 0;
    }

    void do__7(boolean value)
    {
        setFlag(1, value);
    }

    /**
     * Whether the media rewinds when it ends.
     */
    boolean new_()
    {
        return (apt.if__2(data, 4) & 2) != 0;
    }

    void if__2(boolean value)
    {
        setFlag(2, value);
    }

    /**
     * The external object id the media is known by.
     */
    int getId()
    {
        return apt.int_(data, 0);
    }

    private void setFlag(int bit, boolean value)
    {
        int flags = apt.if__2(data, 4);
        apt.if__4(data, 4, value ? (flags | bit) : (flags & ~bit));
    }
}
