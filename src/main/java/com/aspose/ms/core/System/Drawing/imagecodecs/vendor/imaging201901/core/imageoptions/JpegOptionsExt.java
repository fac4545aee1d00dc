/*
 * Extends the JPEG save options with a YCbCr channel configuration array and a data format
 * integer. The copy constructor copies only the JpegOptions settings, so a copy starts with a null
 * channel configuration and a data format of 0.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

public class JpegOptionsExt extends JpegOptions {
    /**
     * Runs the JpegOptions no-argument constructor, which sets the quality to 75.
     */
    public JpegOptionsExt() {
    }

    public JpegOptionsExt(JpegOptions jpegOptions) {
        super(jpegOptions);
    }

    private JpegComponentInfo[] yCbCrChannelConfig;

    public final JpegComponentInfo[] getYCbCrChannelConfig() {
        return this.yCbCrChannelConfig;
    }

    public final void setYCbCrChannelConfig(JpegComponentInfo[] value) {
        this.yCbCrChannelConfig = value;
    }

    private int dataFormat = 0;

    public final int getDataFormat() {
        return this.dataFormat;
    }

    public final void setDataFormat(int value) {
        this.dataFormat = value;
    }
}
