/*
 * Maps a 32-bit tag type signature to a new, unread instance of the matching tag class, and the
 * caller must then call read to fill it. Two signatures both map to IccTagChromaticAdaptation. Any
 * signature not listed throws NotSupportedException, whose message shows the signature as
 * converted by IccUtil.convert_Rename_Namesake.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;

class IccTagCreator {
    public static IccTag createTag(int signature) {
        switch (signature) {
            case 1668641398:
                return new IccTagCurve();

            case 1885434465:
                return new IccTagParametricCurve();

            case 1482250784:
                return new IccTagXyz();

            case 1667785060:
            case 1936077618:
                return new IccTagChromaticAdaptation();

            case 1835430961:
                return new IccTagLut8();

            case 1835430962:
                return new IccTagLut16();

            case 1832993312:
                return new IccTagLutAtoB();

            case 1833058592:
                return new IccTagLutBtoA();

            case 1936287520:
                return new IccTagSignature();

            default:
                throw new NotSupportedException(StringExtensions.format("Tag type {0} is not supported",
                        new Object[]{IccUtil.convert_Rename_Namesake(signature)}));
        }
    }
}
