package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

/**
 * A base for WMF records that use objects, ie Pen or Brush.
 */
public abstract class WmfObjectBaseRecord extends WmfRecord
{
    /**
     * Object index.
     */
    protected short objectIndex;

    /**
     * Initializes new instance of the <see cref="WmfObjectBaseRecord"></see>.
     */
    protected WmfObjectBaseRecord()
    {
    }

    /**
     * Initializes new instance of the <see cref="WmfObjectBaseRecord"></see>.
     *
     * @param objectIndex Object index.
     */
    protected WmfObjectBaseRecord(int objectIndex)
    {
        // The index is cut to 16 bits because WMF stores object indices as a WORD.
        this.objectIndex = (short) objectIndex;
    }

    /**
     * Initializes fields of the record from the byte data.
     *
     * @param data   Source byte array.
     * @param offset Starting offset to read from.
     * @param length Data length to read.
     */
    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        // Only the first WORD is read; any remaining bytes in length are ignored.
        objectIndex = LittleEndian.getWORD(data, offset);
    }

    /**
     * Returns 0, the same value as WMF_REC_EOF, so subclasses are expected to override this with
     * their own record ID.
     */
    @Override
    public int getId()
    {
        return 0;
    }

    /**
     * Replaces object indices to a new ones according to map array
     *
     * @param indexesMap Map array with new indexes values.
     */
    @Override
    public void replaceObjectIndex(int[] indexesMap)
    {
        // Uses the shared WmfRecord.mapIndex rule, including its one-based map values.
        objectIndex = mapIndex(indexesMap, objectIndex);
    }

    /**
     * Returns specific size of the WMF record without the <see cref="WmfRecord"></see> overhead.
     */
    @Override
    public int getInheritedSize()
    {
        // One WORD holding the object index.
        return 2;
    }

    /**
     * Writes the specific object data to the bytes array.
     *
     * @param data   Destination byte array.
     * @param offset Starting offset in the array to write.
     * @return Offset of the end of the object data.
     */
    @Override
    public int write(byte[] data, int offset)
    {
        LittleEndian.putWORD(data, offset, objectIndex);
        offset += 2;

        return offset;
    }

    /**
     * Gets the object index.
     */
    public short getObjectIndex()
    {
        return objectIndex;
    }
}
