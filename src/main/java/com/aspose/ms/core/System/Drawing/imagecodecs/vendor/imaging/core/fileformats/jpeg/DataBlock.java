package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;

/**
 * One 8x8 block of DCT coefficients (64 values in natural order), all zero when created.
 */
public class DataBlock {
    private short[] data = new short[JpegConstants.BlockSize2];

    public short[] getData() {
        return data;
    }

    public void setData(short[] value) {
        data = value;
    }

    public short get_Item(int index) {
        return data[index];
    }

    public void set_Item(int index, short value) {
        data[index] = value;
    }
}
