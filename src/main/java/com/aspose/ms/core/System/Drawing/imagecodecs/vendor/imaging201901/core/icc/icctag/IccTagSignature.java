/*
 * Parses a tag holding a four-byte value. It checks the type signature, skips the 32-bit reserved
 * word and keeps the next four raw bytes in tagSignature.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

class IccTagSignature extends IccTag {
    private byte[] tagSignature;

    @Override
    public void read(IccProfileReader reader) {
        signature = (int) reader.read32();
        verifyTagSignature();

        reserved = reader.read32();
        tagSignature = reader.readBytes(4);
    }

    @Override
    protected void verifyTagSignature() {
        // Any type other than 1936287520 throws before the four bytes are read.
        if (signature != 1936287520) {
            throw new IccInvalidProfileException();
        }
    }
}
