package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.io.IOException;

/**
 * A record that specifies an unknown EMF record kind
 */
public class EmfUnknownRecord extends EmfRecord {
    private byte[] m_data;
    private int m_id;

    /**
     * Initializes a new instance of the {@link EmfUnknownRecord} class.
     * @param id The actual record type identifier
     */
    public EmfUnknownRecord(int id) {
        m_id = id;
        m_data = null;
    }

    /**
     * Reads a record from the specified stream
     * @param data byte array that contains the data
     * @param offset current offset
     * @param length data length
     */
    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // Copies exactly length bytes from offset so the record can be written back unchanged. The
        // source array must hold offset + length bytes.
        m_data = new byte[length];
        for (int i = 0; i < length; i++) {
            m_data[i] = data[offset + i];
        }
    }

    /**
     * Gets the record type identifier.
     */
    @Override
    public int getId() {
        return m_id;
    }

    /**
     * Fails with a NullPointerException if called before read, since m_data starts out null.
     */
    @Override
    public int getInheritedSize() {
        return m_data.length;
    }

    /**
     * Writes the stored payload back verbatim and returns the offset just past it.
     */
    @Override
    public int write(byte[] data, int offset) {
        for (int i = 0; i < m_data.length; i++) {
            data[offset + i] = m_data[i];
        }
        return offset + m_data.length;
    }
}
