package com.aspose.slides;

/**
 * DocumentTextInfoContainer: the fonts, the default text styles, the text master styles and the kinsoku settings (type 1010), a container: its body is a run of child records.
 */
class vs extends ll
{
    static final int RECORD_TYPE = 1010;

    vs(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
