package com.aspose.slides;

/**
 * EndDocumentAtom (type 1002): marks the end of the document container; its body is empty.
 */
class vn extends bhq
{
    static final int RECORD_TYPE = 1002;

    vn(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
    }

    int do__4(int pos, byte[] buf)
    {
        return f_();
    }

    int f_()
    {
        return 0;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
