package com.aspose.slides;

/**
 * OutlineTextProps9Container: the PowerPoint 2000 extensions of the text bodies, each a header atom and its StyleTextProp9Atom (type 4014), a container: its body is a run of child records.
 */
class zr extends ll
{
    static final int RECORD_TYPE = 4014;

    zr(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
