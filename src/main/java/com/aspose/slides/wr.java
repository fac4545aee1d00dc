package com.aspose.slides;

/**
 * An Escher atom whose body is not interpreted (regroup items and any unknown type): the bytes
 * are kept and written back unchanged.
 */
class wr extends EscherRecord
{
    private byte[] body = new byte[0];

    wr()
    {
    }

    protected void readData(com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        body = dataSource.readBytes(getHeader().new_());
    }

    protected void writeData(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        dataDestination.writeBytes(body);
    }

    int getRecordSize()
    {
        return 8 + body.length;
    }
}
