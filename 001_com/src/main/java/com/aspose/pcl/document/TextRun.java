package com.aspose.pcl.document;

/**
 * A run of text of a text block: a the text (null in the empty marker run), b the font (a copy
 * of the font active when the run started, with its colour).
 */
public class TextRun
{
	public String a;
	public PclFont b;

	public TextRun()
	{
	}

	public TextRun(String text)
	{
		a = text;
	}
}
