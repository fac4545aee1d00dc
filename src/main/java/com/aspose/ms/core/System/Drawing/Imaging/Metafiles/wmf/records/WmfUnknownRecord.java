package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * Keeps the raw bytes of a record type with no dedicated class, so it can be written back
 * unchanged; rendering draws nothing for it.
 */
public final class WmfUnknownRecord extends WmfRecord
{
    private byte[] m_data;

    /**
     * The record ID.
     */
    private short m_id;

    public WmfUnknownRecord(short id)
    {
        m_id = id;
        // The data stays null until read runs, so getInheritedSize and write throw a
        // NullPointerException on a record that was never read.
        m_data = null;
    }

    /**
     * Reads data from the byte array into a <see cref="WmfUnknownRecord"></see> object.
     *
     * @param data   Source byte array.
     * @param offset Starting offset to read a data from the array.
     * @param length Read data length.
     */
    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        // The bytes are copied, so later changes to the source array do not reach this record;
        // offset plus length must lie within data.
        m_data = new byte[length];
        for (int i = 0; i < length; i++)
            m_data[i] = data[offset + i];
    }


    /**
     * Gets the record ID.
     */
    @Override
    public int getId()
    {
        return m_id;
    }

    /**
     * Returns size of the object in bytes.
     */
    @Override
    public int getInheritedSize()
    {
        // Only the copied parameter bytes; getSize adds the six-byte record header on top.
        return m_data.length;
    }


    /**
     * Writes the object data to the bytes array.
     *
     * @param data   Destination byte array.
     * @param offset Starting offset in the array to write.
     * @return Offset of the end of the record.
     */
    @Override
    public int write(byte[] data, int offset)
    {
        for (int i = 0; i < m_data.length; i++)
            data[offset + i] = m_data[i];
        // The returned offset is where the next record's data starts.
        return offset + m_data.length;
    }

	 /**
	 * Renders the metafile to the <see cref="MetafilePlayer">player</see> target.
	 *
	 * @param target      Target <see cref="MetafilePlayer">player.</see>
	 * @param parent      Parent class.
	 * @param recordIndex Record index.
	 */
	@Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        super.render(target, parent, recordIndex);
    }
}
