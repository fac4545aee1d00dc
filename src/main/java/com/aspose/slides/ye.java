package com.aspose.slides;

/**
 * ExAviMovieContainer: an AVI movie's video container (type 4102), a container: its body is a run of child records.
 */
class ye extends aiq
{
    static final int RECORD_TYPE = 4102;

    ye(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
