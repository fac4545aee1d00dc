package com.aspose.slides;

/**
 * StyleTextProp9Atom: the PowerPoint 2000 paragraph and character extensions of a text body (type 4012). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class zo extends cfo
{
    static final int RECORD_TYPE = 4012;

    zo(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
