/*
 * Holds a GUID split into one 32-bit, two 16-bit and one 64-bit field as a mutable value type,
 * printable in the braced hexadecimal GUID layout and compared field by field. The Data4 field is
 * treated as two groups when printed: its top 16 bits and its low 48 bits.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.commondatastructures;

import com.aspose.ms.System.Int16Extensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Struct;

public class GuidPacketRepresentation extends Struct<GuidPacketRepresentation>
{
	private int auto_Data1;
	public final int getData1()
	{
		return auto_Data1;
	}
	public final void setData1(int value)
	{
		auto_Data1 = value;
	}

	private short auto_Data2;
	public final short getData2()
	{
		return auto_Data2;
	}
	public final void setData2(short value)
	{
		auto_Data2 = value;
	}

	private short auto_Data3;
	public final short getData3()
	{
		return auto_Data3;
	}
	public final void setData3(short value)
	{
		auto_Data3 = value;
	}

	private long auto_Data4;
	public final long getData4()
	{
		return auto_Data4;
	}
	public final void setData4(long value)
	{
		auto_Data4 = value;
	}

	public GuidPacketRepresentation()
	{
	}

	public GuidPacketRepresentation(int data1, short data2, short data3, long data4)
	{
		this();
		setData1(data1);
		setData2(data2);
		setData3(data3);
		setData4(data4);
	}

	@Override
	public String toString()
	{
		// The doubled braces in the format string produce literal braces, as in .NET composite
		// formatting.
		long Mask = 0xFFFFFFFFFFFFL;
		// Data4 is split into its top 16 bits and its low 48 bits to give the last two groups; for
		// Data4 = 0x0123456789ABCDEF the groups are 0123 and 456789ABCDEF.
		short data41 = (short) (getData4() >> 48);
		long data42 = getData4() & 0xFFFFFFFFFFFFL;

		// Each group is uppercase hex padded to a fixed width (8, 4, 4, 4 and 12 digits), so
		// leading zeros are kept, giving a 38-character string with the braces.
		return StringExtensions.format("{{{0}-{1}-{2}-{3}-{4}}}",    new Object[] { Int32Extensions.toString(getData1(), "X8"), Int16Extensions.toString(getData2(), "X4"), Int16Extensions.toString(getData3(), "X4"), Int16Extensions.toString(data41, "X4"), Int64Extensions.toString(data42, "X12") });
	}

	@Override
	public void CloneTo(GuidPacketRepresentation that)
	{
		that = (that == null) ? new GuidPacketRepresentation() : that;
	}

	@Override
	public GuidPacketRepresentation Clone()
	{
		GuidPacketRepresentation struct = new GuidPacketRepresentation();
		CloneTo(struct);
		return struct;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(GuidPacketRepresentation that)
	{
		return getData1() == that.getData1() && getData2() == that.getData2()
				&& getData3() == that.getData3() && getData4() == that.getData4();
	}

	/**
	 * Null gives false and the same reference gives true. A different type gives false; otherwise
	 * all four fields must match.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectExtensions.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectExtensions.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof GuidPacketRepresentation))
		{
			return false;
		}
		return EqualsByValue((GuidPacketRepresentation)obj);
	}

	/**
	 * Delegates to the instance equals of the first argument, so the second may be null but the
	 * first must not be.
	 */
	public static boolean equals(GuidPacketRepresentation obj1, GuidPacketRepresentation obj2)
	{
		return obj1.equals(obj2);
	}
}
