package com.aspose.slides;

/**
 * ProgBinaryTagContainer: a binary tag's name and data (type 5002), a container: its body is a run of child records.
 */
class bgg extends ll
{
    static final int RECORD_TYPE = 5002;

    bgg(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }


    /**
     * The tag's data (its BinaryTagDataBlob), or null.
     */
    en for__3()
    {
        return (en) if__2(en.RECORD_TYPE);
    }
}
