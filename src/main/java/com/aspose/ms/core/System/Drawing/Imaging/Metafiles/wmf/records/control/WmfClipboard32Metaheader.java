/*
 * Parses a fixed 16-byte clipboard metaheader of four little-endian 32-bit fields: mapping mode,
 * width, height and handle. It applies the same checks as the 16-bit form, throwing
 * MetafilesException on a bad field.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

/**
 * Reads metaheader for 32-bit clipboard metafile.
 */
public final class WmfClipboard32Metaheader extends WmfClipboardMetaheader {
    /**
     * @return Actual number of bytes processed.
     */
    @Override
    public int read(byte[] buffer, int startOffset) throws MetafilesException {
        int offset = startOffset;
        mappingMode = LittleEndian.getDWORD(buffer, offset);
        offset += 4;
        // Mapping modes outside 1 to 8 fail here, before any later field is read.
        if (mappingMode < 1 || mappingMode > 8) {
            throw new MetafilesException("Error reading WMFClipboard32Metaheader.");
        }
        width = LittleEndian.getDWORD(buffer, offset);
        offset += 4;

        // A width or height below 1 is rejected in turn.
        if (width < 1) {
            throw new MetafilesException("Error reading WMFClipboard32Metaheader.");
        }
        height = LittleEndian.getDWORD(buffer, offset);
        offset += 4;
        if (height < 1) {
            throw new MetafilesException("Error reading WMFClipboard32Metaheader.");
        }
        handle = LittleEndian.getDWORD(buffer, offset);
        offset += 4;
        // The 16 is the four fields at 4 bytes each.
        return 16;
    }
}
