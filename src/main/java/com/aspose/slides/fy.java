package com.aspose.slides;

import java.nio.charset.StandardCharsets;

/**
 * CString (type 4026): a text made of the body's UTF-16LE characters, without terminator (tag
 * names and values, hyperlink targets). RecordReader builds it without the owner.
 */
class fy extends bhq
{
    static final int RECORD_TYPE = 4026;
    private String text;

    fy(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        // An odd last byte is not a whole character and is dropped.
        text = new String(buf, pos, length & ~1, StandardCharsets.UTF_16LE);
    }

    int do__4(int pos, byte[] buf)
    {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_16LE);
        System.arraycopy(bytes, 0, buf, pos, bytes.length);
        return bytes.length;
    }

    int f_()
    {
        return text.length() * 2;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /** The text. */
    String for__3()
    {
        return text;
    }

    void setText(String value)
    {
        text = value;
    }
}
