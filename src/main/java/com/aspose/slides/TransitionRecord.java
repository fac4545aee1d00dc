package com.aspose.slides;

/**
 * SlideShowSlideInfoAtom (type 1017), 16 bytes: the slide's show time in milliseconds (int32),
 * the transition sound's id (uint32), the transition's direction and type (one byte each), the
 * transition flags (16 bits), the speed (one byte) and 3 unused bytes, kept as read.
 * SlideShowTransition (001) reads and sets the slide's transition through it.
 */
class TransitionRecord extends bhq
{
    static final int RECORD_TYPE = 1017;
    private int slideTime;
    private long soundIdRef;
    private byte effectDirection;
    private byte effectType;
    private short transitionFlags;
    private byte speed;
    private byte[] unused;
    /** The record type its holder gives a new entry. */
    int entryId;

    /**
     * A new entry: no transition effect, no time, no flags.
     */
    TransitionRecord()
    {
        unused = new byte[3];
    }

    TransitionRecord(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        slideTime = apt.int_(buf, pos);
        soundIdRef = apt.new_(buf, pos + 4);
        effectDirection = buf[pos + 8];
        effectType = buf[pos + 9];
        transitionFlags = apt.do__2(buf, pos + 10);
        speed = buf[pos + 12];
        unused = new byte[3];
        System.arraycopy(buf, pos + 13, unused, 0, 3);
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, slideTime);
        apt.do__9(buf, pos + 4, soundIdRef);
        buf[pos + 8] = effectDirection;
        buf[pos + 9] = effectType;
        apt.do__5(buf, pos + 10, transitionFlags);
        buf[pos + 12] = speed;
        System.arraycopy(unused, 0, buf, pos + 13, 3);
        return f_();
    }

    int getAdvanceTime()
    {
        return slideTime;
    }

    void setAdvanceTime(int value)
    {
        slideTime = value;
    }

    byte getEffectType()
    {
        return effectType;
    }

    void setEffectType(byte value)
    {
        effectType = value;
    }

    byte getEffectSubtype()
    {
        return effectDirection;
    }

    void setEffectSubtype(byte value)
    {
        effectDirection = value;
    }

    short getFlags()
    {
        return transitionFlags;
    }

    void setFlags(short value)
    {
        transitionFlags = value;
    }

    byte getSpeed()
    {
        return speed;
    }

    void setSpeed(byte value)
    {
        speed = value;
    }

    int f_()
    {
        return 16;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
