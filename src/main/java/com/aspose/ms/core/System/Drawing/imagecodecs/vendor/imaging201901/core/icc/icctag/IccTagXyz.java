/*
 * Parses a tag holding one XYZ triple. After the signature check and the reserved word, it reads
 * three 32-bit fixed-point values with 16 fraction bits and converts them to floats in xyz, which
 * getXyz returns.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.XyzNumber;

public class IccTagXyz extends IccMbb {
    private XyzNumber xyz = new XyzNumber();

    @Override
    public void read(IccProfileReader reader) {
        signature = (int) reader.read32();
        verifyTagSignature();

        reserved = reader.read32();

        // Casting to int makes the raw word signed before scaling, so 65536 becomes 1.0, 32768
        // becomes 0.5 and 0xFFFF0000 becomes -1.0.
        xyz.X = ((int) reader.read32()) / 65536f;
        xyz.Y = ((int) reader.read32()) / 65536f;
        xyz.Z = ((int) reader.read32()) / 65536f;
    }

    @Override
    protected void verifyTagSignature() {
        if (signature != 1482250784) {
            throw new IccInvalidProfileException();
        }
    }

    public final XyzNumber getXyz() {
        return xyz;
    }
}
