package com.aspose.slides;

/**
 * MasterTextPropAtom: the indent level of each run of a text body on a master (type 4002). It is read within a text block (params) but nothing reads its fields, so the
 * body is kept as read and written back unchanged.
 */
class dt extends cfo
{
    static final int RECORD_TYPE = 4002;

    dt(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
