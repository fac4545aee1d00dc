package com.aspose.slides;

/**
 * BinaryTagDataBlob (type 5003): a binary tag's data. For the tags PowerPoint writes ("___PPT9",
 * "___PPT10", "___PPT12") the data is a run of records (the later versions' extensions, such as
 * OutlineTextProps9), so it is read as a container.
 */
class en extends ll
{
    static final int RECORD_TYPE = 5003;

    en(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
