package com.aspose.slides;

/**
 * ExControlContainer: an ActiveX control's atoms and names (type 4074), a container: its body is a run of child records.
 */
class zb extends ll
{
    static final int RECORD_TYPE = 4074;

    zb(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
