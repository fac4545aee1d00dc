package com.aspose.slides;

/**
 * TextBytesAtom (type 4008): text whose characters all fit in one byte, each byte the low byte of
 * a UTF-16 code unit whose high byte is 0. RecordReader hands it on wrapped in bvj.
 */
class bvh extends bhq
{
    static final int RECORD_TYPE = 4008;
    private String text;

    bvh(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
            chars[i] = (char) (buf[pos + i] & 0xFF);
        text = new String(chars);
    }

    /**
     * The text.
     */
    String int__3()
    {
        return text;
    }

    int do__4(int pos, byte[] buf)
    {
        for (int i = 0; i < text.length(); i++)
            buf[pos + i] = (byte) text.charAt(i);
        return f_();
    }

    int f_()
    {
        return text.length();
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
