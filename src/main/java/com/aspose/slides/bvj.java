package com.aspose.slides;

/**
 * TextCharsAtom (type 4000): a text body's characters in UTF-16LE; paragraphs end with a carriage
 * return, and a vertical tab breaks a line. A TextBytesAtom (bvh) is handed on wrapped in this
 * class, so a block finds its text here either way; a wrapped atom writes back as the bytes atom
 * it was read from.
 */
class bvj extends bhq
{
    static final int RECORD_TYPE = 4000;
    private String text;
    private bvh bytes;

    bvj(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    bvj(bvh bytesAtom)
    {
        this.bytes = bytesAtom;
        this.type = bvh.RECORD_TYPE;
        this.owner = bytesAtom.owner;
        this.text = bytesAtom.int__3();
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        text = new String(buf, pos, length & ~1, java.nio.charset.StandardCharsets.UTF_16LE);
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
        if (bytes != null)
            return bytes.do__4(pos, buf);
        byte[] encoded = text.getBytes(java.nio.charset.StandardCharsets.UTF_16LE);
        System.arraycopy(encoded, 0, buf, pos, encoded.length);
        return encoded.length;
    }

    int f_()
    {
        return bytes != null ? bytes.f_() : text.length() * 2;
    }

    int do__5()
    {
        return bytes != null ? bvh.RECORD_TYPE : RECORD_TYPE;
    }
}
