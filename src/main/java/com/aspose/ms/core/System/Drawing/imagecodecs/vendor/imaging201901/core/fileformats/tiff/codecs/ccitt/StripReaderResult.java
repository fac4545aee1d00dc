/*
 * Value-style result of reading a CCITT entity from a strip: a status code, an error message, the
 * entity bits and a recovery mode, with copying and field-by-field equality.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

public class StripReaderResult extends Struct<StripReaderResult>
{

	public int Result;
	public String ErrorMessage;
	public int StripEntity;
	public int RecoveryMode;

	@Override
	public void CloneTo(StripReaderResult that)
	{
		that = that == null ? new StripReaderResult() : that;
		that.Result = Result;
		that.ErrorMessage = ErrorMessage;
		that.StripEntity = StripEntity;
		that.RecoveryMode = RecoveryMode;
	}


	@Override
	public StripReaderResult Clone()
	{
		StripReaderResult struct = new StripReaderResult();
		CloneTo(struct);
		return struct;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}
	private boolean EqualsByValue(StripReaderResult that)
	{
		// All four fields must match, with the message compared through ObjectExtensions.equals
		// rather than by reference.
		return that.Result == Result && (ObjectExtensions.equals(that.ErrorMessage, ErrorMessage)) && that.StripEntity == StripEntity && that.RecoveryMode == RecoveryMode;
	}

	@Override
	public boolean equals(Object obj)
	{
		// A null argument is never equal.
		if (ObjectExtensions.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectExtensions.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof StripReaderResult))
		{
			return false;
		}
		return EqualsByValue((StripReaderResult)obj);
	}

	public static boolean equals(StripReaderResult obj1, StripReaderResult obj2)
	{
		// Delegates to the instance equals, so obj1 must not be null.
		return obj1.equals(obj2);
	}
}
