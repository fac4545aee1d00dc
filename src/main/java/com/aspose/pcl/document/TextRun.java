package com.aspose.pcl.document;

/**
 * A run of text of a text block: a the text (null in the empty marker run), b the font (a copy
 * of the font active when the run started, with its colour).
 */
public class TextRun
{
	public String a;
	public PclFont b;
	/** The text and font under the PCL 6 composer's names (it fills these). */
	public String text;
	public PclFont font;

	public TextRun()
	{
	}

	public TextRun(String text)
	{
		a = text;
		this.text = text;
	}
}
