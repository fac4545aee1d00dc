package com.aspose.slides;

/**
 * PlaceholderAtom (type 3011) in a shape's client data: the placeholder's position among the
 * slide's placeholders (4 bytes, signed), its placeholder type (1 byte), its size (1 byte) and 2
 * unused bytes, which are kept as read.
 */
class atb extends bhq
{
    static final int RECORD_TYPE = 3011;
    private int placementPosition;
    private byte placeholderType;
    private byte placeholderSize;
    private short unused;

    atb(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        placementPosition = apt.int_(buf, pos);
        placeholderType = buf[pos + 4];
        placeholderSize = buf[pos + 5];
        unused = apt.do__2(buf, pos + 6);
    }

    /**
     * The placeholder type.
     */
    int for__3()
    {
        return placeholderType;
    }

    /**
     * The placeholder's position.
     */
    int int__3()
    {
        return placementPosition;
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, placementPosition);
        buf[pos + 4] = placeholderType;
        buf[pos + 5] = placeholderSize;
        apt.do__5(buf, pos + 6, unused);
        return f_();
    }

    int f_()
    {
        return 8;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    // The names the model's placeholders (PlaceholderEx.create) read the atom by.
    long getPosition()
    {
        return placementPosition;
    }

    int getPlacementId()
    {
        return placeholderType & 0xFF;
    }

    int getSize()
    {
        return placeholderSize;
    }
}
