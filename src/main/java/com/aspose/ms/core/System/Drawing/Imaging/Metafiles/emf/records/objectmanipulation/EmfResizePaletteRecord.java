/*
 * Holds a palette index and a new entry count, parsed as two consecutive little-endian DWORDs and
 * written back in the same order, which gives an 8-byte payload. This class defines no playback or
 * index remapping, so the record only round-trips its two fields.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

public final class EmfResizePaletteRecord extends EmfRecord {
    int paletteIndex;

    int paletteEntriesCount;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        paletteIndex = LittleEndian.getDWORD(data, offset);
        // The second DWORD starts four bytes after the first.
        offset += 4;
        paletteEntriesCount = LittleEndian.getDWORD(data, offset);
    }

    @Override
    public int getId()
    {
        return 51;
    }

    @Override
    public int getInheritedSize()
    {
        return 8;
    }

    @Override
    public int write(byte[] data, int offset)
    {
        // Returns the position after both DWORDs, so offset 0 yields 8.
        int writtenBytesCount = offset;
        LittleEndian.putDWORD(data, writtenBytesCount, paletteIndex);
        writtenBytesCount += 4;
        LittleEndian.putDWORD(data, writtenBytesCount, paletteEntriesCount);
        writtenBytesCount += 4;
        return writtenBytesCount;
    }
}
