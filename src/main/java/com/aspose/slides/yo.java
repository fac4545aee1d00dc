package com.aspose.slides;

/**
 * ExHyperlinkFlagsAtom: whether a hyperlink's target and friendly name are kept (type 4120), built without an owner. Nothing reads its fields, so the body is kept as read
 * and written back unchanged.
 */
class yo extends cfo
{
    static final int RECORD_TYPE = 4120;

    yo(int typeRec, int pos, int length, byte[] buf)
    {
        super(null, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
