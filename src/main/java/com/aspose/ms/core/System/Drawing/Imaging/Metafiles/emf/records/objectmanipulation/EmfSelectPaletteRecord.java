/*
 * Stores a palette index read as one little-endian DWORD and writes it back unchanged. No playback
 * is defined here, and replaceObjectIndex is not overridden, so the index keeps the value that was
 * read.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

public final class EmfSelectPaletteRecord extends EmfRecord {
    int paletteIndex;


    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        paletteIndex = LittleEndian.getDWORD(data, offset);
    }

    @Override
    public int getId()
    {
        return 48;
    }

    @Override
    public int getInheritedSize() {
        return 4;
    }

    @Override
    public int write(byte[] data, int offset)
    {
        // Returns offset plus 4, the position after the index.
        int writtenBytesCount = offset;
        LittleEndian.putDWORD(data, writtenBytesCount, paletteIndex);
        writtenBytesCount += 4;
        return writtenBytesCount;
    }
}
