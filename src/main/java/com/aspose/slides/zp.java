package com.aspose.slides;

/**
 * OutlineTextPropsHeader9Atom: which text body the following StyleTextProp9Atom belongs to (type 4015). Nothing reads its fields, so the body is kept as read and written back
 * unchanged.
 */
class zp extends cfo
{
    static final int RECORD_TYPE = 4015;

    zp(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
