package com.aspose.slides;

/**
 * BlipCollection9Container: the pictures of picture bullets (type 2040), a container: its body is a run of child records.
 */
class zm extends ll
{
    static final int RECORD_TYPE = 2040;

    zm(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
