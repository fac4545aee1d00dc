/*
 * Pairs a byte lookup table with an integer offset into it; both are plain settable fields with no
 * checks, and the table stays null until set.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

public class JpegRangeLimitTable {
    private int sampleRangeLimitOffset;
    private byte[] table;

    public int getSampleRangeLimitOffset() {
        return sampleRangeLimitOffset;
    }

    public void setSampleRangeLimitOffset(int value) {
        sampleRangeLimitOffset = value;
    }

    public byte[] getTable() {
        return table;
    }

    public void setTable(byte[] value) {
        table = value;
    }
}
