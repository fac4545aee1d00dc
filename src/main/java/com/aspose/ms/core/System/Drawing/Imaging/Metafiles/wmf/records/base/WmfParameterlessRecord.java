package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.io.IOException;

/**
 Base class for WMF records that have no values in its data field.
 */
public abstract class WmfParameterlessRecord extends WmfRecord
{
    /**
     Reads the record data; parameterless records have nothing to read.
     \param data Source byte array.
     \param offset Starting reading position.
     \param length Data length.
     */
    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
    }

    /**
     Returns size of the object without <see cref="WmfRecord" /> header.
     \returns 0 always for the parameterless records.
     */
    @Override
    public int getInheritedSize()
    {
        // getSize therefore returns just the six-byte header.
        return 0;
    }

    /**
     Writes the object data to the byte array.
     \param data Destination byte array.
     \param offset Offset in the array.
     \returns Offset of the end of the written data.
     */
    @Override
    public int write(byte[] data, int offset)
    {
        // Nothing is written, so the offset comes back unchanged.
        return offset;
    }
}
