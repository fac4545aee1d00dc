/*
 * Carries the outcome of an operation as a mutable value type: a success flag, an integer value
 * and an error message. Equality and hashing use all three fields, and the message is compared
 * through ObjectExtensions.equals. Clone copies the three fields one by one.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

public class ValueResult extends com.aspose.ms.lang.Struct<ValueResult>
{
	public boolean Success;
	public int Value;
	public String ErrorMessage;

	public void CloneTo(ValueResult target)
	{
		target.Success = this.Success;
		target.Value = this.Value;
		target.ErrorMessage = this.ErrorMessage;
	}

	public ValueResult Clone()
	{
		ValueResult varCopy = new ValueResult();

		this.CloneTo(varCopy);

		return varCopy;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(ValueResult other)
	{
		return other.Success == Success
				   && other.Value == Value
				   && com.aspose.ms.System.ObjectExtensions.equals(other.ErrorMessage, ErrorMessage);
	}

	/**
	 * x must not be null, since equals is called on it.
	 */
	public static boolean equals(ValueResult x, ValueResult y)
	{
		return x.equals(y);
	}

	public boolean equals(Object obj)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, obj))
			return false;
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj))
			return true;
		if ((obj instanceof ValueResult) == false)
			return false;
		return EqualsByValue((ValueResult)obj);
	}

	public int hashCode()
	{
		int hashCode = Success ? 1 : 0;
		// With Success true, Value 2 and a null message, the hash goes from 1 to 31*1+2 = 33, then
		// to 31*33+0 = 1023.
		hashCode = 31 * hashCode + Value;
		hashCode = 31 * hashCode + (ErrorMessage != null ? ErrorMessage.hashCode() : 0);

		return hashCode;
	}

}
