package com.aspose.flow.model;

/**
 * The main text of the document; positions are character positions (CPs).
 */
public class TextStream
{
	private final StringBuilder text = new StringBuilder();
	/** The text appended last ("\r" before anything is appended: the text starts on a new line). */
	public String lastText = "\r";

	public void append(String value)
	{
		text.append(value);
		lastText = value;
	}

	public long getPosition()
	{
		return text.length();
	}

	public String getText()
	{
		return text.toString();
	}
}
