package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

/**
 * Allows to store a table value.
 */
class TableValue extends Struct<TableValue> {
	// The first value associated with this item.
	public byte FirstValue;
	// The value this code is coming from.
	public byte Value;
	// The value that has been shifted to the left value.
	public int PreviousShift;
	// The additional values count.
	public int MoreSymbolsCount;
	public TableValue() {
	}
	
	@Override
	public void CloneTo(TableValue that) {
		// The reassignment stays local to this method, so a null argument produces a copy that the
		// caller never sees.
		that = (that == null) ? new TableValue() : that;
		that.FirstValue = this.FirstValue;
		that.Value = this.Value;
		that.PreviousShift = this.PreviousShift;
		that.MoreSymbolsCount = this.MoreSymbolsCount;
	}
	
	@Override
	public TableValue Clone() {
		TableValue s = new TableValue();
		this.CloneTo(s);
		return s;
	}
	
	@Override
	public Object clone() {
		return this.Clone();
	}
	
	private boolean EqualsByValue(TableValue that) {
		return (that.FirstValue == this.FirstValue && that.Value == this.Value && that.PreviousShift == this.PreviousShift && that.MoreSymbolsCount == this.MoreSymbolsCount);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (ObjectExtensions.referenceEquals(null, obj)) {
			return false;
		}
		
		if (ObjectExtensions.referenceEquals(this, obj)) {
			return true;
		}
		
		if (!(obj instanceof TableValue)) {
			return false;
		}
		
		return EqualsByValue((TableValue)obj);
	}
	
	/**
	 * Throws if obj1 is null. A null obj2 gives false.
	 */
	public static boolean equals(TableValue obj1, TableValue obj2) {
		return obj1.equals(obj2);
	}
	
	
}
