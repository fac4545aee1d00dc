/*
 * Parses a fixed-layout 'hhea' font table from a byte array and caches its fields. The constructor
 * reads the fields in layout order with a TableReader. It rejects any version other than
 * 0x00010000, and any array whose length differs from the bytes consumed. The offset constants end
 * at 34 + 2 = 36 bytes. Six fields have setters that write the new value into the table bytes at a
 * fixed offset, then update the cached field, keeping the two in step.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringHelper;


class HheaTable extends FontTable
{
    public short getAscender()
    { return ascender; }
    /**
     * The bytes are written before the field is cached, so if the write throws, getAscender still
     * returns the old value; the other setters follow the same order.
     */
    public void setAscender(short value)
    {
        writeInt16(ASCENDER_OFFSET, value);
        ascender = value;
    }
    public short getDescender()
    { return descender; }
    public void setDescender(short value)
    {
        writeInt16(DESCENDER_OFFSET, value);
        descender = value;
    }

    public int getAdvanceWidthMax()
    { return advanceWidthMax; }
    public void setAdvanceWidthMax(int value)
    {
        // The value is written as an unsigned 16-bit field, and an int holds its 0..65535 range
        // without sign loss, matching readUInt16 in the constructor.
        writeUInt16(ADVANCE_WIDTH_MAX_OFFSET, value);
        advanceWidthMax = value;
    }
    public short getMinLeftSideBearing()
    { return minLeftSideBearing; }
    public void setMinLeftSideBearing(short value)
    {
        writeInt16(MIN_LEFT_SIDE_BEARING_OFFSET, value);
        minLeftSideBearing = value;
    }
    public short getMinRightSideBearing()
    { return minRightSideBearing; }
    public void setMinRightSideBearing(short value)
    {
        writeInt16(MIN_RIGHT_SIDE_BEARING_OFFSET, value);
        minRightSideBearing = value;
    }
    public short getXMaxExtent()
    { return xMaxExtent; }
    public void setXMaxExtent(short value)
    {
        writeInt16(X_MAX_EXTENT_OFFSET, value);
        xMaxExtent = value;
    }

    /**
     * Byte offsets of the fields inside the table, in the same order the constructor reads them;
     * bytes 24..31 between CARET_OFFSET_OFFSET and METRIC_DATA_FORMAT_OFFSET are the reserved
     * words the constructor skips.
     */
    private final static byte VERSION_OFFSET = 0;
    private final static byte ASCENDER_OFFSET = 4;
    private final static byte DESCENDER_OFFSET = 6;
    private final static byte LINE_GAP_OFFSET = 8;
    private final static byte ADVANCE_WIDTH_MAX_OFFSET = 10;
    private final static byte MIN_LEFT_SIDE_BEARING_OFFSET = 12;
    private final static byte MIN_RIGHT_SIDE_BEARING_OFFSET = 14;
    private final static byte X_MAX_EXTENT_OFFSET = 16;
    private final static byte CARET_SLOPE_RISE_OFFSET = 18;
    private final static byte CARET_SLOPE_RUN_OFFSET = 20;
    private final static byte CARET_OFFSET_OFFSET = 22;
    private final static byte METRIC_DATA_FORMAT_OFFSET = 32;
    private final static byte NUMBER_OF_H_METRICS_OFFSET = 34;

    /**
     * These public fields have no setters, so assigning them changes only the cached value, not
     * the table bytes.
     */
    public int version;
    private short ascender;
    private short descender;
    private int advanceWidthMax;
    private short minLeftSideBearing;
    private short minRightSideBearing;
    private short xMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public int numberOfHMetrics;
    public short metricDataFormat;
    public short lineGap;

    public HheaTable(byte[] data)
    {
        super("hhea", data);

        // Reads sequentially from offset 0, so the order of the reads below must match the byte
        // layout.
        TableReader r = new TableReader(data);

        // Read version
        version = r.readInt32();
        int expectedVersion = 0x00010000;

        // Ensure the version is correct
        if (version != 0x00010000)
            throw new InvalidOperationException(StringHelper.format("Version of 'hhea' table is incorrect: {0}, expected {1} for v1.0", new Object[] { Integer.valueOf(version), Integer.valueOf(0x00010000) }));

        // lineGap is declared last but sits at offset 8, between descender and advanceWidthMax, so
        // it is read here to keep the reader aligned.
        ascender = r.readInt16();
        descender = r.readInt16();
        lineGap = r.readInt16();
        advanceWidthMax = r.readUInt16();
        minLeftSideBearing = r.readInt16();
        minRightSideBearing = r.readInt16();
        xMaxExtent = r.readInt16();
        caretSlopeRise = r.readInt16();
        caretSlopeRun = r.readInt16();
        caretOffset = r.readInt16();

        // Skip reserved
        for (int i = 0; i < 4; i++)
            r.readInt16();

        metricDataFormat = r.readInt16();
        numberOfHMetrics = r.readUInt16();

        // Trailing bytes beyond the last field leave the reader position short of the array length
        // and fail here.
        if (Array.wrap(data).getLength() != r.getPosition())
            throw new InvalidOperationException("Incorrect length of 'hhea' table");
    }
}
