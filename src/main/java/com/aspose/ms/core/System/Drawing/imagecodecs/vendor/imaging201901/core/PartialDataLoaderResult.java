/*
 * Holds a data loader's result as a value type: an integer success flag, an error message, and a
 * byte buffer with a separately stored length. It also provides copying and field-by-field
 * equality.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

/**
 Represents data loader result.
*/
class PartialDataLoaderResult extends Struct<PartialDataLoaderResult>
{
	/**
	 Operation success flag
	*/
	public int Success;
	/**
	 Error message. Not-null if operation failed
	*/
	public String ErrorMessage;
	/**
	 Resulting buffer
	*/
	public byte[] Buffer;
	/**
	 Resulting buffer length
	*/
	public int BufferLength;

	/**
	 Initializes a new instance of the PartialDataLoaderResult structure.
	*/
	public PartialDataLoaderResult()
	{
	}

	public void CloneTo(PartialDataLoaderResult that)
	{
		that = that == null ? new PartialDataLoaderResult() : that;
		that.Success = this.Success;
		that.ErrorMessage = this.ErrorMessage;
		// The buffer array is copied by reference, so a clone and its source share the same bytes
		// and a write through either is seen by both.
		that.Buffer = this.Buffer;
		that.BufferLength = this.BufferLength;
	}

	public PartialDataLoaderResult Clone()
	{
		PartialDataLoaderResult struct = new PartialDataLoaderResult();
		CloneTo(struct);
		return struct;
	}

	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(PartialDataLoaderResult that)
	{
		// BufferLength is compared on its own, since it is stored apart from Buffer and nothing
		// here ties it to the array's length.
		return that.Success == this.Success && ObjectExtensions.equals(that.ErrorMessage, this.ErrorMessage) && ObjectExtensions.equals(that.Buffer, this.Buffer) && that.BufferLength == this.BufferLength;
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
		if (!(obj instanceof PartialDataLoaderResult))
		{
			return false;
		}
		return EqualsByValue((PartialDataLoaderResult)obj);
	}

	public static boolean equals(PartialDataLoaderResult obj1, PartialDataLoaderResult obj2)
	{
		// obj1 must be non-null, since its instance equals is called.
		return obj1.equals(obj2);
	}
}
