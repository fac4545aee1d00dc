package com.aspose.slides;

/**
 * ExHyperlink9Container: the PowerPoint 2000 extension of a hyperlink (its screen tip) (type 4068), a container built without an owner.
 */
class ym extends ll
{
    static final int RECORD_TYPE = 4068;

    ym(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
