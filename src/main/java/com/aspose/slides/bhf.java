package com.aspose.slides;

/**
 * RTFDateTimeMetaCharAtom (type 4117), 132 bytes: the position (int32) in the text where a date
 * or time stands and its format string, 64 UTF-16 characters ending with a 0 (the bytes after
 * the 0 are kept as read).
 */
class bhf extends bhq
{
    static final int RECORD_TYPE = 4117;
    private int position;
    private byte[] format;
    String formatString;

    bhf(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        position = apt.int_(buf, pos);
        format = new byte[128];
        System.arraycopy(buf, pos + 4, format, 0, 128);
        int end = 0;
        while (end < 128 && (format[end] != 0 || format[end + 1] != 0))
            end += 2;
        formatString = new String(format, 0, end, java.nio.charset.StandardCharsets.UTF_16LE);
    }

    int do__4(int pos, byte[] buf)
    {
        apt.for__3(buf, pos, position);
        System.arraycopy(format, 0, buf, pos + 4, 128);
        return f_();
    }

    int f_()
    {
        return 132;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
