/*
 * Carries the outcome of an operation as a value type: a success flag plus an error message, with
 * cloning and equality that both work on those two fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

/**
 Provides information about operation results.
*/
public class OperationResult extends Struct<OperationResult>
{
	/**
	 True - if operation succeeded
	*/
	public boolean Success;
	/**
	 Error message. Not-null if operation failed
	*/
	public String ErrorMessage;

	public void CloneTo(OperationResult that)
	{
		that = that == null ? new OperationResult() : that;
		that.Success = this.Success;
		that.ErrorMessage = this.ErrorMessage;
	}

	public OperationResult Clone()
	{
		OperationResult struct = new OperationResult();
		// Clone fills a fresh instance through CloneTo, so both fields are copied into it.
		CloneTo(struct);
		return struct;
	}

	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(OperationResult that)
	{
		// Value equality: the flag and the message must both match.
		return that.Success == this.Success && ObjectExtensions.equals(that.ErrorMessage, this.ErrorMessage);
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
		if (!(obj instanceof OperationResult))
		{
			return false;
		}
		return EqualsByValue((OperationResult)obj);
	}

	public static boolean equals(OperationResult obj1, OperationResult obj2)
	{
		// Calls the instance equals on obj1, so obj1 must not be null or a NullPointerException
		// follows.
		return obj1.equals(obj2);
	}
}
