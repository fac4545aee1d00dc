package com.aspose.slides;

/**
 * ExMCIMovieContainer: an MCI movie's video container (type 4103), a container: its body is a run of child records.
 */
class yu extends aiq
{
    static final int RECORD_TYPE = 4103;

    yu(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
