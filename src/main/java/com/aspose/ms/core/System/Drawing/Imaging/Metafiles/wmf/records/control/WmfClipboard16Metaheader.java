/*
 * Parses a fixed 8-byte clipboard metaheader made of four little-endian 16-bit words: mapping
 * mode, width, height and handle, stored in the inherited fields. Any bad field stops the read
 * with a MetafilesException.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

public final class WmfClipboard16Metaheader extends WmfClipboardMetaheader {
    /**
     * @param buffer      Input buffer to read from.
     * @param startOffset Initial offset from which start parsing.
     * @return Actual number of bytes processed.
     */
    @Override
    public int read(byte[] buffer, int startOffset)
            throws MetafilesException {
        int offset = startOffset;
        mappingMode = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        // Only mapping modes 1 through 8 are accepted; for example, 0 or 9 throws before width is
        // read.
        if (mappingMode < 1 || mappingMode > 8) {
            throw new MetafilesException("Error reading WMFClipboard16Metaheader.");
        }

        width = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        // A width below 1 is rejected, and height below gets the same check.
        if (width < 1) {
            throw new MetafilesException("Error reading WMFClipboard16Metaheader.");
        }

        height = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        if (height < 1) {
            throw new MetafilesException("Error reading WMFClipboard16Metaheader.");
        }

        // The handle is stored as read, with no range check.
        handle = LittleEndian.getWORD(buffer, offset);
        offset += 2;

        // The fixed 8 equals offset minus startOffset here, four words of 2 bytes each.
        return 8;
    }
}
