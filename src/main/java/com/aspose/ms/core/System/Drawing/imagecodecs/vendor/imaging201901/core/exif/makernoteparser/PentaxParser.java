/*
 * Accepts a maker-note block only when its ASCII-decoded text matches one of two markers, and
 * returns false for any other text without reading. It then reads a directory from an offset
 * chosen by which marker matched. The isBigEndian flag picks the reader, entries are appended to
 * result[0], and any RuntimeException becomes false.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.TiffLoaderUtils;
import com.aspose.ms.lang.StringSwitchMap;

class PentaxParser implements IMakerNoteParser {
    @Override
    public final boolean parse(byte[] data, boolean isBigEndian, List<TiffDataType>[] result) {
        try {
            String pentaxmarker = Encoding.getASCII().getString(data, 0, data.length);
            int startindex = 0;
            // Case 0 sets offset 6, case 1 checks a second marker in the first bytes, and any
            // other switch value rejects the block.
            switch (markerSwitchMap.of(pentaxmarker)) {
                case 0:
                    startindex = 6;
                    break;
                case 1:
                    // Only the first 8 bytes are decoded again, as UTF-8. On a match the directory
                    // starts at byte 10; otherwise startindex stays 0 and the block is still read.
                    pentaxmarker = Encoding.getUTF8().getString(data, 0, 8);
                    if (("").equals(pentaxmarker)) {
                        startindex = 10;
                    }
                    break;
                default:
                    return false;
            }

            // Example: offset 6 on a 50-byte buffer gives a 44-byte reader window over bytes
            // 6..49.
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

    /**
     * Marker strings in switch order; their positions must stay in step with cases 0 and 1 above.
     */
    private static final StringSwitchMap markerSwitchMap = new StringSwitchMap(new String[]{"", ""});
}
