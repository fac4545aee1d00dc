/*
 * Value-style holder for a sample range-limit lookup table: an offset plus either a byte table for
 * 8-bit samples or a short table for 12-bit ones. Clone and CloneTo copy the offset and the array
 * references, so a clone shares its arrays with the source. equals compares the offset and both
 * arrays through ObjectExtensions.equals.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

public class JpegRangeLimitTable extends Struct<JpegRangeLimitTable>
{
	public final int getSampleRangeLimitOffset()
	{
		return sampleRangeLimitOffset;
	}
	public final void setSampleRangeLimitOffset(int value)
	{
		sampleRangeLimitOffset = value;
	}
	/**
	 * Index in the table that stands for sample value 0; JpegRangeLimitTableUtil sets 256 for the
	 * byte table and 4096 for the 12-bit table.
	 */
	private int sampleRangeLimitOffset;
	public final byte[] getTable()
	{
		return table;
	}
	public final void setTable(byte[] value)
	{
		table = value;
	}
	/**
	 * JpegRangeLimitTableUtil fills only one of table and table12Bit and sets the other to null.
	 */
	private byte[] table;
	public final short[] getTable12Bit()
	{
		return table12Bit;
	}
	public final void setTable12Bit(short[] value)
	{
		table12Bit = value;
	}
	private short[] table12Bit;

	public void CloneTo(JpegRangeLimitTable that)
	{
		that =(that == null) ? new JpegRangeLimitTable() : that;		that.sampleRangeLimitOffset = this.sampleRangeLimitOffset;
		that.table = this.table;
		that.table12Bit = this.table12Bit;
	}

	public JpegRangeLimitTable Clone()
	{
		JpegRangeLimitTable struct; struct = new JpegRangeLimitTable();
		CloneTo(struct);
		return struct;
	}

	public Object clone()
	{
		return Clone();
	}
	private boolean EqualsByValue(JpegRangeLimitTable that)
	{
		return (that.sampleRangeLimitOffset == this.sampleRangeLimitOffset && ObjectExtensions.equals(that.table, this.table) && ObjectExtensions.equals(that.table12Bit, this.table12Bit));
	}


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

		if (!(obj instanceof JpegRangeLimitTable))
		{
			return false;
		}

		return EqualsByValue((JpegRangeLimitTable)obj);
	}

	/**
	 * obj1 is dereferenced directly, so it must not be null; a null obj2 yields false.
	 */
	public static boolean equals(JpegRangeLimitTable obj1, JpegRangeLimitTable obj2)
	{
		return obj1.equals(obj2);
	}
}
