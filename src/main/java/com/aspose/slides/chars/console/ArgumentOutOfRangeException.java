/*
 * Exception for an argument outside its allowed range, built on ArgumentException. It can also
 * carry the offending value. When that value is set, getMessage adds a line stating it after the
 * base message, or returns that line alone when the base message is null.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.StringHelper;

public class ArgumentOutOfRangeException extends ArgumentException
{
	private final static String defaultMessage = "Specified argument was out of the range of valid values.";
	private final static String actualValueFormat = "Actual value was {0}.";

	private Object actualValue;

	public ArgumentOutOfRangeException()
	{
		super(defaultMessage);
	}

	public ArgumentOutOfRangeException(String paramName)
	{
		super(defaultMessage, paramName);
	}

	public ArgumentOutOfRangeException(String message, Throwable inner)
	{
		super(message, inner);
	}

	public ArgumentOutOfRangeException(String paramName, String message)
	{
		super(message, paramName);
	}

	/**
	 * Only this constructor records actualValue. The others leave it null, so getMessage returns
	 * the base message unchanged.
	 */
	public ArgumentOutOfRangeException(String paramName, Object actualValue, String message)
	{
		super(message, paramName);
		this.actualValue = actualValue;
	}

	public String getMessage()
	{
		if (this.actualValue == null)
		{
			return (super.getMessage());
		}
		String text = StringHelper.format(actualValueFormat, new Object[]{this.actualValue});
		if (super.getMessage() == null) {
			return text;
		}
		return (super.getMessage() + "\n" + text);
	}
}
