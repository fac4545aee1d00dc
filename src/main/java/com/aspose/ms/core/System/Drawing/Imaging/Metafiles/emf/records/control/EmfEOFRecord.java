/*
 * End-of-file record with an optional palette of 4-byte color entries. Read and write use the same
 * layout: an entry count, an offset to the entries, the entries themselves, and a trailing DWORD
 * that holds the record size. Offsets inside the record are measured from 8 bytes before the
 * payload start.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.io.IOException;

/**
 * An EMF record that represents an EOF.
 */
public final class EmfEOFRecord extends EmfRecord
{
    /**
     * Stays null when the record has no palette, which getInheritedSize and write treat as zero
     * entries.
     */
    Color[] palette;

    /**
     * {@inheritDoc}
     */
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        // When the record size is 0x00000000, there is no palette in this record, and no data after the size.
        int recFinalSize = LittleEndian.getDWORD(data, offset + length - 4);
        // A trailing size of zero ends reading early, so the palette stays null.
        if (recFinalSize == 0)
        {
            return;
        }

        int pos = offset;
        // Base for offPalEntries. It lies 8 bytes before the payload, so offsets count from the
        // start of the whole record.
        int offsetBase = pos - 8;
        int nPalEntries = LittleEndian.getDWORD(data, pos);
        pos += 4;
        int offPalEntries = LittleEndian.getDWORD(data, pos);
        pos += 4;
        if (nPalEntries > 0)
        {
            long palStart = (long) offsetBase + offPalEntries;
            long palEnd = palStart + (long) nPalEntries * 4;
            // The long arithmetic keeps a large count or offset from wrapping. The palette must
            // start after the two header DWORDs and end before the trailing size and the array
            // end. Example: 2 entries at offset 16 give palStart=offset+8 and palEnd=offset+16, so
            // length must be at least 20.
            if (offPalEntries < 0 || palStart < pos || palEnd > (long) offset + length - 4 || palEnd > data.length)
            {
                throw new IOException("Error reading palette");
            }

            this.palette = new Color[nPalEntries];
            int palPos = (int) palStart;
            for (int i = 0; i < nPalEntries; i++, palPos += 4)
            {
                this.palette[i] = LittleEndian.getCOLOREF(data, palPos);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getId()
    {
        return 14;
    }

    /**
     * {@inheritDoc}
     */
    public int getInheritedSize()
    {
        int nPalEntries = this.palette != null ? this.palette.length : 0;
        // The count, offset and trailing size fields plus 4 bytes per entry; 2 entries give 20.
        return (3 + nPalEntries) * 4;
    }

    /**
     * {@inheritDoc}
     */
    public int write(byte[] data, int offset)
    {
        int pos = offset;
        int offsetBase = pos - 8;

        int nPalEntries = this.palette != null ? this.palette.length : 0;
        LittleEndian.putDWORD(data, pos, nPalEntries);
        pos += 4;
        // Here pos - offsetBase is 12, so 16 is the record-relative position just after this
        // field, which is where the entries start.
        LittleEndian.putDWORD(data, pos, (nPalEntries > 0 ? pos - offsetBase + 4 : 0));
        pos += 4;
        for (int i = 0; i < nPalEntries; i++)
        {
            LittleEndian.putCOLOREF(data, pos, this.palette[i]);
            pos += 4;
        }

        // Full record size including this DWORD. With no palette, pos - offsetBase is 16, so 20 is
        // written.
        LittleEndian.putDWORD(data, pos, pos - offsetBase + 4);
        pos += 4;

        return pos;
    }
}
