/*
 * Parses a palette index, a starting slot and an entry count, then that many COLORREF values, and
 * writes them back in the same layout. The count is checked against the bytes left in the array
 * before allocation, and the written count is taken from the array length, so read and write stay
 * consistent. getInheritedSize follows the same layout so callers can size the output buffer.
 * replaceObjectIndex remaps only the palette index and leaves start untouched.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.io.IOException;

public final class EmfSetPaletteEntriesRecord extends EmfRecord {
    int index;

    int start;

    Color[] paletteEntries;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        index = LittleEndian.getDWORD(data, offset);
        offset += 4;
        start = LittleEndian.getDWORD(data, offset);
        offset += 4;
        int numberOfEntries = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // Rejects negative counts (a DWORD above 2^31-1) and counts larger than the four-byte
        // entries left in the whole array; with data.length 40 and offset 12, at most 7 entries
        // pass.
        if (numberOfEntries < 0 || numberOfEntries > (data.length - offset) / 4) {
            throw new IOException("Invalid palette entries count: " + numberOfEntries);
        }

        paletteEntries = new Color[numberOfEntries];

        // Each entry takes four bytes, so offset advances by 4 per color.
        for (int i = 0; i < numberOfEntries; i++, offset += 4) {
            paletteEntries[i] = LittleEndian.getCOLOREF(data, offset);
        }
    }

    @Override
    public int getId() { return 50; }

    @Override
    public int getInheritedSize()
    {
        // Before read has run, paletteEntries is null and the size is the 12-byte header; 3
        // entries give 24.
        int count = (paletteEntries != null)? paletteEntries.length:0;
        return 12 + 4 * (count);
    }

    @Override
    public void replaceObjectIndex(int[] indexesMap)
    {
        index = mapIndex(indexesMap, index);
    }

    @Override
    public int write(byte[] data, int offset)
    {
        int writtenBytesCount = offset;
        LittleEndian.putDWORD(data, writtenBytesCount, index);
        writtenBytesCount += 4;
        LittleEndian.putDWORD(data, writtenBytesCount, start);
        writtenBytesCount += 4;
        // The count comes from the array, so it matches the entries written below.
        LittleEndian.putDWORD(data, writtenBytesCount, paletteEntries.length);
        writtenBytesCount += 4;
        for (int i = 0; i < paletteEntries.length; i++, writtenBytesCount += 4)
        {
            LittleEndian.putCOLOREF(data, writtenBytesCount, paletteEntries[i]);
        }
        return writtenBytesCount;
    }
}
