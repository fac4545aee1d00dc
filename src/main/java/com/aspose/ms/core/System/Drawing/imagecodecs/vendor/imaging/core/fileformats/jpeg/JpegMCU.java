/*
 * Holds a fixed-length array of DataBlock slots; the constructor leaves every slot null, and the
 * whole array can be replaced.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

public class JpegMCU {
    private DataBlock[] blocks;

    public JpegMCU(int blockNum) {
        blocks = new DataBlock[blockNum];
    }

    public DataBlock[] getBlocks() {
        return blocks;
    }

    public void setBlocks(DataBlock[] value) {
        blocks = value;
    }
}
