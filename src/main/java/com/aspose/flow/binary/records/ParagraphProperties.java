package com.aspose.flow.binary.records;

/**
 * The properties of a paragraph (the PAPX): its style index and its modifiers.
 */
public class ParagraphProperties extends PropertyList
{
	private int styleIndex;

	public int getStyleIndex()
	{
		return styleIndex;
	}

	public void setStyleIndex(int value)
	{
		styleIndex = value;
	}
}
