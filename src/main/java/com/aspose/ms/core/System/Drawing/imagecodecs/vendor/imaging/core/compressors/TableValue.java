/*
 * Holds one LZW table entry as a value type with two byte values and two int counters. Cloning
 * copies all four fields into a new instance. Equality and the hash code are computed from the
 * same four fields, so two entries with equal contents match regardless of identity.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

/**
 Inner LZW compressor struct.

*/
public class TableValue extends Struct<TableValue>
{
	/**
	 First value.

	*/
	public byte FirstValue;
	/**
	 Value.

	*/
	public byte Value;
	/**
	 The previous decode shift.

	*/
	public int PreviousShift;
	/**
	 The more symbols count.

	*/
	public int MoreSymbolsCount;

	@Override
	public void CloneTo(TableValue that)
	{
		that.FirstValue = this.FirstValue;
		that.Value = this.Value;
		that.PreviousShift = this.PreviousShift;
		that.MoreSymbolsCount = this.MoreSymbolsCount;
	}

	@Override
	public TableValue Clone()
	{
		TableValue _struct = new TableValue();
		this.CloneTo(_struct);
		return _struct;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(TableValue value)
	{
		return
			value.FirstValue == FirstValue && value.Value == Value && value.PreviousShift == PreviousShift && value.MoreSymbolsCount == MoreSymbolsCount;
	}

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
		if (!(obj instanceof TableValue))
		{
			return false;
		}
		return EqualsByValue((TableValue)obj);
	}

	/**
	 * Delegates to the first argument's equals, so obj1 must not be null, while obj2 may be.
	 */
	public static boolean equals(TableValue obj1, TableValue obj2)
	{
		return obj1.equals(obj2);
	}

	@Override
	public int hashCode()
	{
		// The byte fields are sign-extended when widened, so a Value of (byte)0x80 adds -128, not
		// 128.
		int result = FirstValue;
		result = 31 * result + Value;
		result = 31 * result + PreviousShift;
		result = 31 * result + MoreSymbolsCount;
		return result;
	}
}
