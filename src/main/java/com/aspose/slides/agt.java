package com.aspose.slides;

/**
 * HeadersFootersContainer: the headers and footers atom and the date, header and footer texts (type 4057), a container: its body is a run of child records.
 */
class agt extends ll
{
    static final int RECORD_TYPE = 4057;

    agt(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
