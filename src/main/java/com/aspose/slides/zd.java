package com.aspose.slides;

/**
 * ExWAVAudioEmbeddedContainer: an embedded wave clip's media atom and its atom (type 4111), a container: its body is a run of child records.
 */
class zd extends ll
{
    static final int RECORD_TYPE = 4111;

    zd(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
