package com.aspose.slides;

/**
 * InteractiveInfoAtom (type 4083), 16 bytes: the sound's id (uint32), the external hyperlink's id
 * (uint32), the action (one byte: none, macro, run program, jump, hyperlink, OLE verb, media,
 * custom show), the OLE verb, the jump (next, previous, first, last, last viewed, end show), the
 * flags, the hyperlink type, and 3 unused bytes, kept as read.
 */
class akk extends bhq
{
    static final int RECORD_TYPE = 4083;
    private int soundIdRef;
    private int exHyperlinkIdRef;
    private byte action;
    private byte oleVerb;
    private byte jump;
    private byte flags;
    private byte hyperlinkType;
    private byte[] unused;

    akk(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        soundIdRef = apt.int_(buf, pos);
        exHyperlinkIdRef = apt.int_(buf, pos + 4);
        action = buf[pos + 8];
        oleVerb = buf[pos + 9];
        jump = buf[pos + 10];
        flags = buf[pos + 11];
        hyperlinkType = buf[pos + 12];
        unused = new byte[3];
        System.arraycopy(buf, pos + 13, unused, 0, 3);
    }

    /**
     * The action.
     */
    byte new__3()
    {
        return action;
    }

    /**
     * The jump.
     */
    byte byte__3()
    {
        return jump;
    }

    /**
     * The id of the external hyperlink the action opens.
     */
    int int__3()
    {
        return exHyperlinkIdRef;
    }

    /**
     * The hyperlink type.
     */
    byte goto_()
    {
        return hyperlinkType;
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, soundIdRef);
        apt.for__3(buf, pos + 4, exHyperlinkIdRef);
        buf[pos + 8] = action;
        buf[pos + 9] = oleVerb;
        buf[pos + 10] = jump;
        buf[pos + 11] = flags;
        buf[pos + 12] = hyperlinkType;
        System.arraycopy(unused, 0, buf, pos + 13, 3);
        return f_();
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
