package com.aspose.linebreak;

/** A box: content of fixed width (a word, a syllable, a block). */
public class ContentElement extends Element
{
	public ContentElement(int width)
	{
		super(width, 0, 0);
	}

	@Override
	public final boolean isBox()
	{
		return true;
	}
}
