/*
 * Reads a maker-note block as a plain TIFF-style directory starting at byte 0, with no header to
 * skip. The isBigEndian flag picks TiffBigEndianStreamReader or TiffStreamReader, and the decoded
 * entries are appended to result[0]. Any RuntimeException makes it return false, and
 * MakerNoteParser tries it before every other parser.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.TiffLoaderUtils;

class IFDParser implements IMakerNoteParser {
    @Override
    public final boolean parse(byte[] data, boolean isBigEndian, List<TiffDataType>[] result)
    {
        try {
            result[0].addRange(Array.toGenericList(isBigEndian
                    ? TiffLoaderUtils.readDirectoryEntry(new TiffBigEndianStreamReader(data), 0L)
                    : TiffLoaderUtils.readDirectoryEntry(new TiffStreamReader(data), 0L)));
            // True is returned only after addRange, so the caller stops here only when the
            // directory was read and added.
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}
