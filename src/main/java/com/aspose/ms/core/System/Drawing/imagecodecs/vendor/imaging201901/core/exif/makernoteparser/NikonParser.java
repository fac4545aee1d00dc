/*
 * Reads a maker-note directory after an optional header. When the ASCII-decoded buffer equals the
 * marker, the directory starts at byte 8, or at byte 18 if bytes 12 and 13 are both 0xFF;
 * otherwise it starts at byte 0. The isBigEndian flag selects the reader, entries go to result[0],
 * and any RuntimeException returns false.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.TiffLoaderUtils;

class NikonParser implements IMakerNoteParser {
    @Override
    public final boolean parse(byte[] data, boolean isBigEndian, List<TiffDataType>[] result) {
        try {
            String nikonparser = Encoding.getASCII().getString(data, 0, data.length);
            int startindex = 0;
            if ("".equals(nikonparser)) {
                startindex = 8;
                // The & 0xFF turns signed Java bytes into 0..255, so a raw byte of -1 compares
                // equal to 255. Inside this branch, a buffer shorter than 14 bytes throws
                // ArrayIndexOutOfBoundsException, which the catch below turns into false.
                if ((data[12] & 0xFF) == 255 && (data[13] & 0xFF) == 255) {
                    startindex = 18;
                }
            }

            // Example: with startindex 18 and a 100-byte buffer, the reader window is bytes 18..99
            // (82 bytes), and offset 0 of the directory read is byte 18 of data.
            result[0]
                .addRange(
                    Array.toGenericList(
                        isBigEndian
                            ? TiffLoaderUtils.readDirectoryEntry(
                                new TiffBigEndianStreamReader(
                                    data,
                                    startindex,
                                    data.length - startindex),
                                0L)
                            : TiffLoaderUtils.readDirectoryEntry(
                                new TiffStreamReader(data, startindex, data.length - startindex), 0L)));

            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}
