package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * Defines a logical palette. The logical palette defined by this record must be realized before a stored logical
 * palette can be selected into a device context
 */
public final class WmfCreatePaletteRecord extends WmfRecord {

    byte[] m_data;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // Rejects negative or out-of-range spans before copying. Writing the last check as a
        // subtraction avoids int overflow in offset plus length.
        if (length < 0 || offset < 0 || offset > data.length || length > data.length - offset) {
            throw new IOException("Palette record length exceeds the available data.");
        }
        // A zero length is valid and yields an empty palette payload.
        m_data = new byte[length];
        for (int i = 0; i < length; i++) {
            m_data[i] = data[offset + i];
        }
    }

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        return 247;// META_CREATEPALETTE;
    }

    @Override
    public int getInheritedSize() {
        return m_data.length;
    }

    @Override
    public int write(byte[] data, int offset) {
        for (int i = 0; i < m_data.length; i++) {
            data[offset + i] = m_data[i];
        }

        return offset + m_data.length;
    }

    @Override
    public void render(MetafilePlayer target,
                       MetafileImage parent,
                       int recordIndex) throws MetafilesException {
        // We add object to metafile object
        target.addObject(m_data);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }
}
