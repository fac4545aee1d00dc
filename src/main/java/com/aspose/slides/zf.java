package com.aspose.slides;

/**
 * ExWAVAudioLinkContainer: a linked wave clip's media atom and file path (type 4112), a container: its body is a run of child records.
 */
class zf extends ll
{
    static final int RECORD_TYPE = 4112;

    zf(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
