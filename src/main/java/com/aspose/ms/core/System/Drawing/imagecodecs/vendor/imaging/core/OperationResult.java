package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

/**
 * Represents a result of any operation. It may complete successfully or not.
 */
public class OperationResult extends Struct<OperationResult>
{
	/**
	 * This field indicates whether operation is successful.
	 */
	public boolean Success;

	/**
	 * If operation is not successful, this field contains a string representation of error.
	 */
	public String ErrorMessage;

	@Override
	public void CloneTo(OperationResult that)
	{
		that.Success = this.Success;
		that.ErrorMessage = this.ErrorMessage;
	}

	@Override
	public OperationResult Clone()
	{
		OperationResult struct = new OperationResult();
		CloneTo(struct);
		return struct;
	}

	@Override
	public Object clone()
	{
		return this.Clone();
	}

	private boolean EqualsByValue(OperationResult that)
	{
		return (that.Success == this.Success) && ObjectExtensions.equals(that.ErrorMessage, this.ErrorMessage);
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
		if (!(obj instanceof OperationResult))
		{
			return false;
		}

		return EqualsByValue((OperationResult) obj);
	}

	/**
	 * Throws on a null first argument, since it calls equals on obj1.
	 */
	public static boolean equals(OperationResult obj1, OperationResult obj2)
	{
		return obj1.equals(obj2);
	}

	@Override
	public int hashCode()
	{
		// Matches EqualsByValue: both fields take part, and a null message contributes 0.
		int result = (Success ? 1 : 0);
		result = 31 * result + (ErrorMessage != null ? ErrorMessage.hashCode() : 0);
		return result;
	}
}
