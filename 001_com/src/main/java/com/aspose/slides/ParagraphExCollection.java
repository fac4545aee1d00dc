package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The paragraphs of a text frame.
 */
public class ParagraphExCollection
{
	private final List<ParagraphEx> list = new ArrayList<ParagraphEx>();

	void add(ParagraphEx paragraph)
	{
		list.add(paragraph);
	}

	public int getCount()
	{
		return list.size();
	}

	public ParagraphEx get_Item(int index)
	{
		return list.get(index);
	}
}
