package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.dct;

/**
 * Inverse DCT of one 8x8 coefficient block into 64 samples.
 */
public interface IdctProc {
    byte[] inverse(short[] block, int componentIdx);
}
