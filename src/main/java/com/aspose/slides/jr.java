package com.aspose.slides;

/**
 * ColorSchemeAtom (type 2032): eight colours (background, text, shadow, title text, fill,
 * accent, accent and hyperlink, accent and followed hyperlink), each stored as red, green and
 * blue bytes and one unused byte.
 */
class jr extends bhq
{
    static final int RECORD_TYPE = 2032;
    private int[] colors;

    jr(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        colors = new int[8];
        for (int i = 0; i < 8; i++)
        {
            int p = pos + i * 4;
            colors[i] = ((buf[p] & 0xFF) << 16) | ((buf[p + 1] & 0xFF) << 8) | (buf[p + 2] & 0xFF);
        }
    }

    /**
     * The colour at index as 0xRRGGBB.
     */
    int do__2(int index)
    {
        return colors[index];
    }

    // The name Notes calls do__2 by.
    int getEntry(int index)
    {
        return do__2(index);
    }

    // The name ExtraColorScheme calls do__2 by.
    int getColorValue(int index)
    {
        return do__2(index);
    }

    /**
     * Sets the colour at index from a value whose low 24 bits are 0xRRGGBB (an ARGB value's
     * alpha is dropped: the atom keeps none).
     */
    void setColorValue(int index, int value)
    {
        colors[index] = value & 0xFFFFFF;
    }

    int do__4(int pos, byte[] buf)
    {
        for (int i = 0; i < 8; i++)
        {
            int p = pos + i * 4;
            buf[p] = (byte) (colors[i] >> 16);
            buf[p + 1] = (byte) (colors[i] >> 8);
            buf[p + 2] = (byte) colors[i];
            buf[p + 3] = 0;
        }
        return f_();
    }

    int f_()
    {
        return 32;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
