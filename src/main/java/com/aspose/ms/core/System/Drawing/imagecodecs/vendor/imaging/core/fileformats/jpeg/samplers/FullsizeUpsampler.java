/*
 * Full-resolution component: the data is left unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

public class FullsizeUpsampler implements IUpSampler {

    public void upsample(byte[][][] data) {
    }
}
