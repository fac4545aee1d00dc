/*
 * Upsamples one component; implementations here swap the channel array in colorBuffer[0].
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

public interface IUpSampler {
    void upsample(byte[][][] colorBuffer);
}
