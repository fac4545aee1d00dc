/*
 * Parses a tag holding a nine-value adaptation matrix. The steps are a checked 32-bit type
 * signature, then a 32-bit reserved word, then nine values read with read32FloatArray.
 * getAdaptationMatrix returns those nine values.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

public class IccTagChromaticAdaptation extends IccTag {
    private byte[] tagSignature;
    private float[] matrix = new float[9];

    @Override
    public void read(IccProfileReader reader) {
        signature = (int)reader.read32();
        verifyTagSignature();

        reserved = reader.read32();
        matrix = reader.read32FloatArray(9);
    }

    @Override
    protected void verifyTagSignature() {
        // Only 1936077618 is accepted, and any other value throws before the matrix is read.
        if (signature != 1936077618) {
            throw new IccInvalidProfileException();
        }
    }

    public final float[] getAdaptationMatrix() {
        return matrix;
    }
}
