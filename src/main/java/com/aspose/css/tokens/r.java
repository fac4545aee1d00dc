package com.aspose.css.tokens;

/**
 * The token a computed value was read from; f() is the token of a value that no declaration gave
 * (an initial value).
 */
public class r extends ElevenValueEnum
{
	public r(int type, String text)
	{
		super(type, text);
	}

	/** The token of an initial value: no type, no text. */
	public static r f()
	{
		return new r(0, "");
	}
}
