package com.aspose.slides;

/**
 * BinaryTagDataBlob (type 5003): a binary tag's data. For the tags PowerPoint writes ("___PPT9",
 * "___PPT10", "___PPT12") the data is a run of records (the later versions' extensions, such as
 * OutlineTextProps9), so it is read as a container; data that does not read whole as records is
 * kept as bytes (with no children) and written back unchanged.
 */
class en extends ll
{
    static final int RECORD_TYPE = 5003;

    en(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    protected void do__3(byte[] buf, int pos, int length)
    {
        super.do__3(buf, pos, length);
        if (super.f_() != length)
        {
            children = new com.aspose.ms.System.Collections.ArrayList();
            data = new byte[length];
            System.arraycopy(buf, pos, data, 0, length);
        }
    }

    int do__4(int pos, byte[] buf)
    {
        if (data == null)
            return super.do__4(pos, buf);
        System.arraycopy(data, 0, buf, pos, data.length);
        return data.length;
    }

    int f_()
    {
        return data == null ? super.f_() : data.length;
    }

    int do__5()
    {
        return RECORD_TYPE;
    }
}
