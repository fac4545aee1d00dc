package com.aspose.css.tokens;

/** A token of a CSS text: its type (as CssPatterns numbers them) and the text it matched. */
public class ElevenValueEnum
{
	private final int type;

	private final String text;

	public ElevenValueEnum(int type, String text)
	{
		this.type = type;
		this.text = text;
	}

	public final int getType()
	{
		return type;
	}

	public final String getText()
	{
		return text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
