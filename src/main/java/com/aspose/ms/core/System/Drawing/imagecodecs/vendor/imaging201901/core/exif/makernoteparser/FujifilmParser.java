/*
 * Reads a maker-note block as one TIFF-style directory and appends the decoded entries to the
 * caller's list. It skips a 12-byte header when the ASCII-decoded buffer equals the marker, and
 * otherwise starts at byte 0. Reading always goes through the little-endian TiffStreamReader, and
 * any failure is reported as false rather than thrown.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.TiffLoaderUtils;

class FujifilmParser implements IMakerNoteParser {
    @Override
    public final boolean parse(byte[] data, boolean isBigEndian, List<TiffDataType>[] result) {
        try {
            // The whole buffer is decoded and compared as one string, so the offset depends on the
            // entire content, not just a prefix.
            String sonymarker = Encoding.getASCII().getString(data, 0, data.length);
            int startindex = 0;
            if ("".equals(sonymarker)) {
                startindex = 12;
            }

            // The reader window runs from startindex to the end of data, and the directory is read
            // at offset 0 of that window: byte 12 of data when the marker matched.
            result[0].addRange(Array.toGenericList(TiffLoaderUtils.readDirectoryEntry(new TiffStreamReader(data, startindex, data.length - startindex), 0L)));
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}
