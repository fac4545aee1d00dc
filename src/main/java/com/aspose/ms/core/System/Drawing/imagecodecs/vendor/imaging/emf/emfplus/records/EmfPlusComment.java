package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.ArgumentOutOfRangeException;

/*
 This given object is used only for attaching comments in a metafile that are not meant for any further display purpose

 Flags = Undefined                                                  4 bytes
 Size = Undefined                                                       8
 DataSize = Number of bytes                                            12

 Comment Data:
 PrivateData = Array of data                                    (0 or more bytes)
 If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
 */
public class EmfPlusComment extends EmfPlusRecord
{
    public EmfPlusComment(EmfPlusRecord source)
    {
        // Wraps an already read record; the payload is kept as raw bytes and is never interpreted.
        super(source);
    }

    /**
     Gets Array of metafile tags and comment fields and data in any arbitrary format that the object considers to be private
     */
    private byte[] privateData;

    public final byte[] getPrivateData()
    {
        // Returns the stored array itself and not a copy, so changes to it show up in this record.
        return privateData;
    }

    public final void setPrivateData(byte[] value)
    {
        // Keeps the caller's array as it is, without a copy; null is accepted.
        privateData = value;
    }

    /**
     Gets Undefined
     */
    @Override
    public short getFlags()
    {
        return super.getFlags();
    }

    ///<summary> Undefined </summary>
    @Override
    public void setFlags(short value)
    {
        // The flags of a comment record must be zero; any other value is rejected before the base
        // class is touched.
        if (value != 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        super.setFlags(value);
    }
}
