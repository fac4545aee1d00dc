package com.aspose.slides;

/**
 * ExMIDIAudioContainer: a MIDI clip's media atom and file path (type 4109), a container: its body is a run of child records.
 */
class yt extends ll
{
    static final int RECORD_TYPE = 4109;

    yt(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
