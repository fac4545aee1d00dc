/*
 * Holds the first numberOfHMetrics advance-width and left-side-bearing pairs of an 'hmtx' table,
 * read in order from the byte array. Lookups at or past the stored count fall back to the last
 * pair.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.ArgumentException;

// Horizontal metrics table.
class HmtxTable extends FontTable
{
    public int getAdvanceWidth(int index)
    {
        // With metricCount 3, index 7 returns advanceWidths[2].
        if (index < metricCount)
            return advanceWidths[index];
        else
            return advanceWidths[metricCount - 1];
    }

    public short getLeftSideBearing(int index)
    {
        if (index < metricCount)
            return leftSideBearings[index];
        else
            return leftSideBearings[metricCount - 1];
    }

    public int metricCount;
    private int[] advanceWidths;
    private short[] leftSideBearings;

    public HmtxTable(int numberOfHMetrics, byte[] data)
    {
        super("hmtx", data);

        // Rejecting zero or negative counts keeps metricCount - 1 in the getters from going below
        // zero.
        if (numberOfHMetrics <= 0)
            throw new ArgumentException("Number of metrics in 'htmx' table must be more than zero");

        TableReader r = new TableReader(data);
        metricCount = numberOfHMetrics;

        advanceWidths = new int[metricCount];
        leftSideBearings = new short[metricCount];

        for (int i = 0; i < metricCount; i++)
        {
            advanceWidths[i] = r.readUInt16();
            leftSideBearings[i] = r.readInt16();
        }
    }
}
