package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;

/**
 * Array helper class.
 */
public class XmpArrayHelper {
    /**
     * Gets the RDF code of the specified array type value.
     *
     * @param xmpArrayType Type of the array.
     * @return RDF code of the specified array type value.
     * @throws XmpException Array type is not valid.
     */
    public static String getRdfCode(int xmpArrayType) {
        // Any value other than the three array types throws, so an XmpArray cannot be built with
        // an invalid type.
        switch (xmpArrayType) {
            case XmpArrayType.UNORDERED:
                return Constants.ArrayUnordered;
            case XmpArrayType.ORDERED:
                return Constants.ArrayOrdered;
            case XmpArrayType.ALTERNATIVE:
                return Constants.ArrayAlternative;
            default:
                throw new XmpException("Invalid enum argument exception");
        }
    }
}
