package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

/**
 * A decoded coefficient block kept in compact form: packed data (PackHelper.packData) when
 * getPacked() is true, otherwise the block without its trailing zeros (PackHelper.unpackTail).
 */
public class PackedDataBlock {
    private short[] data;
    private boolean packed;

    public short[] getData() {
        return data;
    }

    public void setData(short[] value) {
        data = value;
    }

    public boolean getPacked() {
        return packed;
    }

    public void setPacked(boolean value) {
        packed = value;
    }
}
