/*
 * Holds one pair of an advance width and a left-side bearing as a struct value. It can be built
 * from the two values or read from four big-endian bytes, written back in the same order, copied
 * with Clone and compared by value.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.BigEndianBinaryWriter;
import com.aspose.ms.lang.Struct;

public class HorizontalMetric extends Struct<HorizontalMetric>
{
	public int AdvanceWidth;
	public short LeftSideBearing;

	public HorizontalMetric()
	{
	}

	public HorizontalMetric(int advanceWidth, short leftSideBearing)
	{
		AdvanceWidth = advanceWidth;
		LeftSideBearing = leftSideBearing;
	}

	public HorizontalMetric(BigEndianBinaryReader reader)
	{
		// The width is read unsigned into an int so widths above 32767 stay positive, and write
		// masks it back to 16 bits.
		AdvanceWidth = reader.readUInt16();
		LeftSideBearing = reader.readInt16();
	}

	public final void write(BigEndianBinaryWriter writer)
	{
		writer.writeInt16(AdvanceWidth & 0xFFFF);
		writer.writeInt16(LeftSideBearing);
	}

	public void CloneTo(HorizontalMetric that)
	{
		that = that == null ? new HorizontalMetric() : that;

		that.AdvanceWidth = AdvanceWidth;
		that.LeftSideBearing = LeftSideBearing;
	}

	@Override
	public HorizontalMetric Clone()
	{
		// Clone fills a fresh instance, so later changes to the copy do not reach this one.
		HorizontalMetric struct = new HorizontalMetric();
		CloneTo(struct);
		return struct;
	}

	public Object clone()
	{
		return this.Clone();
	}


	private boolean EqualsByValue(HorizontalMetric that)
	{
		return that.AdvanceWidth == AdvanceWidth &&
				that.LeftSideBearing == LeftSideBearing;
	}

	public boolean equals(Object obj)
	{
		// A null argument, another type, or a metric whose fields differ makes this false. The
		// same reference or equal fields make it true.
		if (ObjectExtensions.referenceEquals(null, obj))
			return false;

		if (ObjectExtensions.referenceEquals(this, obj))
			return true;

		if (!(obj instanceof HorizontalMetric))
			return false;

		return EqualsByValue((HorizontalMetric) obj);
	}

	public static boolean equals(HorizontalMetric obj1, HorizontalMetric obj2)
	{
		// obj1 must not be null because it is dereferenced, while a null obj2 just yields false.
		return obj1.equals(obj2);
	}

}
