/*
 * Contract for one maker-note format: parse appends decoded directory entries to result[0] and
 * returns whether it succeeded.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;

interface IMakerNoteParser {
    boolean parse(byte[] data, boolean isBigEndian, List<TiffDataType>[] result);
}
