package com.aspose.slides;

/**
 * FontEntityAtom: a font's face name (32 UTF-16 characters), charset, flags, type and pitch-and-family (type 4023). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class acv extends cfo
{
    static final int RECORD_TYPE = 4023;

    acv(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    /**
     * The font's character set (lfCharSet, after the 64-byte face name); 2 is the symbol set.
     */
    int getCharSet()
    {
        return data[64] & 0xFF;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
