/*
 * Counts the usable entries in an array of TIFF tags.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.aspose.ms.lang.Operators;

public class TiffOptionsUtils {
    /**
     * Returns 0 for a null array and skips null entries, entries of type TiffUnknownType and
     * entries whose isValid returns false. For example, an array of {valid tag, null, unknown tag,
     * invalid tag} counts 1.
     */
    public static int getValidTagsCount(TiffDataType[] tags) {
        int count = 0;
        if (tags != null) {
            for (TiffDataType dataType : tags) {
                if (dataType != null && !Operators.is(dataType, TiffUnknownType.class) && dataType.isValid()) {
                    count++;
                }
            }
        }

        return count;
    }
}
